package device

/**
 * What the pairing policy needs to know about this device.
 */
interface DeviceInfo {
    /**
     * Screen diagonal in inches.
     */
    fun screenSize(): Float

    /**
     * True when the device can place calls (it has telephony).
     */
    fun isTelephony(): Boolean
}
