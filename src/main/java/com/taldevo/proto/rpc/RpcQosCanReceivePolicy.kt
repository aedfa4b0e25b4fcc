/*
 * Adds hysteresis-based flow control to a pending-data accumulator. It hooks the inner
 * accumulator's changed callback, so after each add or decrease, calc checks the total against two
 * thresholds and reports any flip of the can-receive flag through setCanReceive. Receiving starts
 * allowed, is turned off at or above the high threshold, and is turned back on only at or below
 * the low one.
 */
package com.taldevo.proto.rpc

import app.log.Logger2
import java.util.concurrent.atomic.AtomicBoolean

class RpcQosCanReceivePolicy(
    private val pendingDataAccumulator: IPendingDataAccumulator,
    private val setCanReceive: (Boolean) -> Unit,
    private val lowAmountThreshold: Long = LOW_AMOUNT_THRESHOLD_BYTES,
    private val highAmountThreshold: Long = HIGH_AMOUNT_THRESHOLD_BYTES
) : IPendingDataAccumulator {
    init {
        Logger2.logDebug(
            TAG,
            "low threshold: $lowAmountThreshold high threshold: $highAmountThreshold"
        )
        pendingDataAccumulator.changed = Runnable { calc() }
    }

    private val canReceiveState = AtomicBoolean(true)

    @Synchronized
    private fun calc() {
        val currentReceiveState = canReceiveState.get()
        // With the defaults of 20 MiB and 100 MiB, reaching 100 MiB reports false, dropping to 50
        // MiB reports nothing, and dropping to 20 MiB reports true.
        if (!canReceiveState.get() && pendingDataAccumulator.amount <= lowAmountThreshold) {
            canReceiveState.set(true)
        } else if (canReceiveState.get() && pendingDataAccumulator.amount >= highAmountThreshold) {
            canReceiveState.set(false)
        }
        if (currentReceiveState != canReceiveState.get()) {
            setCanReceive(canReceiveState.get())
        }
    }

    override fun addPendingData(amount: Long) {
        pendingDataAccumulator.addPendingData(amount)
    }

    override fun decreasePendingData(amount: Long) {
        pendingDataAccumulator.decreasePendingData(amount)
    }

    /**
     * Assigning changed here replaces the calc hook installed in init, so the thresholds are no
     * longer evaluated.
     */
    override var changed: Runnable
        get() = pendingDataAccumulator.changed
        set(value) {
            pendingDataAccumulator.changed = value
        }

    override val amount: Long get() = pendingDataAccumulator.amount

    companion object {
        private const val TAG = "RpcQosCanReceivePolicy"
        private val HIGH_AMOUNT_THRESHOLD_BYTES = 100 * 1024 * 1024L
        private val LOW_AMOUNT_THRESHOLD_BYTES = 20 * 1024 * 1024L
    }
}
