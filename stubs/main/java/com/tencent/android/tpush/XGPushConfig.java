// STAND-IN (stubs/, not Tencent's code): Tencent XG push configuration. Holds the token that the
// stand-in XGPushManager hands out (kept in the app's own shared preferences, as the SDK keeps it).
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushConfig {
    static final String PREFS = "xg_push_stand_in";
    static final String TOKEN = "token";

    public static String getToken(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(TOKEN, null);
    }

    public static void enableDebug(Context context, boolean debug) {
    }

    public static void enableOtherPush(Context context, boolean enable) {
    }
}
