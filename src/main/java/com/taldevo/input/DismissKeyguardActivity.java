/*
 * Shows this activity over the lock screen, wakes the display and asks the system to dismiss the
 * keyguard, then closes itself shortly after each resume. On Android O and later the dismiss
 * result comes back through a callback. Earlier versions use a window flag and count as dismissed
 * at once. When the activity is destroyed after a dismissal, it sends a done message through a
 * Messenger binder that the launching intent carried inside a nested bundle.
 */
package com.taldevo.input;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;
import android.view.WindowManager;

public class DismissKeyguardActivity extends Activity {
    private static final String logTag = DismissKeyguardActivity.class.getSimpleName();
    private Handler handler = new Handler();

    /**
     * True only once the keyguard is known to be gone; onDestroy reports to the caller only when
     * it is set, then clears it so the report is sent once.
     */
    boolean dismissed;

    /**
     * Keys the launching intent must use: a Bundle stored under bundleKey, holding the callback
     * Messenger's binder under callbackKey.
     */
    public static class ExtraKeys {
        public static final String bundleKey = "bundle";
        public static final String callbackKey = "callbackmsg";
    }

    public static class MessageCodes {
        /**
         * The what value of the message sent back to the caller's Messenger.
         */
        public static final int doneWhat = 1000;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts false; on O and later it turns true only if onDismissSucceeded runs before
        // onDestroy.
        dismissed = false;
        Log.d(logTag, "onCreate");
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // requestDismissKeyguard exists only from API 26, so older releases fall back to
        // FLAG_DISMISS_KEYGUARD below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
            if (null != keyguardManager) {
                // On an error or cancellation, dismissed stays false and no done message is sent.
                keyguardManager.requestDismissKeyguard(this, new KeyguardManager.KeyguardDismissCallback() {
                    @Override
                    public void onDismissError() {
                        Log.e(logTag, "onDismissError");
                    }

                    @Override
                    public void onDismissSucceeded() {
                        Log.d(logTag, "onDismissSucceeded");
                        dismissed = true;
                    }

                    @Override
                    public void onDismissCancelled() {
                        Log.w(logTag, "onDismissCancelled");
                    }
                });
            }
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
            // The flag gives no result callback, so the dismissal is assumed here.
            dismissed = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dismissed) {
            Log.d(logTag, "onPause - dismissed.");
            // Without a bundle or a binder, nothing is sent back, but the activity still finishes
            // normally.
            Bundle bundle = getIntent().getBundleExtra(ExtraKeys.bundleKey);
            if (null != bundle) {
                Log.d(logTag, "onPause - there is a bundle.");
                IBinder binder = bundle.getBinder(ExtraKeys.callbackKey);
                if (null != binder) {
                    try {
                        Log.d(logTag, "sending done message");
                        Messenger callbackMessenger = new Messenger(binder);
                        // Message.obtain takes a pooled message with what set to doneWhat; send
                        // delivers it to whatever Handler backs the caller's Messenger.
                        Message message = Message.obtain(handler, MessageCodes.doneWhat);
                        callbackMessenger.send(message);
                    } catch (RemoteException e) {
                        // A RemoteException means the receiving side is unreachable; the failure
                        // is only logged and the flag is still cleared.
                        Log.d(logTag, "failed sending done message.", e);
                    }
                }
            }
            dismissed = false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume schedules finish() 100 ms later on this activity's handler. Finishing leads
        // to onDestroy, which is where the done message goes out.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 100);
    }
}
