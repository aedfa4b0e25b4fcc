/*
 * Turns a remote "dismiss" push message into a broadcast inside this app. It needs only a
 * notificationKey and rejects an empty one. It forwards the key, plus any push acknowledgement id,
 * to the notification listener's dismiss action.
 */
package app.push;

import android.content.Context;
import android.content.Intent;

import com.taldevo.utils.StringUtils;
import com.taldevo.utils.BroadcastActions;
import com.taldevo.webphone.services.notifications.NotificationListenerService;

import app.log.Logger2;

import java.util.Map;

public class DismissHandler extends PushHandler {
    public static final String ACTION_DISMISS = "dismiss";
    public static final String NOTIFICATION_KEY = "notificationKey";
    private static final String LOG_TAG = "a";
    public static final String[] REQUIRED_PARAMS = {NOTIFICATION_KEY};

    @Override
    public String[] getRequiredParams() {
        return REQUIRED_PARAMS;
    }

    @Override
    public String getActionName() {
        return "dismiss";
    }

    @Override
    public boolean handle(Context context, Map<String, String> parameters) {
        String notificationKey = parameters.get(NOTIFICATION_KEY);
        // Null and empty keys are both rejected, so a key that is present but blank still returns
        // false and sends nothing.
        if (StringUtils.isNullOrEmpty(notificationKey)) {
            Logger2.logError(LOG_TAG, "received empty notificationKey");
            return false;
        }
        Intent responseIntent = new Intent(NotificationListenerService.ACTION_INVOKE_DISMISS);
        // Setting the package limits delivery to receivers inside this app.
        responseIntent.setPackage(context.getPackageName());
        responseIntent.putExtra("EXTRA_NOTIFICATION_KEY", notificationKey);
        // The acknowledgement id is optional and is copied only when the key exists.
        if (parameters.containsKey("pushAckId")) {
            responseIntent.putExtra("EXTRA_PUSH_ACK_ID", parameters.get("pushAckId"));
        }
        // The second argument is the permission that a receiver must hold to get the broadcast.
        context.sendBroadcast(responseIntent, BroadcastActions.getGlobalAccessAction(context));
        return true;
    }
}
