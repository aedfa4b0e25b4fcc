/*
 * Receives push broadcasts, flattens the intent extras into a string map and hands that map to a
 * push handler built by the factory for the given context.
 */
package com.taldevo.webphone.push.PushHandling;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.taldevo.utils.IntentExtras;

import java.util.Map;

public class PushyReceiver extends BroadcastReceiver {
    private static final String logTag = PushyReceiver.class.getSimpleName();
    private PushHandler pushHandler;

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle gcmPayload = intent.getExtras();

        // Convert the intent extras into a key/value map
        Map<String, String> payload = IntentExtras.bundleToMap(gcmPayload);
        // A new handler is created for every broadcast, so the field holds no state from one
        // reception to the next.
        pushHandler = PushHandlerFactory.create(context);
        pushHandler.handle(context, payload);
    }
}
