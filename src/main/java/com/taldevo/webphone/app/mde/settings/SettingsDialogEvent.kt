package com.taldevo.webphone.app.mde.settings

/**
 * The answers the settings dialogs give (unpair confirmation, unpair progress, clear history).
 */
sealed class SettingsDialogEvent {
    data object UnpairConfirmed : SettingsDialogEvent()

    data object UnpairDismissed : SettingsDialogEvent()

    data object ProgressDismissed : SettingsDialogEvent()

    data object ClearFeedConfirmed : SettingsDialogEvent()

    data object ClearFeedDismissed : SettingsDialogEvent()
}
