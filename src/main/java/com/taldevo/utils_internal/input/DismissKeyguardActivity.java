/*
 * Shows over the lock screen, wakes the display, asks the system to dismiss the keyguard, and
 * closes itself shortly after each resume. onCreate sets the window flags and requests dismissal,
 * and the callback sets keyguardDismissed only on success. onResume schedules finish() 100 ms
 * later, which leads to onDestroy. If the flag is set there, a DONE_WHAT message goes to the
 * Messenger whose binder the caller placed in the intent's EXTRA_BUNDLE bundle under
 * EXTRA_CALLBACK_MSG.
 */
package com.taldevo.utils_internal.input;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.view.Window;
import android.view.WindowManager;

import app.log.Logger2;

public class DismissKeyguardActivity extends Activity {
    private static final String TAG = DismissKeyguardActivity.class.getSimpleName();

    /**
     * A caller wanting notice puts a Bundle under EXTRA_BUNDLE and stores its Messenger's binder
     * inside it under EXTRA_CALLBACK_MSG. Without either, nothing is sent.
     */
    public static class ExtraKeys {
        /**
         * key of the messenger binder inside the bundle extra
         */
        public static final String EXTRA_CALLBACK_MSG = "callbackmsg";

        /**
         * bundle. if exists, may hold the messenger to call when keyguard is dismissed
         */
        public static final String EXTRA_BUNDLE = "bundle";
    }

    public static class MessageCodes {
        /**
         * The only message code sent, and only after a successful dismissal. The message carries
         * no arguments, so the receiver matches on this value alone.
         */
        public static final int DONE_WHAT = 1000;
    }

    /**
     * Serves two uses: posting the delayed finish and acting as the target handed to
     * Message.obtain.
     */
    private Handler handler = new Handler();
    /**
     * Set only by onDismissSucceeded, and read and cleared in onDestroy. It is the only thing that
     * decides whether the caller is told.
     */
    boolean keyguardDismissed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reset on each creation so that a fresh instance never reports a success it did not see.
        keyguardDismissed = false;
        Logger2.logDebug(TAG, "onCreate");

        Window w = getWindow();
        // These flags let the window appear above the lock screen and turn the screen on before
        // dismissal is requested.
        w.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                   WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                   WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

        KeyguardManager keyguardManager = (KeyguardManager)getSystemService(Context.KEYGUARD_SERVICE);
        // ask the system to dismiss the keyguard
        if (keyguardManager != null) {
            // The result arrives asynchronously. An error or cancel only logs and leaves the flag
            // false, so the caller gets no message in those cases.
            keyguardManager.requestDismissKeyguard(this, new KeyguardManager.KeyguardDismissCallback() {
                @Override
                public void onDismissError() {
                    Logger2.logError(TAG, "onDismissError");
                }

                @Override
                public void onDismissSucceeded() {
                    Logger2.logDebug(TAG, "onDismissSucceeded");
                    keyguardDismissed = true;
                }

                @Override
                public void onDismissCancelled() {
                    Logger2.logWarn(TAG, "onDismissCancelled");
                }
            });
        }
   }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // If the success callback has not fired by the time of destruction, for example within the
        // 100 ms window, the caller is not notified.
        if (keyguardDismissed) {
            Logger2.logDebug(TAG, "onPause - dismissed.");
            Intent intent = getIntent();
            Bundle bundle = intent.getBundleExtra(ExtraKeys.EXTRA_BUNDLE);
            if (bundle != null) {
                Logger2.logDebug(TAG, "onPause - there is a bundle.");
                IBinder messengerBinder = bundle.getBinder(ExtraKeys.EXTRA_CALLBACK_MSG);
                if (messengerBinder != null) {
                    try {
                        Logger2.logDebug(TAG, "sending done message");
                        Messenger messenger = new Messenger(messengerBinder);
                        Message msg = Message.obtain(handler, MessageCodes.DONE_WHAT);
                        messenger.send(msg);
                    } catch (RemoteException e) {
                        Logger2.logErrorWithException(TAG, "failed sending done message.", e);
                    }
                }

            }
            keyguardDismissed = false;
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, and finishing here is what triggers onDestroy. Dismissal therefore
        // has to succeed within about 100 ms to be reported.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 100);
    }

}
