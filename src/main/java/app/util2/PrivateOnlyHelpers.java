/*
 * Both private static methods throw UnsupportedOperationException on every call, ignoring the
 * receiver argument.
 */
package app.util2;

public final class PrivateOnlyHelpers {
    private static final void guardFirst(Object receiver) {
        throw new UnsupportedOperationException("This function can only be used privately");
    }

    private static final void guardSecond(Object receiver) {
        throw new UnsupportedOperationException("This function can only be used privately");
    }
}
