/*
 * Runs API requests one at a time on a single dedicated background thread. Callers pass a request
 * and either an ApiCallback or a raw result callback. The client attaches the callback and context
 * to the request, then posts it to the thread's queue. Results are delivered on that background
 * thread, not on the caller's thread.
 */
package com.taldevo.webphone.setup.network;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.taldevo.signal.SignalException;
import com.taldevo.webphone.utils.Result;

public class ApiClient {

    private static ApiClient instance;
    private final Handler handler;

    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    private ApiClient() {
        // The thread is started before its looper is read, so the handler is bound to a running
        // looper.
        HandlerThread handlerThread = new HandlerThread(ApiClient.class.getSimpleName());
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    public void enqueue(Context context, ApiRequest request, final ApiCallback apiCallback) {
        execute(context, request, new CallbackAdapter(apiCallback));
    }

    /**
     * The callback and context are stored on the request itself, so one request object should not
     * be enqueued again before its earlier run finishes.
     */
    public void execute(Context context, ApiRequest request, Result.ResultCallback<Result> resultHandler) {
        request.setCallback(resultHandler);
        request.setContext(context);
        handler.post(request);
    }

    /**
     * Both methods do nothing by default, so subclasses override only the outcomes they care
     * about.
     */
    public static class ApiCallback {
        public void onSuccess(Result result) {
            // empty
        }

        public void onError(SignalException e) {
            // empty
        }
    }

}
