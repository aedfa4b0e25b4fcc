package network

/** Puts the network in its low-latency mode while a stream runs, and back afterwards. */
interface NetworkOptimizer {
    fun optimize()

    fun deoptimize()
}
