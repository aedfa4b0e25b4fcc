// STAND-IN (stubs/, test path): Tencent XG push's server side (the SDK itself is a stand-in in
// stubs/main). Delivers a pass-through message to the app's XGPushBaseReceiver as the SDK's
// broadcast, custom content as a JSON object.
package standin.push;

import android.content.Context;
import android.content.Intent;

import com.tencent.android.tpush.XGPushBaseReceiver;

import org.json.JSONObject;

import java.util.Map;

public final class TencentStandIn {
    private TencentStandIn() {
    }

    public static void deliver(Context context, Map<String, String> data) {
        context.sendBroadcast(new Intent(XGPushBaseReceiver.ACTION_PUSH_MESSAGE)
                .setPackage(context.getPackageName())
                .putExtra(XGPushBaseReceiver.EXTRA_CUSTOM_CONTENT, new JSONObject(data).toString()));
    }
}
