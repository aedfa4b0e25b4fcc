package com.taldevo.signal;

import java.util.List;
import java.util.Map;

/**
 * Callback of an asynchronous call of the generated backend client. Exactly one of onFailure and
 * onSuccess is called, on the HTTP client's thread.
 */
public interface ApiCallback<T> {
    void onFailure(SignalException e, int statusCode, Map<String, List<String>> responseHeaders);

    void onSuccess(T result, int statusCode, Map<String, List<String>> responseHeaders);

    void onUploadProgress(long bytesWritten, long contentLength, boolean done);

    void onDownloadProgress(long bytesRead, long contentLength, boolean done);
}
