/*
 * Immutable record of one feed entry, which MapShareItemToFeedItem fills field by field from a
 * ShareItem.
 */
package feed.model

data class FeedItem(
    val id: Int,
    val status: FeedItemStatus,
    val type: FeedItemType,
    val name: Pair<Int?, String>,
    val extension: String,
    val thumbnail: String?,
    val tag: String?,
    val progress: Float
)
