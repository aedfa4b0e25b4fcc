package analytics

/**
 * How a permission request ended.
 */
enum class PermissionResult(val value: String) {
    Accepted("accepted"),
    AutoApproved("auto approved"),
    Denied("denied")
}
