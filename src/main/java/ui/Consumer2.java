/*
 * Single-method consumer that receives one value of type T.
 */
package ui;

public interface Consumer2<T> {
    void accept(T t);
}
