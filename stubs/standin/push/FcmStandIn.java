// STAND-IN (stubs/, test path): Firebase Cloud Messaging's server side. firebase-messaging is served
// but needs Google's servers; this hands a token to the app's FirebaseMessagingService (onNewToken)
// and delivers a data message to it (onMessageReceived), as FCM does.
package standin.push;

import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;
import java.util.UUID;

public final class FcmStandIn {
    private FcmStandIn() {
    }

    public static String handOutToken(FirebaseMessagingService service) {
        String token = "fcm-" + UUID.randomUUID();
        service.onNewToken(token);
        return token;
    }

    public static void deliver(FirebaseMessagingService service, Map<String, String> data) {
        Bundle bundle = new Bundle();
        bundle.putString("from", "stand-in");
        bundle.putString("google.message_id", UUID.randomUUID().toString());
        for (Map.Entry<String, String> entry : data.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        service.onMessageReceived(new RemoteMessage(bundle));
    }
}
