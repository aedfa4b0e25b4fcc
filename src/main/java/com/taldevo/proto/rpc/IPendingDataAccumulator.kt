package com.taldevo.proto.rpc

/**
 * Tracks a running total of pending data and reports each change.
 */
interface IPendingDataAccumulator {
    fun addPendingData(amount: Long)

    fun decreasePendingData(amount: Long)

    /**
     * callback when amount changes
     */
    var changed: Runnable

    /**
     * get pending amount
     */
    val amount: Long
}
