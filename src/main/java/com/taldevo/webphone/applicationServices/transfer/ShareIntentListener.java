/*
 * Offers a finished upload to other apps through a send intent and ignores every other transfer
 * event. When an upload ends without being canceled or failed, onUploadEnd builds the intent from
 * the MIME type and content URI. The power controller then wakes and unlocks the screen before
 * launchShareActivity starts the intent from the stored context. The context and controller are
 * the only state, both set once in the constructor.
 */
package com.taldevo.webphone.applicationServices.transfer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.log.Logger2;
import app.transfer.metrics.TransferSpeedTracker;

import api.PowerController;

import com.taldevo.proto.rpc.services.transfer_signaling.DownloadEndedType;
import com.taldevo.proto.rpc.services.transfer_signaling.UploadEndedType;
import com.taldevo.utils.IntentFactory;

import app.transfer.TransferOutcome;

import kotlin.Unit;

/**
 * Opens uploaded files in an activity once the screen is ready.
 */
public class ShareIntentListener implements TransferFileListener {
    private static final String logTag = "u";

    /**
     * launchShareActivity is called only from the callback handed to this controller, so the
     * activity starts once the screen is ready.
     */
    private PowerController screenController;
    private Context context;

    ShareIntentListener(Context context, PowerController screenController) {
        this.screenController = screenController;
        this.context = context;
    }

    /**
     * Returns a Unit-typed null to fit the Kotlin function type passed to wakeAndUnlock.
     */
    private Unit launchShareActivity(Intent shareIntent) {
        Logger2.logDebug(logTag, "shareFile: screen is unlocked/secure locked, launch the share activity.");
        context.startActivity(shareIntent);
        return null;
    }

    @Override
    public void onDownloadCreated(int downloadId, String fileId) {

    }

    @Override
    public void onUploadStarted(int uploadId,
                                String fileId,
                                String mimeType,
                                String fileName) {

    }

    @Override
    public void onDownloadFailed(int downloadId, String fileId) {

    }

    @Override
    public void onDownloadEnded(int downloadId,
                                String fileId,
                                DownloadEndedType result) {

    }

    @Override
    public void onDownloadChunk(int downloadId,
                                int progress) {

    }

    @Override
    public void onUploadFailed(
            String mimeType,
            String fileName,
            TransferOutcome transferFileStatus) {

    }

    @Override
    public void onDownloadStarted(int downloadId,
                                  String fileId) {

    }

    @Override
    public void onUploadChunk(int uploadId,
                              long offset,
                              long totalSize) {

    }

    /**
     * Opens the uploaded file in an activity, unless the upload failed or was canceled.
     *
     * @param uploadId   Id of the upload.
     * @param contentUri A {@link Uri} path to the file.
     * @param mimeType   - mime type of the file
     * @param result     How the upload ended.
     */
    @Override
    public void onUploadEnd(int uploadId,
                            Uri contentUri,
                            String mimeType,
                            UploadEndedType result) {

        // Any other result, including a completed upload, goes on to sharing.
        if (UploadEndedType._Canceled == result || UploadEndedType._Failed == result) {
            Logger2.logDebug(logTag, "Cannot share, failed or canceled upload Id: " + uploadId);
            return;
        }

        Logger2.logDebug(logTag, "handle file: " + contentUri.toString() + ", type: " + mimeType);
        Intent shareIntent = IntentFactory.createSendFileIntent(mimeType.isEmpty() ? "*/*" : mimeType, contentUri);
        // NEW_TASK lets the activity start from a Context that is not an Activity, and the
        // read-URI grant lets the receiving app open contentUri.
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // The lambda captures the intent, so it is built now but launched later, once the screen
        // has been woken and unlocked.
        screenController.wakeAndUnlock(() -> this.launchShareActivity(shareIntent));
    }

    @Override
    public void onUploadMetrics(int uploadId,
                                TransferSpeedTracker.State state) {

    }
}
