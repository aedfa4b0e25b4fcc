/*
 * A permission name with grant and protection filters, both defaulting to ALL.
 */
package app.info

class PermissionInfo(
    val name: String = "",
    val granted: PermissionFilter = PermissionFilter.ALL,
    val protection: ProtectionLevel = ProtectionLevel.ALL,
)
