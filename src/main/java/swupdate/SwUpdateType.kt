package swupdate

/**
 * The update kind the settings' version row shows; None shows no update.
 */
enum class SwUpdateType {
    None,
    Suggested,
    Recommended,
    GoodToGo
}
