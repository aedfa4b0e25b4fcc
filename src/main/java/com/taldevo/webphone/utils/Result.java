/*
 * Holds either a value or a SignalException; each constructor sets one field and leaves the other
 * null, so a non-null error marks a failure.
 */
package com.taldevo.webphone.utils;

import com.taldevo.signal.SignalException;

public class Result<T> {

    private SignalException error;

    private T value;

    public Result(T value) {
        this.value = value;
    }

    public Result(SignalException error) {
        this.error = error;
    }

    public SignalException getError() {
        return error;
    }

    public T getValue() {
        return value;
    }

    public interface ResultCallback<T> {
        void call(T result);
    }
}
