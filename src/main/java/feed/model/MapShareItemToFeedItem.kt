/*
 * Converts ShareItem objects into FeedItem values, either singly or as a list in the same order.
 * toFeedItem builds each field with its own private helper and passes content through unchanged as
 * the thumbnail. The helpers read only the item's state, source, type, progress and extraData, so
 * the object keeps no state and calls may come in any order.
 */
package feed.model

import com.taldevo.utils.FileUtils
import share.ShareItem
import java.util.Locale
import java.util.concurrent.TimeUnit

object MapShareItemToFeedItem {
    private const val GIF_EXTENSION: String = "GIF"

    /**
     * Returns what FileUtils.getFileExtension gives for extraData's fileName, or an empty string
     * when it gives null; this feeds the extension field and the GIF check.
     */
    private fun getFileName(shareItem: ShareItem): String {
        return FileUtils.getFileExtension(shareItem.extraData?.fileName) ?: ""
    }

    /**
     * IDLE and ERROR show the bare file name with no resource id, while each active state gets its
     * own string resource and empty text; the when expression covers every state, so a new state
     * must be handled here.
     */
    private fun getStatusIcon(shareItem: ShareItem): Pair<Int?, String> {
        return when (shareItem.status.state) {
            ShareItem.ShareStatus.State.IDLE, ShareItem.ShareStatus.State.ERROR -> {
                val description = getDescription(shareItem)
                Pair(null, description)
            }

            ShareItem.ShareStatus.State.PENDING ->
                Pair(com.taldevo.webphone.R.string.feed_status_icon_pending, "")

            ShareItem.ShareStatus.State.DOWNLOADING ->
                Pair(com.taldevo.webphone.R.string.feed_status_icon_downloading, "")

            ShareItem.ShareStatus.State.UPLOADING ->
                Pair(com.taldevo.webphone.R.string.feed_status_icon_uploading, "")

            ShareItem.ShareStatus.State.SAVING ->
                Pair(com.taldevo.webphone.R.string.feed_status_icon_saving, "")
        }
    }

    private fun getDescription(shareItem: ShareItem): String {
        val fileNameWithoutExtension = FileUtils.getFileNameWithoutExtension(shareItem.extraData?.fileName)
        return fileNameWithoutExtension ?: ""
    }

    /**
     * Order matters: any active state becomes TRANSFERRING before errors are checked, ERROR splits
     * by source into FAILED for PC and RETRY for PHONE, and the rest, IDLE included, fall to IDLE.
     */
    private fun mapStatus(shareItem: ShareItem): FeedItemStatus {
        if (isInProgress(shareItem)) {
            return FeedItemStatus.TRANSFERRING
        } else
            if (isPcError(shareItem)) {
                return FeedItemStatus.FAILED
            } else
                if (isPhoneError(shareItem)) {
                    return FeedItemStatus.RETRY
                } else {
                    return FeedItemStatus.IDLE
                }
    }

    /**
     * Images and video map to THUMBNAIL, while text, audio and generic files map to GENERIC.
     */
    private fun mapType(shareItem: ShareItem): FeedItemType {
        when (shareItem.type) {
            ShareItem.ShareType.TEXT -> return FeedItemType.GENERIC
            ShareItem.ShareType.FILE_GENERIC -> return FeedItemType.GENERIC
            ShareItem.ShareType.FILE_AUDIO -> return FeedItemType.GENERIC
            ShareItem.ShareType.FILE_IMAGE -> return FeedItemType.THUMBNAIL
            ShareItem.ShareType.FILE_VIDEO -> return FeedItemType.THUMBNAIL
        }
    }

    @Suppress("ReturnCount")
    private fun getGifExtension(shareItem: ShareItem): String? {
        if (shareItem.type == ShareItem.ShareType.FILE_VIDEO) {
            return formatDuration(shareItem)
        }
        val fileName = getFileName(shareItem).uppercase(Locale.ROOT)
        if (fileName != GIF_EXTENSION) {
            return null
        }

        return GIF_EXTENSION
    }

    private fun getProgressFraction(shareItem: ShareItem): Float {
        // Turns a 0–100 percentage into a fraction, so 45 becomes 0.45.
        return shareItem.status.progress / 100.0f
    }

    @Suppress("MagicNumber")
    private fun formatDuration(shareItem: ShareItem): String? {
        return shareItem.extraData?.videoLength?.let { duration ->
            val hours = TimeUnit.MILLISECONDS.toHours(duration)
            val minutes = TimeUnit.MILLISECONDS.toMinutes(duration) - TimeUnit.HOURS.toMinutes(
                TimeUnit.MILLISECONDS.toHours(duration)
            )
            val seconds = TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(
                TimeUnit.MILLISECONDS.toMinutes(duration)
            )
            val timeString = if (hours == 0L) {
                String.format("%02d:%02d", minutes, seconds)
            } else {
                String.format("%02d:%02d:%02d", hours, minutes, seconds)
            }
            timeString
        }
    }

    private fun isPcError(shareItem: ShareItem): Boolean {
        return shareItem.status.state == ShareItem.ShareStatus.State.ERROR &&
            shareItem.source == ShareItem.Source.PC
    }

    private fun isPhoneError(shareItem: ShareItem): Boolean {
        return shareItem.status.state == ShareItem.ShareStatus.State.ERROR &&
            shareItem.source == ShareItem.Source.PHONE
    }

    /**
     * True for PENDING, DOWNLOADING, UPLOADING and SAVING.
     */
    private fun isInProgress(shareItem: ShareItem): Boolean {
        return shareItem.status.state != ShareItem.ShareStatus.State.IDLE &&
            shareItem.status.state != ShareItem.ShareStatus.State.ERROR
    }

    fun toFeedItem(shareItem: ShareItem): FeedItem {
        return FeedItem(
            shareItem.id,
            mapStatus(shareItem),
            mapType(shareItem),
            getStatusIcon(shareItem),
            getFileName(shareItem),
            shareItem.content,
            getGifExtension(shareItem),
            getProgressFraction(shareItem)
        )
    }

    fun toFeedItems(shareItemList: List<ShareItem>): List<FeedItem> {
        return shareItemList.map { toFeedItem(it) }
    }
}
