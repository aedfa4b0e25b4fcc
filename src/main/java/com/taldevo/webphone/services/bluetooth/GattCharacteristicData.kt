package com.taldevo.webphone.services.bluetooth

/**
 * UUID and operation type of a GATT characteristic.
 */
data class GattCharacteristicData(val uuid: String, val operation: Operation) {

    /**
     * Each instance holds one operation, so a characteristic used two ways needs two entries.
     */
    enum class Operation {
        Read,
        Write,
        Indicate,
        Notify,
    }
}
