package feed.model

/**
 * How a feed cell draws its item: a thumbnail of the picture or video, or a generic file tile.
 */
enum class FeedItemType {
    GENERIC,
    THUMBNAIL,
}
