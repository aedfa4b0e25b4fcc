/*
 * Converts a Result into ApiCallback calls. A Result that carries an error goes to onError, and
 * any other Result goes to onSuccess.
 */
package com.taldevo.webphone.setup.network;

import com.taldevo.webphone.utils.Result;

public class CallbackAdapter implements Result.ResultCallback<Result> {

    private ApiClient.ApiCallback callback;

    public CallbackAdapter(ApiClient.ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public void call(Result r) {
        // A non-null error decides the outcome, so a success Result must carry no error.
        if (r.getError() != null) {
            callback.onError(r.getError());
        } else {
            callback.onSuccess(r);
        }
    }
}
