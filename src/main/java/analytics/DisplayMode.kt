package analytics

/**
 * The display theme reported with a display change.
 */
enum class DisplayMode(val value: String) {
    Dark("dark"),
    Light("light"),
    SystemDark("system dark"),
    SystemLight("system light")
}
