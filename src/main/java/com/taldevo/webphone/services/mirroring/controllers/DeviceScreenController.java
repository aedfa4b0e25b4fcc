package com.taldevo.webphone.services.mirroring.controllers;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import app.log.Logger2;
import com.taldevo.utils.RotationSettings;
import com.taldevo.utils_internal.input.DismissKeyguardActivity;

/**
 * Wakes or unlocks the device screen by launching an activity, and manages user rotation.
 */
public class DeviceScreenController implements DisplayController {
    private final static String TAG = "e";
    private RotationSettings.RotationState rotationObserver;

    private final Context context;
    /**
     * Cleared by destroy(). A completion that arrives after that point is dropped.
     */
    private boolean active = true;

    public DeviceScreenController(Context context) {
        this.context = context;
    }

    /**
     * The messenger's handler runs on the main looper, so callback.onComplete fires on the main
     * thread.
     */
    private Bundle createCallbackBundle(final DisplayCallback callback) {
        final Messenger messenger = new Messenger(new UnlockMessageHandler(context.getMainLooper(),
                callback));
        final Bundle bundle = new Bundle();
        bundle.putBinder("callbackmsg", messenger.getBinder());
        return bundle;
    }

    @Override
    public void prepare() {
        rotationObserver = RotationSettings.getRotationState(context);
    }

    @Override
    public boolean configure(boolean displayOff, boolean locked, DisplayCallback callback) {
        Logger2.logDebug(TAG, "configure, turnScreenOn=" + displayOff);

        // A screen that is off always goes through the keyguard activity, whatever the lock state.
        if (displayOff) {
            Logger2.logDebug(TAG, "configure, screen is off, lets wake up.");

            final Intent intent = new Intent(context,
                    DismissKeyguardActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            intent.putExtra("bundle", createCallbackBundle(callback));
            context.startActivity(intent);

            // True means the callback will run later, when the activity sends back its done
            // message.
            return true;
        }

        final KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);

        Logger2.logDebug(TAG, "configure state: isKeyguardLocked: " + km.isKeyguardLocked() +
                " isDeviceLocked: " + km.isDeviceLocked() +
                " isKeyguardSecure: " + km.isKeyguardSecure());

        // Example: an insecure keyguard on screen gives false, so the activity is launched; an
        // unlocked or securely locked device skips it.
        boolean canUnlockDevice = !km.isKeyguardLocked() || km.isKeyguardSecure();
        if (!canUnlockDevice) {
            final Intent intent = new Intent(context,
                    DismissKeyguardActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            intent.putExtra("bundle", createCallbackBundle(callback));
            context.startActivity(intent);

            return true;
        }

        callback.onComplete();
        // False tells the caller the callback already ran synchronously.
        return false;
    }

    @Override
    public void reset() {

    }

    @Override
    public void toggleRotation() {
        // switches between rotation 0 and rotation 1
        int rotation = RotationUtils.getRotation(context) == 0 ? 1 : 0;
        setRotation(rotation);
    }

    @Override
    public void destroy() {
        active = false;
    }

    @Override
    public void restoreOrientation() {
        // Reapplies the state captured by prepare(), which must be called first.
        RotationSettings.applyRotationState(context, rotationObserver);
    }

    @Override
    public void setRotation(int state) {
        RotationSettings.setUserRotation(context, state);
    }

    private class UnlockMessageHandler extends Handler {
        DisplayCallback callback;
        UnlockMessageHandler(final Looper looper, final DisplayCallback callback) {
            super(looper);
            this.callback = callback;
        }
        @Override
        public void handleMessage(final Message msg) {
            switch (msg.what) {
                case 1000:
                    Logger2.logDebug(TAG, "MSG_DONE");

                    // Drops late completions after destroy() so the callback never runs on a
                    // torn-down controller.
                    if (!active)
                        return;

                    Logger2.logDebug(TAG, "calling callback.");
                    callback.onComplete();
                    break;

                default:
                    super.handleMessage(msg);
            }
        }
    }
}
