package swupdate

/** The update state shown on the settings version row. */
enum class SwUpdateType {
    None,
    GoodToGo,
    Suggested,
    Recommended,
}
