// STAND-IN (stubs/, not Tencent's code): a Tencent XG receiver callback argument; the stand-in carries no data.
package com.tencent.android.tpush;

public class XGPushRegisterResult {
}
