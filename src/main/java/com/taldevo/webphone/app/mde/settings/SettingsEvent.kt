/*
 * Lists the taps and long presses the settings screen can report, one payload-free data object
 * each. Because the class is sealed, a when over SettingsEvent can cover every case without an
 * else branch.
 */
package com.taldevo.webphone.app.mde.settings

sealed class SettingsEvent {
    data object ClearClicked : SettingsEvent()

    data object UpdateClicked : SettingsEvent()

    data object UnpairClicked : SettingsEvent()

    data object ThemeClicked : SettingsEvent()

    data object PermissionClicked : SettingsEvent()

    data object DebugMenuClicked : SettingsEvent()

    data object SendLogsClicked : SettingsEvent()

    data object SendStatsClicked : SettingsEvent()

    data object AppFilingIdLongClicked : SettingsEvent()

    data object AppFilingLinkClicked : SettingsEvent()

    data object PolicyClicked : SettingsEvent()

    data object TermsClicked : SettingsEvent()

    data object LicenseClicked : SettingsEvent()

    data object SupportClicked : SettingsEvent()
}
