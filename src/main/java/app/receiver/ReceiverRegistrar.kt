/*
 * Extension functions that register a BroadcastReceiver on a Context. On Android 13 (TIRAMISU) and
 * later they pass either RECEIVER_EXPORTED or RECEIVER_NOT_EXPORTED, and on older releases they
 * call the flagless overloads. Each function returns whatever registerReceiver returns. The
 * JvmName makes them callable from Java as static methods of ReceiverRegistrar.
 */
@file:JvmName("ReceiverRegistrar")

package app.receiver

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Handler

@SuppressLint("UnspecifiedRegisterReceiverFlag")
fun Context.registerExportedReceiver(receiver: BroadcastReceiver?, filter: IntentFilter): Intent? {
    // Below API 33 the flag is simply dropped, so the exported versus not-exported choice only
    // takes effect from TIRAMISU up.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        @Suppress("WrongConstant")
        registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)
    } else {
        registerReceiver(receiver, filter)
    }
}

@SuppressLint("UnspecifiedRegisterReceiverFlag")
fun Context.registerExportedReceiverWithPermission(
    receiver: BroadcastReceiver,
    filter: IntentFilter,
    permission: String?,
    handler: Handler?,
): Intent? {
    // A non-null permission limits which senders can deliver broadcasts. A non-null handler
    // chooses the thread that onReceive runs on, and the main thread is used when it is null.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        @Suppress("WrongConstant")
        registerReceiver(receiver, filter, permission, handler, Context.RECEIVER_EXPORTED)
    } else {
        registerReceiver(receiver, filter, permission, handler)
    }
}

@SuppressLint("UnspecifiedRegisterReceiverFlag")
fun Context.registerNotExportedReceiver(receiver: BroadcastReceiver?, filter: IntentFilter): Intent? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        @Suppress("WrongConstant")
        registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
    } else {
        registerReceiver(receiver, filter)
    }
}

@SuppressLint("UnspecifiedRegisterReceiverFlag")
fun Context.registerNotExportedReceiverWithPermission(
    receiver: BroadcastReceiver,
    filter: IntentFilter,
    permission: String?,
    handler: Handler?,
): Intent? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        @Suppress("WrongConstant")
        registerReceiver(receiver, filter, permission, handler, Context.RECEIVER_NOT_EXPORTED)
    } else {
        registerReceiver(receiver, filter, permission, handler)
    }
}
