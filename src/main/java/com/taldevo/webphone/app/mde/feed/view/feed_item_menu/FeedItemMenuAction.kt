/*
 * Four singleton actions that feedItemMenu entries forward to the shared click callback.
 */
package com.taldevo.webphone.app.mde.feed.view.feed_item_menu

sealed class FeedItemMenuAction {
    object CopyAction : FeedItemMenuAction()

    object RemoveAction : FeedItemMenuAction()

    object OpenAction : FeedItemMenuAction()

    object ShareAction : FeedItemMenuAction()
}
