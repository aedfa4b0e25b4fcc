/*
 * Defines every event the feed screen can hand on as one sealed hierarchy. Events without data are
 * singleton objects; the others carry an item id, a dialog flag or a nested UpdateAction.
 */
package com.taldevo.webphone.app.mde.feed

import com.taldevo.webphone.app.mde.feed.logic.sw_update.UpdateAction

/**
 * Being sealed, a when over FeedAction can cover all subtypes without an else branch, so a new
 * subtype shows up at every exhaustive when.
 */
sealed class FeedAction {
    data object SettingsButtonClicked : FeedAction()
    data object FabClicked : FeedAction()
    data object FabDismissClicked : FeedAction()
    data object ChangeTabToReceived : FeedAction()
    data object ChangeTabToSent : FeedAction()

    data class FeedItemClicked(val id: Int) : FeedAction()
    data class FeedItemCancelClicked(val id: Int) : FeedAction()
    data class FeedItemErrorClicked(val id: Int) : FeedAction()
    data object UpdateClickedFromDialog : FeedAction()
    data class FeedChangeDialogState(val state: Boolean) : FeedAction()

    data class SwUpdateBannerAction(val action: UpdateAction) : FeedAction()
    data object EolAnnouncementDismissClicked : FeedAction()

    data object UniversalControlStopClicked : FeedAction()
}
