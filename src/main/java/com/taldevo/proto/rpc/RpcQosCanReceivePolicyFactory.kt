/*
 * Builds a threshold-based can-receive policy over a fresh PendingDataAccumulator, using either
 * the default 20 MiB and 100 MiB bounds or low and high thresholds from the caller.
 */
package com.taldevo.proto.rpc

object RpcQosCanReceivePolicyFactory {
    fun create(
        setCanReceive: (Boolean) -> Unit
    ): IPendingDataAccumulator {
        return RpcQosCanReceivePolicy(
            PendingDataAccumulator(),
            setCanReceive
        )
    }

    fun create(
        setCanReceive: (Boolean) -> Unit,
        lowThresh: Long,
        highThresh: Long
    ): IPendingDataAccumulator {
        return RpcQosCanReceivePolicy(
            PendingDataAccumulator(),
            setCanReceive,
            lowThresh,
            highThresh
        )
    }
}
