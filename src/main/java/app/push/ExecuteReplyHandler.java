/*
 * Turns a remote "execute" push message into a reply broadcast inside this app. It reads the reply
 * text, the notification key, the wearable flag and a numeric action id, and rejects an empty text
 * or key. It forwards all four, plus any push acknowledgement id, to the notification listener's
 * reply action.
 */
package app.push;

import android.content.Context;
import android.content.Intent;

import com.taldevo.utils.StringUtils;
import com.taldevo.utils.BroadcastActions;
import com.taldevo.webphone.services.notifications.NotificationListenerService;

import app.log.Logger2;

import java.util.Map;

public class ExecuteReplyHandler extends PushHandler {
    public static final String ACTION_EXECUTE = "execute";
    public static final String ACTION_ID = "actionId";
    public static final String IS_WEARABLE = "isWearable";
    public static final String NOTIFICATION_KEY = "notificationKey";
    public static final String REPLY_TEXT = "replyText";
    private static final String LOG_TAG = "b";
    /**
     * All four keys must be present for hasRequiredParams to pass, but being present does not make
     * a value non-empty.
     */
    public static final String[] REQUIRED_PARAMS = {"replyText", "notificationKey", IS_WEARABLE, ACTION_ID};

    @Override
    public String[] getRequiredParams() {
        return REQUIRED_PARAMS;
    }

    @Override
    public String getActionName() {
        return "execute";
    }

    @Override
    public boolean handle(Context context, Map<String, String> parameters) {
        String replyText = parameters.get("replyText");
        String notificationKey = parameters.get("notificationKey");
        // parseBoolean gives false for null and for any text other than "true" in any letter case,
        // so "yes" becomes false.
        boolean isWearable = Boolean.parseBoolean(parameters.get(IS_WEARABLE));
        // The id is parsed before the empty checks run, so a missing or non-numeric actionId
        // throws NumberFormatException instead of returning false.
        int actionId = Integer.parseInt(parameters.get(ACTION_ID));
        // replyText is checked first, so when both the text and the key are empty only the text
        // error is logged.
        if (StringUtils.isNullOrEmpty(replyText)) {
            Logger2.logError(LOG_TAG, "received empty replyText");
            return false;
        } else if (StringUtils.isNullOrEmpty(notificationKey)) {
            Logger2.logError(LOG_TAG, "received empty notificationKey");
            return false;
        } else {
            // The action id travels as an int extra and the wearable flag as a boolean extra, not
            // as the strings they arrived as.
            Intent responseIntent = new Intent(NotificationListenerService.ACTION_INVOKE_REPLY);
            responseIntent.setPackage(context.getPackageName());
            responseIntent.putExtra("EXTRA_NOTIFICATION_KEY", notificationKey);
            responseIntent.putExtra("EXTRA_REPLY_TEXT", replyText);
            responseIntent.putExtra("EXTRA_ACTION_ID", actionId);
            responseIntent.putExtra("EXTRA_IS_WEARABLE", isWearable);
            if (parameters.containsKey("pushAckId")) {
                responseIntent.putExtra("EXTRA_PUSH_ACK_ID", parameters.get("pushAckId"));
            }
            context.sendBroadcast(responseIntent, BroadcastActions.getGlobalAccessAction(context));
            return true;
        }
    }
}
