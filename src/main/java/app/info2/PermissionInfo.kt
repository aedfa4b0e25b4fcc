/*
 * Records one permission's detection flag, state code from the constants below, type and extra
 * details.
 */
package app.info2

data class PermissionInfo(
    val detected: Boolean, 
    val state: Int,
    val type: PermissionType, 
    val additionalInfo: HashMap<String, Any> = HashMap() 
) {

    companion object {
        const val STATE_UNKNOWN = 0
        const val STATE_DENIED = 1
        const val STATE_GRANTED = 2
    }
}
