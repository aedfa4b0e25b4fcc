/*
 * Settings screen states as singleton objects, sealed so when checks can be exhaustive.
 */
package com.taldevo.webphone.app.mde.settings

sealed class SettingsState {
    object Empty2 : SettingsState()
    object Idle : SettingsState()
    object Loading : SettingsState()
    object Error : SettingsState()
    object Success : SettingsState()
}
