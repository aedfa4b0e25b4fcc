package com.taldevo.webphone.setup;

import com.taldevo.signal.ApiCallback;

/**
 * Both progress hooks are no-ops, so subclasses only supply the result callbacks.
 */
public abstract class SignalProgressCallback<T> implements ApiCallback<T> {
	@Override
	public void onUploadProgress(long bytesWritten, long contentLength, boolean done) {
	}

	@Override
	public void onDownloadProgress(long bytesRead, long contentLength, boolean done) {
	}
}
