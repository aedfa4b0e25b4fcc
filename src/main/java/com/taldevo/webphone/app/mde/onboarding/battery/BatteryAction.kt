/*
 * Defines the actions the battery optimization screen can send.
 */
package com.taldevo.webphone.app.mde.onboarding.battery

sealed class BatteryAction {
    object Dismiss : BatteryAction()
}
