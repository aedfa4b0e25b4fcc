package com.taldevo.webphone.app.mde.feed.view.tabs

import com.taldevo.webphone.R
import share.ShareItem

/**
 * Each tab pairs its title string resource with the item source it shows and a tag distinct per
 * tab.
 */
sealed class FeedTab(
    var resId: Int,
    var deviceType: ShareItem.Source,
    var tag: String,
) {
    /**
     * Tab of the feed items received from the PC.
     */
    object ReceivedFeedTab : FeedTab(
        resId = R.string.feed_tab_receive,
        deviceType = ShareItem.Source.PC,
        tag = "tab_received",
    )

    /**
     * Tab of the feed items sent from the phone.
     */
    object SentFeedTab : FeedTab(
        resId = R.string.feed_tab_send,
        deviceType = ShareItem.Source.PHONE,
        tag = "tab_send",
    )
}
