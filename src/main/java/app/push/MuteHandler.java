/*
 * Turns a remote "mute" push message into a broadcast inside this app. It requires a packageName
 * and rejects an empty one. It forwards the name, plus any push acknowledgement id, to the
 * notification listener's mute action.
 */
package app.push;

import android.content.Context;
import android.content.Intent;

import com.taldevo.utils.StringUtils;
import com.taldevo.utils.BroadcastActions;
import com.taldevo.webphone.services.notifications.NotificationListenerService;

import app.log.Logger2;

import java.util.Map;

public class MuteHandler extends PushHandler {
    public static final String ACTION_MUTE = "mute";
    public static final String PACKAGE_NAME = "packageName";
    private static final String LOG_TAG = "e";
    public static final String[] REQUIRED_PARAMS = {PACKAGE_NAME};

    @Override
    public String[] getRequiredParams() {
        return REQUIRED_PARAMS;
    }

    @Override
    public String getActionName() {
        return ACTION_MUTE;
    }

    @Override
    public boolean handle(Context context, Map<String, String> parameters) {
        String packageName = parameters.get(PACKAGE_NAME);
        // Null and empty values are rejected alike, so nothing is broadcast and false is returned.
        if (StringUtils.isNullOrEmpty(packageName)) {
            Logger2.logError(LOG_TAG, "received empty packageName");
            return false;
        }
        Intent responseIntent = new Intent(NotificationListenerService.ACTION_INVOKE_MUTE);
        // setPackage limits delivery to this app, which is separate from the packageName value
        // carried as an extra.
        responseIntent.setPackage(context.getPackageName());
        responseIntent.putExtra("EXTRA_PACKAGE_NAME", packageName);
        if (parameters.containsKey("pushAckId")) {
            responseIntent.putExtra("EXTRA_PUSH_ACK_ID", parameters.get("pushAckId"));
        }
        // The second argument is the permission that a receiver must hold.
        context.sendBroadcast(responseIntent, BroadcastActions.getGlobalAccessAction(context));
        return true;
    }
}
