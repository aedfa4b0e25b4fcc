/*
 * These are the button actions FeedAlertDialogView reports through onEvent. Each is a singleton
 * data object.
 */
package com.taldevo.webphone.app.mde.feed.view.dialog_view

sealed class FeedAlertEvent {

    data object NegativeClicked : FeedAlertEvent()
    data object OpenSettingsClicked : FeedAlertEvent()
    data object OpenFullScreenIntentClicked : FeedAlertEvent()
    data object PositiveClicked : FeedAlertEvent()
}
