// STAND-IN (stubs/, test path): Pushy's server side. Pushy's SDK (me.pushy:sdk, served) needs Pushy's
// servers to register and to push; this hands out a device token the way Pushy.register leaves it
// stored, and delivers a push through the SDK's own broadcast ("pushy.me"), as Pushy's service does.
package standin.push;

import android.content.Context;

import me.pushy.sdk.model.PushyDeviceCredentials;
import me.pushy.sdk.util.PushyAuthentication;
import me.pushy.sdk.util.PushyBroadcastManager;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class PushyStandIn {
    private PushyStandIn() {
    }

    /** Registers the device: stores credentials as Pushy.register does and returns the token. */
    public static String handOutToken(Context context) {
        String token = UUID.randomUUID().toString().replace("-", "");
        PushyAuthentication.saveDeviceCredentials(new PushyDeviceCredentials(token, "stand-in-auth"), context);
        return token;
    }

    /** Delivers a data push: each entry becomes an extra of the "pushy.me" broadcast. */
    public static void deliver(Context context, Map<String, String> data) throws Exception {
        Map<String, Object> payload = new HashMap<>(data);
        payload.put("_pushyId", UUID.randomUUID().toString());
        PushyBroadcastManager.publishNotification(context, payload, new JSONObject(payload).toString());
    }
}
