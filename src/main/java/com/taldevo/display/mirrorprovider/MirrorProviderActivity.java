package com.taldevo.display.mirrorprovider;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import app.log.Logger2;
import com.taldevo.source.mirrorprovider.MirrorProviderIpc;

/**
 * Asks the user to allow the screen capture: starts the system's capture intent that the requester
 * put in the "bundle" extra and reports the answer through the requester's listener binder. Started
 * without a request, it only comes to the front and closes, which interrupts a pending request.
 */
public class MirrorProviderActivity extends Activity {
    public static final String EXTRA_CB_LISTENER = "cb_listener";
    public static final String EXTRA_SCREEN_CAPTURE_INTENT = "screen_capture_intent";
    private static final String TAG = "MirrorProviderActivity";
    private static final int REQUEST_SCREEN_CAPTURE = 1;

    private MirrorProviderIpc listener;
    private boolean answered = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getBundleExtra("bundle");
        IBinder binder = extras == null ? null : extras.getBinder(EXTRA_CB_LISTENER);
        Intent captureIntent = extras == null ? null : extras.getParcelable(EXTRA_SCREEN_CAPTURE_INTENT, Intent.class);
        if (binder == null || captureIntent == null) {
            Logger2.logDebug(TAG, "no capture request, closing");
            finish();
            return;
        }
        listener = MirrorProviderIpc.MirrorProviderListenerStub.asInterface(binder);
        if (savedInstanceState == null) {
            startActivityForResult(captureIntent, REQUEST_SCREEN_CAPTURE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_SCREEN_CAPTURE || listener == null) {
            return;
        }
        answered = true;
        try {
            if (resultCode == RESULT_OK && data != null) {
                Logger2.logDebug(TAG, "screen capture allowed");
                listener.onSuccess(resultCode, data);
            } else {
                Logger2.logDebug(TAG, "screen capture refused, result: " + resultCode);
                listener.onFailure(resultCode);
            }
        } catch (RemoteException e) {
            Logger2.logWarn(TAG, "requester gone: " + e.getMessage());
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        // Closed before the user answered (another request brought the activity back, or the
        // system closed it): the request is interrupted.
        if (listener != null && !answered && isFinishing()) {
            try {
                listener.onAttemptInterrupted();
            } catch (RemoteException e) {
                Logger2.logWarn(TAG, "requester gone: " + e.getMessage());
            }
        }
        super.onDestroy();
    }
}
