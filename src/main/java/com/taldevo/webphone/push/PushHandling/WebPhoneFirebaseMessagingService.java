/*
 * Keeps the Firebase Cloud Messaging token registered with the backend and routes incoming FCM
 * data messages to a push handler. Tokens reach sendTokenToBackend either from onNewToken or from
 * refreshToken. refreshToken fetches the current token and uploads it on a background AsyncTask.
 * TokenStore holds the last token the backend accepted; it is written only after a successful
 * upload and compared against new tokens to skip redundant updates. No upload happens while the
 * auth session is not authorized.
 */
package com.taldevo.webphone.push.PushHandling;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import app.log.Logger2;
import com.taldevo.signal.SignalException;
import com.taldevo.webphone.TokenStore;
import com.taldevo.webphone.backend.auth.AuthManager;
import com.taldevo.webphone.backend.BackendApi;
import com.taldevo.webphone.setup.ResponseCallback;
import com.taldevo.webphone.utils.ErrorFormatter;
import com.taldevo.webphone.utils.AppInitializer;
import reporting.ErrorReporter;

import java.util.List;
import java.util.Map;

public class WebPhoneFirebaseMessagingService extends FirebaseMessagingService {
    private static final String logTag = WebPhoneFirebaseMessagingService.class.getSimpleName();

    private PushHandler pushHandler;

    /**
     * Fetches the current token asynchronously. With reregisterInBackend true, the token is
     * uploaded even when it matches the stored one.
     */
    public static void refreshToken(final Context context, final boolean reregisterInBackend) {
        FirebaseMessaging firebaseMessaging = FirebaseMessaging.getInstance();
        firebaseMessaging.getToken().addOnCompleteListener(task -> {
            onTokenFetched(context, reregisterInBackend, task);
        });
    }

    @Override
    public void onNewToken(String token) {
        Logger2.debug(logTag, "Refreshed token: " + token);

        String oldToken = TokenStore.getFcmToken(this);
        // An empty or different stored token triggers an upload; an identical one means the
        // backend already has this token.
        if(TextUtils.isEmpty(oldToken) || !oldToken.contentEquals(token)) {
            sendTokenToBackend(this, token);
        }

    }

    private static void sendTokenToBackend(Context context, String newToken) {
        // Without an authorized session nothing is sent or stored, so a later check will still see
        // the new token as different.
        if(!AuthManager.getInstance(context).getSession().isAuthorized()) {
            Logger2.debug(logTag, "can't update fcm token, not authorized");
        } else {
            BackendApi.updateFcmToken(context, newToken, new ResponseCallback<Void>() {
                @Override
                public void onFailure(SignalException signalError, int i, Map<String, List<String>> map) {
                    Logger2.error(logTag, "update fcm token failed: " + new ErrorFormatter(signalError).getDescription());
                    ErrorReporter.getInstance().report(signalError);
                }

                @Override
                public void onSuccess(Void aVoid, int i, Map<String, List<String>> map) {
                    // This is the only place the token is stored. A failed upload leaves the old
                    // value, so the next comparison finds a difference and uploads again.
                    TokenStore.setFcmToken(context, newToken);
                    Logger2.debug(logTag, "update fcm token success");
                }
            });
        }
    }

    private static void onTokenFetched(final Context context, boolean reregisterInBackend, Task<String> task) {
        if (!task.isSuccessful()) {
            Logger2.warn(logTag, "getInstanceId failed", task.getException());
            return;
        }

        String newToken = task.getResult();
        String oldToken = TokenStore.getFcmToken(context);
        // Example: with "A" stored and "A" fetched and the flag false, the upload is skipped. A
        // fetched "B", a null stored token, or the flag set to true each start one.
        if (null == oldToken || !newToken.contentEquals(oldToken) || reregisterInBackend) {
            Logger2.debug(logTag, "new token found, starting update fcm job");
            new FcmTokenUpdateTask(context).execute(newToken);
        } else {
            Logger2.info(logTag, "Fcm: NO new token found, returning without an update.");
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The handler must exist before onMessageReceived uses it, which relies on the service's
        // onCreate running first.
        pushHandler = PushHandlerFactory.create(getApplicationContext());
        AppInitializer.initialize(this);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Handle data payload of FCM messages.
        Logger2.debug(logTag, "From: " + remoteMessage.getFrom());

        // Only the data payload map is passed on; other fields of the RemoteMessage are not
        // forwarded.
        pushHandler.handle(this, remoteMessage.getData());
    }

    /**
     * Runs the upload off the calling thread; only the first execute() argument is used as the
     * token.
     */
    private static final class FcmTokenUpdateTask extends AsyncTask<String, Void, String> {
        private final Context appContext;

        FcmTokenUpdateTask(Context context) {
            appContext = context;
        }

        @Override
        protected String doInBackground(String... params) {
            String token = params[0];

            Logger2.debug(logTag, "initiating update FCM token: " + token);
            uploadToken(appContext, token);

            return "updating";
        }
    }

    /**
     * Static entry point into the same authorization-checked upload path that onNewToken and the
     * background task use.
     */
    static void uploadToken(Context context, String token) {
        sendTokenToBackend(context, token);
    }
}
