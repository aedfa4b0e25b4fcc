/*
 * Holds one launcher app's identity and install time, plus CPU usage and an optional permission
 * list, both mutable so they can be filled in after construction.
 */
package app.info2

data class AppInfo(
    val uid: Int = 0,
    val name: String = "",
    val packageName: String = "",
    val mainActivity: String = "",
    val isSystem: Boolean = false,
    val installDate: Long = 0,
    var cpuUsage: Long = 0,
    var listOfPermissions:ArrayList<PermissionInfo>? = null
) {
    /**
     * False both when the list is null and when it is empty.
     */
    fun hasPermissions(): Boolean =
        listOfPermissions != null && listOfPermissions!!.isNotEmpty()

    override fun toString(): String =
        "App(uid=$uid, name=$name, packageName=$packageName, mainActivity=$mainActivity, isSystem=$isSystem" +
            ", installDate=$installDate, cpuUsage=$cpuUsage, listOfPermissions=$listOfPermissions)"
}
