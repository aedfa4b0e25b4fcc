package feed.model

/**
 * What a feed cell shows for its item: in transfer, failed on the PC's side, failed on the phone's
 * side (the user can retry it), or done.
 */
enum class FeedItemStatus {
    IDLE,
    TRANSFERRING,
    FAILED,
    RETRY,
}
