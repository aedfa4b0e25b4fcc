/*
 * Placeholder TransferFileListener: each of the ten callbacks only writes a warning naming its own
 * method under one tag and changes no state. No item is linked, updated or removed, and no
 * notification is shown, so with this listener in place transfer events appear only in the log.
 */
package com.taldevo.webphone.applicationServices.transfer;

import android.net.Uri;

import app.log.Logger2;
import app.transfer.TransferOutcome;
import app.transfer.metrics.TransferSpeedTracker;

import com.taldevo.proto.rpc.services.transfer_signaling.DownloadEndedType;
import com.taldevo.proto.rpc.services.transfer_signaling.UploadEndedType;

public class DummyTransferFileListener implements TransferFileListener {

	/**
	 * One tag is shared by all ten warnings, and no argument such as an id or a result is included
	 * in any message.
	 */
	private static final String TAG = "TransferFileDummy";

	@Override
	public void onDownloadCreated(int downloadId, String fileId) {
		Logger2.logWarn(TAG, "onDownloadCreated");
	}

	@Override
	public void onUploadStarted(int itemId, String fileId, String mimeType, String fileName) {
		Logger2.logWarn(TAG, "onUploadStarted");
	}

	@Override
	public void onDownloadFailed(int downloadId, String fileId) {
		Logger2.logWarn(TAG, "onDownloadFailed");
	}

	@Override
	public void onDownloadEnded(int downloadId, String fileId, DownloadEndedType result) {
		Logger2.logWarn(TAG, "onDownloadEnded");
	}

	@Override
	public void onDownloadChunk(int downloadId, int progress) {
		Logger2.logWarn(TAG, "onDownloadChunk");
	}

	@Override
	public void onUploadFailed(String mimeType, String fileName, TransferOutcome transferFileStatus) {
		Logger2.logWarn(TAG, "onUploadFailed");
	}

	@Override
	public void onDownloadStarted(int downloadId, String fileId) {
		Logger2.logWarn(TAG, "onDownloadStarted");
	}

	@Override
	public void onUploadChunk(int uploadId, long bytesUploaded, long totalSize) {
		Logger2.logWarn(TAG, "onUploadChunk");
	}

	@Override
	public void onUploadEnd(int uploadId, Uri contentUri, String mimeType, UploadEndedType result) {
		Logger2.logWarn(TAG, "onUploadEnd");
	}

	@Override
	public void onUploadMetrics(int uploadId, TransferSpeedTracker.State metrics) {
		Logger2.logWarn(TAG, "onUploadMetrics");
	}

}
