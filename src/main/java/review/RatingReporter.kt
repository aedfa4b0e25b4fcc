package review

import android.app.Activity
import app.lifecycle.PromptItem
import app.log.Logger2
import com.google.android.play.core.review.ReviewManagerFactory

/**
 * The rate-us prompt of the activity in front: Google Play's in-app review. Play decides whether
 * the review card is really shown; the flow's end says nothing about what the user chose.
 */
class RatingReporter(private val activity: Activity) : PromptItem {

    override fun show() {
        val reviewManager = ReviewManagerFactory.create(activity)
        reviewManager.requestReviewFlow().addOnCompleteListener { request ->
            if (request.isSuccessful) {
                reviewManager.launchReviewFlow(activity, request.result)
                    .addOnCompleteListener { Logger2.logDebug(TAG, "review flow done") }
            } else {
                Logger2.logWarn(TAG, "review flow not available: ${request.exception}")
            }
        }
    }

    companion object {
        private const val TAG = "RatingReporter"
    }
}
