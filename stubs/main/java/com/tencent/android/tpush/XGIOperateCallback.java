// STAND-IN (stubs/, not Tencent's code): the callback of Tencent XG push's XGPushManager.registerPush,
// for the app's build and tests; Tencent's push SDK is not served by any registry reached here.
package com.tencent.android.tpush;

public interface XGIOperateCallback {
    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
