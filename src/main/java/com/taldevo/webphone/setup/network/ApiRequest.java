/*
 * Defines a unit of API work that runs on ApiClient's thread. Subclasses implement compute. run
 * wraps the value or the SignalException in a Result and hands it to the callback that ApiClient
 * set before posting.
 */
package com.taldevo.webphone.setup.network;

import android.content.Context;

import com.taldevo.signal.SignalException;
import com.taldevo.webphone.utils.Result;

public abstract class ApiRequest<T> implements Runnable {

    protected Context context;
    protected Result.ResultCallback<Result<T>> callback;

    public void setCallback(Result.ResultCallback<Result<T>> callback) {
        this.callback = callback;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Expects setCallback to have been called first, as ApiClient.execute does. Otherwise callback
     * is null when the result is delivered.
     */
    @Override
    public void run() {
        try {
            T result = compute();
            callback.call(new Result<>(result));
        } catch (SignalException e) {
            callback.call(new Result<>(e));
        }
    }

    public abstract T compute() throws SignalException;
}
