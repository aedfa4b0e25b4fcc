/*
 * A FeedLogic in which every method does nothing, so feed items are never loaded, opened or
 * removed. Callbacks passed to it are neither stored nor invoked, so a screen wired to it gets no
 * item updates, completion calls or alerts.
 */
package app.feed.preview

import com.taldevo.webphone.app.mde.feed.logic.FeedLogic
import com.taldevo.webphone.renriTro.model.alert.AlertDismissListener
import com.taldevo.webphone.renriTro.model.alert.AlertHandler
import com.taldevo.webphone.renriTro.model.alert.AlertStatusListener
import share.ShareItem

class NoOpFilesController : FeedLogic {
    override fun openItem(shareItem: ShareItem) = Unit
    override fun loadMore() = Unit
    /**
     * The lambda is discarded, so the item list a caller observes never changes.
     */
    override fun setOnItemsChanged(onItemsChanged: (items: List<ShareItem>) -> Unit) = Unit
    override fun onItemSelected(shareItem: ShareItem) = Unit
    override fun refresh() = Unit
    override fun removeItem(shareItem: ShareItem) = Unit
    override fun setOnDone(onShareFiles: () -> Unit) = Unit
    override fun retry() = Unit
    /**
     * None of the four listeners is called, so no alert result ever reaches the caller.
     */
    override fun showAlert(
        onAlertListener: AlertHandler,
        onErrorListener: AlertStatusListener,
        onUnpairListener: AlertDismissListener,
        onShareFiles: () -> Unit,
    ) = Unit
    override fun stop() = Unit
}
