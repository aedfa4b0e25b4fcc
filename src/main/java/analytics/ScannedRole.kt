/*
 * Carries the role string that sendRole reports under the scannedRole key.
 */
package analytics

data class ScannedRole(val role: String) {
    override fun toString(): String = "Role(role=$role)"
}
