/*
 * Draws one onboarding page onto an inflated layout. render shows and fills each part that the
 * page's content provides, and hides with GONE each part it leaves null. It then passes the
 * overall state to the progress strip and logs the page through its tracker. Each call resets the
 * container children and the action listener, so the same view can be rendered again for page
 * after page.
 */
package com.taldevo.webphone.app.l.boarding.onboarding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import com.taldevo.webphone.services.onboarding.legacy.OnboardingState
import com.taldevo.webphone.utils.ReleaseGate
import databinding.BoardingMainBinding

@StabilityInferred(parameters = 0)
class BoardingMainView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {
    private val binding: BoardingMainBinding =
        BoardingMainBinding.inflate(LayoutInflater.from(context), this, true)

    private var navigator: OnboardingNavigator? = null

    fun render(state: OnboardingState, page: OnboardingPage) {
        val content = page.content
        binding.burgerBtn.visibility = if (content.isBurgerVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // A null icon resource hides the image, so the previous page's drawable does not stay on
        // screen.
        content.iconRes?.let { image ->
            binding.image.visibility = VISIBLE
            binding.image.setImageDrawable(ContextCompat.getDrawable(context, image))
        } ?: run {
            binding.image.visibility = GONE
        }

        // Title and subtitle are hidden while the gate is active
        content.titleRes?.takeIf { !ReleaseGate.shouldHideHeaders() }?.let { title ->
            binding.title.visibility = VISIBLE
            binding.title.setText(title)
        } ?: run {
            // This branch runs both when the page has no title and when the gate asks for headers
            // to be hidden.
            binding.title.visibility = GONE
        }

        content.subtitleRes?.takeIf { !ReleaseGate.shouldHideHeaders() }?.let { subtitle ->
            binding.subtitle.visibility = VISIBLE
            binding.subtitle.setText(subtitle)
        } ?: run {
            binding.subtitle.visibility = GONE
        }

        // The state is passed even while the strip is hidden, so it is already up to date if a
        // later page shows it.
        binding.progress.setProgressState(state)
        if (content.isProgressVisible) {
            binding.progress.visibility = VISIBLE
        } else {
            binding.progress.visibility = GONE
        }

        content.textRes?.let { text ->
            binding.text.visibility = VISIBLE
            binding.text.setText(text)
        } ?: run {
            binding.text.visibility = GONE
        }

        content.bodyHtml?.let { text ->
            binding.htmlText.visibility = VISIBLE
            binding.htmlText.setTextHtml(text)
        } ?: run {
            binding.htmlText.visibility = GONE
        }

        // Clearing first detaches a view added by an earlier render, so the same view can be added
        // again without addView failing because the child already has a parent.
        binding.topContainer.removeAllViews()
        content.topView?.let { content ->
            binding.topContainer.addView(content)
        }

        binding.bottomContainer.removeAllViews()
        content.bottomView?.let { footer ->
            binding.bottomContainer.addView(footer)
        }

        content.onActionClick?.let { action ->
            binding.actionButton.setOnClickListener(action)
        } ?: run {
            // Without this reset, a page with no action would keep the click handler of the page
            // shown before it.
            binding.actionButton.setOnClickListener(null)
        }

        // Tracking runs on every render call, so rendering the same page twice records it twice.
        page.tracker.track()
    }

    fun setNavigation(navigator: OnboardingNavigator) {
        this.navigator = navigator
    }

    fun getBurgerButton(): View {
        return binding.burgerBtn
    }
}
