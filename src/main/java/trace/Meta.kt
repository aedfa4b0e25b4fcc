/*
 * Metadata trace record; phase defaults to "M", with string arguments.
 */
package trace

data class Meta(
    val name: String,
    val ph: String = "M",
    val pid: Int,
    val tid: Int,
    val args: Map<String, String>
)
