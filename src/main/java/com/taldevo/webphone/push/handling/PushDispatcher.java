/*
 * Routes a remote push payload to the PushHandler registered for its "type" value. The constructor
 * indexes the handlers by action name. dispatch then drops, with a warning, any payload that is
 * empty, has no type, has an unknown or null-mapped type, or fails the handler's parameter check.
 * A handler returning false is logged as unhandled.
 */
package com.taldevo.webphone.push.handling;

import android.content.Context;

import app.log.Logger2;
import app.push.PushHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Can be used to identify and handle message
 */
public class PushDispatcher {

    private static final String TYPE_KEY = "type";
    private static final String TAG = "a";
    /**
     * When two handlers report the same action name, the one later in the list replaces the
     * earlier one.
     */
    private HashMap<String, PushHandler> handlersByType = new HashMap<>();

    public PushDispatcher(List<PushHandler> handlers) {
        for (PushHandler handler : handlers) {
            handlersByType.put(handler.getActionName(), handler);
        }
    }

    /**
     * Dispatch message
     */
    public void dispatch(Context context, Map<String, String> payload) {
        // A map's size is never negative, so this only catches an empty payload.
        if (payload.size() <= 0) {
            Logger2.logWarn(TAG, "ignoring empty remote message");
            return;
        }
        Logger2.logDebug(TAG,"Message data payload: " + payload);
        if (!payload.containsKey(TYPE_KEY)) {
            Logger2.logWarn(TAG, "ignoring remote message without type key");
            return;
        }
        String type = payload.get(TYPE_KEY);

        // ignore messages we do not know to handle
        if (!handlersByType.containsKey(type)) {
            Logger2.logWarn(TAG, "ignoring remote message with unknown type");
            return;
        }
        PushHandler specificHandler = handlersByType.get(type);
        // Reached when the type value itself is null and a handler is registered under the null
        // key, since the HashMap accepts null keys and then returns null for an unregistered one.
        if (specificHandler == null) {
            Logger2.logWarn(TAG, "no handler for type: " + type);
            return;
        }
        // Each handler decides what counts as valid parameters; its handle method is not called
        // for a payload that fails the check.
        if (!specificHandler.hasRequiredParams(payload)) {
            Logger2.logWarn(TAG, "ignoring remote message with invalid parameters");
            return;
        }
        if (!specificHandler.handle(
                context,
                payload)) {
            Logger2.logWarn(TAG, "unhandled message " + type);
        }
    }

}
