package com.taldevo.webphone.renriTro.view.badge

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.taldevo.utils.CoroutineUtils
import databinding.ScrollBadgeViewBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class ScrollBadgeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private var hideButtonJob: Job? = null
    private val binding = ScrollBadgeViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var badgeCount: Int = 0

    /**
     * Zero or negative hides the badge and turns the button off. 1 to 98 updates the text. At 99
     * or above the text keeps its last value, but the count is still stored, so hasBadge() is
     * true.
     */
    fun setBadgeAmount(amount: Int) {
        this.badgeCount = amount

        if (amount <= 0) {
            binding.scrollBadgeTv.visibility = View.GONE
            binding.scrollBadgeBg.visibility = View.GONE
            setScrollVisiblility(false)
        } else if (amount < MAX_DISPLAY_COUNT) {
            binding.scrollBadgeTv.text = "$amount"
        }
    }

    fun setScrollToTopVisibility(shouldBeVisible: Boolean) {
        if (shouldBeVisible) {
            setScrollVisiblility(true)
            hideButtonTask()
        } else {
            setScrollVisiblility(false)
        }
    }

    private fun hideButtonTask() {
        // Cancelling first leaves only the newest timer alive, so each show restarts the 3-second
        // countdown.
        hideButtonJob?.cancel()
        hideButtonJob =
            CoroutineUtils.launchCoroutine {
                delay(SCROLL_HIDE_DELAY_MS)
                // After the delay the button stays visible only while there is a badge
                setScrollVisiblility(hasBadge())
            }
    }

    /**
     * Read when the delay ends, so it reflects the count at hide time, not when the timer started.
     */
    private fun hasBadge(): Boolean = badgeCount > 0

    private fun setScrollVisiblility(visible: Boolean) {
    }

    companion object {
        private const val SCROLL_HIDE_DELAY_MS = 3000L
        private const val MAX_DISPLAY_COUNT = 99
    }
}
