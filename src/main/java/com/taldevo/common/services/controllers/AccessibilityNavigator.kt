/*
 * Performs back, home and recents as accessibility global actions through the InputService found
 * in the ServiceLocator. Each navigation call looks the service up anew, dispatches the action,
 * and turns any result other than Ok into a thrown Exception whose message is that result's text,
 * so callers see either success or an exception. isServiceRegistered uses the same lookup, letting
 * callers check before navigating.
 */
package com.taldevo.common.services.controllers

import android.accessibilityservice.AccessibilityService.GLOBAL_ACTION_BACK
import android.accessibilityservice.AccessibilityService.GLOBAL_ACTION_HOME
import android.accessibilityservice.AccessibilityService.GLOBAL_ACTION_RECENTS
import api.Navigator
import locator.ServiceLocator
import app.log.Logger2
import com.taldevo.common.services.input.accessibility.InputService

class AccessibilityNavigator : Navigator {
    /**
     * Outcome of one dispatch; its toString text becomes the exception message.
     */
    enum class ActionResult {
        Ok,
        FailedDispatching,
        AccessibilityServiceNotRegistered;

        override fun toString(): String = when (this) {
            Ok -> "OK"
            FailedDispatching -> "Accessibility action failed"
            AccessibilityServiceNotRegistered -> "Accessibility service not registered, did you provide permissions?"
            else -> "Unknown error"
        }
    }

    companion object {
        private const val TAG = "AccessibilityNavigator"
    }

    override fun isServiceRegistered(): Boolean {
        return ServiceLocator.getInstance()
            .getService(InputService::class.java) != null
    }

    override fun goBack() {
        Logger2.logDebug(TAG, "back")
        dispatchGlobalAction(GLOBAL_ACTION_BACK).requireOk()
    }

    override fun goHome() {
        Logger2.logDebug(TAG, "home")
        dispatchGlobalAction(GLOBAL_ACTION_HOME).requireOk()
    }

    override fun openRecents() {
        Logger2.logDebug(TAG, "recents")
        dispatchGlobalAction(GLOBAL_ACTION_RECENTS).requireOk()
    }

    /**
     * Turns a failed result into an exception, e.g. a missing service makes goHome throw with the
     * permissions hint.
     */
    private fun ActionResult.requireOk(){
        if (this != ActionResult.Ok) throw Exception(this.toString())
    }

    /**
     * Returns AccessibilityServiceNotRegistered when the locator has no InputService, otherwise Ok
     * or FailedDispatching depending on whether performGlobalAction reported success.
     */
    private fun dispatchGlobalAction(action: Int): ActionResult {
        return ServiceLocator.getInstance()
            .getService(InputService::class.java)?.let {
                if (it.performGlobalAction(action)) {
                    Logger2.logDebug(TAG, "tryDispatchAccessibilityAction() Dispatch action: succeeded")
                    ActionResult.Ok
                } else {
                    Logger2.logError(TAG, "tryDispatchAccessibilityAction() Can't dispatch action: failed")
                    ActionResult.FailedDispatching
                }
            } ?: run {
            Logger2.logError(
                TAG,
                "tryDispatchAccessibilityAction() Accessibility isn't registered, did you provide permissions?"
            )
            ActionResult.AccessibilityServiceNotRegistered
        }
    }
}
