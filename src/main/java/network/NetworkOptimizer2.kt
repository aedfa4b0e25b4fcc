/*
 * Implements NetworkOptimizer by handing both calls to a NetworkTuner created once in init:
 * optimize passes true to the tuner's optimize, and deoptimize calls restore.
 */
package network

import android.content.Context
import app.log.Logger2

class NetworkOptimizer2(context: Context) : NetworkOptimizer {
    private val networkTuner: NetworkTuner

    override fun deoptimize() {
        Logger2.logDebug("NetworkOptimizer","deoptimize")
        networkTuner.restore()
    }

    override fun optimize() {
        Logger2.logDebug("NetworkOptimizer","optimize")
        networkTuner.optimize(true)
    }

    companion object {
        private const val LOG_TAG = "NetworkOptimizer"
    }

    init {
        networkTuner = NetworkTuner(context)
    }
}
