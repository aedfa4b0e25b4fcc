package app.transfer.metrics

import org.apache.commons.math3.stat.descriptive.moment.StandardDeviation
import timing.Quantity
import kotlin.math.max

class TransferSpeedTracker(private val startTime: Long) {

    data class State(
        val elapsedTime: Long,
        val lastSegmentSpeed: Quantity,
        val totalSpeed: Quantity,
        val maxSpeed: Quantity,
        val deviationSpeed: Quantity,
        val transferredBytes: Quantity,
        val fileSize: Quantity,
    )

    companion object {
        const val MILLIS_PER_SECOND = 1_000
        const val MIN_UPDATE_INTERVAL_MS = 2_000
    }

    private var lastUpdateTime = startTime
    private var lastTransferredBytes = 0L
    private var fileSize = 0L // bytes

    private var transferredBytes = 0L // bytes
    private var currentSpeed = 0L
    private var maxSpeed = 0L
    private val decimalFactory = Quantity()
    private var speedStatistics = StandardDeviation(false)

    fun update(
            currentTransferredBytes: Long,
            fileToSendSize: Long,
            updateTime: Long,
    ): Boolean {
        fileSize = fileToSendSize
        transferredBytes = currentTransferredBytes
        val timeDelta = updateTime - lastUpdateTime
        // Calls less than 2000 ms after the last accepted update return false and leave the speeds
        // unchanged. The byte counts and size set above are still kept, so snapshot shows them.
        if (timeDelta < MIN_UPDATE_INTERVAL_MS) {
            return false
        }
        val segmentSeconds = toSeconds(timeDelta)
        // For example, 6,000,000 new bytes over 3000 ms is 3.0 s, giving 2,000,000 bytes per
        // second. toLong truncates any fraction.
        currentSpeed = ((transferredBytes - lastTransferredBytes) / segmentSeconds).toLong()
        maxSpeed = max(currentSpeed, maxSpeed)
        speedStatistics.increment(currentSpeed.toDouble())
        lastTransferredBytes = transferredBytes
        // This sets lastUpdateTime to updateTime, so the next segment starts exactly where this
        // one ended.
        lastUpdateTime += timeDelta

        return true
    }

    fun updateTotals(transferredBytes: Long, fileSize: Long, lastUpdateTime: Long, includeSpeeds: Boolean) {
        // the tracker should behave as if it received an update from the start time to lastUpdateTime.
        // to do this we set the transferredBytes, fileSize and lastUpdateTime to the params.
        if (includeSpeeds) { // else, the transferred bytes are kept as they are.
            this.transferredBytes = transferredBytes
        }
        this.lastUpdateTime = lastUpdateTime
        this.fileSize = fileSize

        // update the speeds once (the current speed becomes the average speed from the start till now as if it was a single segment of the window)
        currentSpeed = averageSpeed()
        maxSpeed = max(currentSpeed, maxSpeed)

        // dont touch speedStatistics - don't add a single value for the average all over again.
    }

    fun snapshot(): State {
        return State(
                elapsedTime(),
                decimalFactory.of(currentSpeed),
                decimalFactory.of(averageSpeed()),
                decimalFactory.of(maxSpeed),
                decimalFactory.of(speedStatistics.result.toLong()),
                decimalFactory.of(transferredBytes),
                decimalFactory.of(fileSize)
        )
    }

    /**
     * This measures up to the last accepted update, not to the latest call.
     */
    private fun elapsedTime() = lastUpdateTime - startTime

    private fun averageSpeed(): Long {
        // With zero elapsed time no speed can be measured yet, so 0 is reported.
        if (elapsedTime() == 0L) {
            return 0L
        }
        return (transferredBytes / toSeconds(elapsedTime())).toLong()
    }

    private fun toSeconds(millis: Long): Double = millis.toDouble() / MILLIS_PER_SECOND
}
