/*
 * Single-method listener that receives one value of type T.
 */
package callbacks;

public interface Callback<T> {
    void accept(T t);
}
