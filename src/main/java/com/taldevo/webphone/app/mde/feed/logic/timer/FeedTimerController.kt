/*
 * Runs one 30-second timeout on a main-looper Handler while the share item repository holds
 * pending items. setOnFeedTimerTimeout must be called first, because it builds the TimerRequest
 * and the Handler; until then, refreshPendingShareItemTimer and stopAllTimers do nothing. Each
 * refresh starts the timer if any item is pending, or removes it if none is. When the timer
 * expires, the listener's onTick runs.
 */
package com.taldevo.webphone.app.mde.feed.logic.timer

import android.os.Handler
import app.log.Logger2
import com.taldevo.webphone.renriTro.data.ShareItemRepository

/**
 * A class that is responsible to manage timer requests.
 */
class FeedTimerController(
    private val shareItemRepository: ShareItemRepository,
    private val feedTimerHandlerFactory: HandlerFactory
) {
    companion object {
        const val TAG = "FeedTimerController"

        private const val TIMEOUT_MS:Long = 30000
    }

    private var pendingTimer: TimerRequest? = null

    private var handler: Handler? = null

    private fun createPendingTimer(onFeedTimerTimeout: TimerListener) {
        pendingTimer = TimerRequest(
            TimerType.PendingShareItems,
            TIMEOUT_MS,
            onFeedTimerTimeout::onTick
        )
        // The handler maps each message's what code back to a TimerType and ignores unknown codes.
        handler = feedTimerHandlerFactory.createHandler { msg ->
            when (TimerType.fromCode(msg)) {
                TimerType.PendingShareItems -> {
                    pendingTimer?.onTimeout?.invoke()
                }
                else -> {
                }
            }
        }
    }

    private fun startTimer(timerRequest: TimerRequest) {
        Logger2.logDebug(TAG, "startTimer: $timerRequest")
        val code = timerRequest.type.code
        // Re-arming is refused while a message is still queued, so repeated refreshes don't push
        // the 30000 ms deadline back; after it fires, another refresh is needed to schedule it
        // again.
        if (handler?.hasMessages(code) == true) {
            Logger2.logDebug(TAG, "startTimer: aborted, the timer is already running")
            return
        }

        handler?.sendEmptyMessageDelayed(code, timerRequest.timeInMilliseconds)
    }

    private fun stopTimer(timerRequest: TimerRequest) {
        Logger2.logDebug(TAG, "stopTimer: $timerRequest")
        handler?.removeMessages(timerRequest.type.code)
    }

    fun refreshPendingShareItemTimer() {
        Logger2.logDebug(TAG, "handlePendingShareItemTimer")

        val stillPending = shareItemRepository.items2.any {
            it.isPending()
        }

        pendingTimer?.also {
            if (stillPending) {
                startTimer(it)
            } else {
                stopTimer(it)
            }
        }
    }

    fun setOnFeedTimerTimeout(onFeedTimerTimeout: TimerListener) {
        Logger2.logDebug(TAG, "setOnTimeout")
        createPendingTimer(onFeedTimerTimeout)
    }

    fun stopAllTimers() {
        Logger2.logDebug(TAG, "stopAllTimers")
        handler?.removeCallbacksAndMessages(null)
    }
}
