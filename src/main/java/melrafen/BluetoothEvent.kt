/*
 * Holds one link change as an immutable record: the device address, whether it connected or
 * disconnected, and the transport. Equality covers all three fields, and the getters expose the
 * private properties.
 */
package melrafen

data class BluetoothEvent(
    private val address: String,
    private val type: EventType,
    private val link: LinkType
) {
    fun computeAddress(): String {
        return address
    }

    fun getLinkType(): LinkType {
        return link
    }

    fun getEventType(): EventType {
        return type
    }

    override fun toString(): String {
        return "Event(address=$address, type=$type, link=$link)"
    }

    enum class LinkType { Ble, Bluetooth, Unknown }
    enum class EventType { Connected, Disconnected, Unknown }
}
