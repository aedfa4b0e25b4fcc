package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;

/**
 * Registers broadcast receivers with the export flag that Android 13 (API 33) and later require.
 */
public final class ReceiverRegistrar {
    private ReceiverRegistrar() {
    }

    /**
     * Exported, so other apps may send, but only senders holding the given permission get
     * through. A null handler runs the receiver on the main thread.
     */
    public static Intent registerExportedReceiverWithPermission(Context context, BroadcastReceiver receiver,
                                                                IntentFilter filter, String permission, Handler handler) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return context.registerReceiver(receiver, filter, permission, handler, Context.RECEIVER_EXPORTED);
        }
        return context.registerReceiver(receiver, filter, permission, handler);
    }

    /**
     * Not exported: only this app's and the system's broadcasts arrive. A null receiver returns
     * the current sticky intent only.
     */
    public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        }
        return context.registerReceiver(receiver, filter);
    }
}
