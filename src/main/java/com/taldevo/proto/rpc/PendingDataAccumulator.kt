/*
 * Keeps a running count of pending data in an AtomicLong and runs the changed callback after every
 * add or decrease, even when the total did not move.
 */
package com.taldevo.proto.rpc

import java.util.concurrent.atomic.AtomicLong

class PendingDataAccumulator : IPendingDataAccumulator {
    override var changed: Runnable = Runnable { }
    private val pendingAmount = AtomicLong(0)

    private fun notifyAmount() {
        changed.run()
    }

    override fun addPendingData(amount: Long) {
        pendingAmount.getAndAdd(amount)
        notifyAmount()
    }

    override fun decreasePendingData(amount: Long) {
        // The count is clamped at zero: 5 pending minus 8 gives -3, which is reset to 0.
        if (pendingAmount.addAndGet(amount * -1) < 0) {
            pendingAmount.set(0)
        }
        notifyAmount()
    }

    override val amount: Long
        get() = pendingAmount.get()

    companion object {
        const val TAG = "PendingDataAccumulator"
    }
}
