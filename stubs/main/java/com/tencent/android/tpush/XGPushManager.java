// STAND-IN (stubs/, not Tencent's code): Tencent XG push registration. registerPush hands out a token
// at once (a fixed one per install, kept by XGPushConfig) through the callback, as the SDK does after
// reaching Tencent's servers, which can't be reached here.
package com.tencent.android.tpush;

import android.content.Context;

import java.util.UUID;

public class XGPushManager {
    public static void registerPush(Context context, XGIOperateCallback callback) {
        String token = XGPushConfig.getToken(context);
        if (token == null) {
            token = "xg-" + UUID.randomUUID();
            context.getSharedPreferences(XGPushConfig.PREFS, Context.MODE_PRIVATE).edit()
                    .putString(XGPushConfig.TOKEN, token).commit();
        }
        if (callback != null) {
            callback.onSuccess(token, 0);
        }
    }
}
