/*
 * Base for push handlers: each subclass names its action, lists its required keys and handles a
 * parameter map, and hasRequiredParams checks only that the keys are present.
 */
package app.push;

import android.content.Context;

import app.log.Logger2;

import java.util.Map;

public abstract class PushHandler {
    public static final String PUSH_ACK_ID = "pushAckId";
    private String TAG = InviteHandler.class.getSimpleName();

    public abstract String getActionName();

    public abstract String[] getRequiredParams();

    public abstract boolean handle(Context context, Map<String, String> map);

    public boolean hasRequiredParams(Map<String, String> content) {
        // Stops at the first missing key: {notificationKey} checked against an empty map logs one
        // warning and returns false, while empty values still pass.
        for (String param : getRequiredParams()) {
            if (!content.containsKey(param)) {
                Logger2.logWarn(this.TAG, String.format("Remote message %s: missing required param %s", getActionName(), param));
                return false;
            }
        }
        return true;
    }
}
