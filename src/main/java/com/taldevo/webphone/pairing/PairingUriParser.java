/*
 * Contract for acting on a pairing intent, checking a host, and extracting a token or code.
 */
package com.taldevo.webphone.pairing;

import android.content.Context;
import android.content.Intent;

public interface PairingUriParser {
    void handleIntent(Context context, Intent intent);

    boolean isHostValid(Context context, String host);

    String extractCode(Context context, String data);

    String extractToken(Context context, String data);
}
