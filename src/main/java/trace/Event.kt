/*
 * One trace record: name, category, phase, timestamp, process and thread ids.
 */
package trace

data class Event(
    val name: String,
    val cat: String,
    val ph: String,
    val ts: Long,
    val pid: Int,
    val tid: Int,
    val id: Int? = null
)
