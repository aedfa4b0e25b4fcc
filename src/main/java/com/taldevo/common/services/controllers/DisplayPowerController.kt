/*
 * Wakes the screen and dismisses a non-secure keyguard by starting DismissKeyguardActivity, and
 * tracks whether the screen is on through a broadcast receiver. start reads the current
 * interactive state and registers the receiver; stop unregisters it. wakeAndUnlock either runs its
 * callback at once or hands it to the activity as a Messenger binder, whose Handler runs it on the
 * given looper when a message with what 1000 arrives. A callback set by setPendingCallback runs
 * whenever the screen turns off.
 */
package com.taldevo.common.services.controllers

import android.app.KeyguardManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.os.PowerManager
import api.LockScreenListener
import api.PowerController
import app.log.Logger2
import app.receiver.registerNotExportedReceiverWithPermission
import com.taldevo.utils_internal.input.DismissKeyguardActivity

class DisplayPowerController(private val context: Context, private val looper: Looper) : PowerController,
    LockScreenListener {
    companion object {
        const val TAG = "DisplayPowerController"
    }

    private val keyguardManager: KeyguardManager = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager

    override fun isKeyguardSecure(): Boolean {
        return keyguardManager.isKeyguardSecure
    }

    /**
     * Kept current by screenReceiver while registered; otherwise wakeAndUnlock reads it from
     * PowerManager before use.
     */
    private var screenOn = false
    private var receiverRegistered = false
    /**
     * Not cleared after it runs, so it fires on every screen-off until replaced.
     */
    private var pendingCallback: (() -> Unit)? = null
    override fun setPendingCallback(cb: () -> Unit) {
        pendingCallback = cb
    }

    private val screenReceiver = object : BroadcastReceiver() {
        // Runs on the looper's thread because of the Handler passed at registration.
        override fun onReceive(context: Context, intent: Intent) {
            Logger2.logDebug(TAG, "ScreenPowerState receiver intent action: " + intent.action)
            if (intent.action == null) return
            if (intent.action == Intent.ACTION_SCREEN_OFF) {
                screenOn = false
                pendingCallback?.invoke()
            }
            if (intent.action == Intent.ACTION_SCREEN_ON) {
                screenOn = true
            }
        }
    }

    override fun wakeAndUnlock(callback: (() -> Unit)?) {
        Logger2.logDebug(TAG, "on")
        // Without the receiver screenOn may be stale, so it is refreshed from PowerManager first.
        if (!receiverRegistered) {
            screenOn = isScreenInteractive()
        }
        Logger2.logDebug(
            TAG, """
                | on state: isKeyguardLocked: ${keyguardManager.isKeyguardLocked}
                | isDeviceLocked: ${keyguardManager.isDeviceLocked}
                | isKeyguardSecure: ${keyguardManager.isKeyguardSecure}
                | """.trimMargin()
        )
        // Counts as locked only when the keyguard is shown and is not secure, the one that can be
        // dismissed without credentials.
        val keyguardLocked = keyguardManager.isKeyguardLocked && !keyguardManager.isKeyguardSecure
        // Example: screen on with a secure keyguard showing gives keyguardLocked false, so the
        // callback runs here without starting the activity.
        if (screenOn && !keyguardLocked) {
            Logger2.logDebug(TAG, "already on, no need to unlock")
            callback?.invoke()
            return
        }
        // Started from a non-activity context, which needs FLAG_ACTIVITY_NEW_TASK; CLEAR_TASK
        // clears any task the activity already has.
        val intent = Intent(context, DismissKeyguardActivity::class.java).addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        )
        intent.putExtra("bundle", createCallbackBundle(callback))
        context.startActivity(intent)
    }

    /**
     * Holds the callback passed to wakeAndUnlock; a null callback makes the done message a no-op.
     */
    private class DoneHandler(looper: Looper, private var callback: (() -> Unit)?) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            if (msg.what == 1000) {
                Logger2.logDebug(TAG, "MSG_DONE")
                callback?.invoke()
            } else {
                super.handleMessage(msg)
            }
        }
    }

    override fun start() {
        // The receiver only sees later changes, so the current state is read first.
        screenOn = isScreenInteractive()
        registerScreenReceiver()
    }

    override fun stop() {
        unregisterScreenReceiver()
    }

    private fun createCallbackBundle(callback: (() -> Unit)?): Bundle {
        val doneMessageHandler = Messenger(DoneHandler(looper, callback))
        val extrasBundle = Bundle()
        extrasBundle.putBinder("callbackmsg", doneMessageHandler.binder)
        return extrasBundle
    }

    private fun isScreenInteractive(): Boolean {
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        return powerManager.isInteractive
    }

    private fun registerScreenReceiver() {
        // Guards against double registration, so repeated start calls register once.
        if (receiverRegistered) {
            return
        }
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_SCREEN_OFF)
        filter.addAction(Intent.ACTION_SCREEN_ON)
        context.registerNotExportedReceiverWithPermission(
            screenReceiver,
            filter,
            null,
            Handler(looper)
        )
        Logger2.logDebug(TAG, "registered receiver")
        receiverRegistered = true
    }

    private fun unregisterScreenReceiver() {
        // unregisterReceiver throws for a receiver that is not registered, so stop before start,
        // or twice in a row, is skipped.
        if (!receiverRegistered) {
            return
        }
        Logger2.logDebug(TAG, "unregistered receiver")
        context.unregisterReceiver(screenReceiver)
        receiverRegistered = false
    }
}
