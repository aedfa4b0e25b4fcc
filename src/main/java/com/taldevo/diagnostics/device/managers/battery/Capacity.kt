package com.taldevo.diagnostics.device.managers.battery

/**
 * value is 0 when the battery service is unavailable.
 */
data class Capacity(
    /**
     * The value of the charge capacity.
     */
    val value: Long,
    /**
     * The unit of the charge capacity.
     */
    val unit: CapacityUnit,
)
