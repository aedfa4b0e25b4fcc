/*
 * Declares a runnable-like task whose run may throw any Throwable, checked ones included.
 */
package app.util4;

public interface ThrowingRunnable {
    void run() throws Throwable;
}
