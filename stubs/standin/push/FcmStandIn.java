// STAND-IN (stubs/, test path): Firebase Cloud Messaging's server side. firebase-messaging is served
// but needs Google's servers; this hands a token to the app's FirebaseMessagingService and delivers a
// data message to it as FCM does: the intents that Play services' receiver hands the service
// (NEW_TOKEN with the token, c2dm RECEIVE with the data as extras), through the SDK's handleIntent.
package standin.push;

import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.Map;
import java.util.UUID;

public final class FcmStandIn {
    private FcmStandIn() {
    }

    public static String handOutToken(FirebaseMessagingService service) {
        String token = "fcm-" + UUID.randomUUID();
        service.handleIntent(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", token));
        return token;
    }

    public static void deliver(FirebaseMessagingService service, Map<String, String> data) {
        Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("from", "stand-in")
                .putExtra("google.message_id", UUID.randomUUID().toString());
        for (Map.Entry<String, String> entry : data.entrySet()) {
            intent.putExtra(entry.getKey(), entry.getValue());
        }
        service.handleIntent(intent);
    }
}
