/*
 * Shows a fixed row of seven step indicators and maps the onboarding state onto them. Steps not
 * flagged as shown are dropped, the remaining steps fill the indicators in order, and any leftover
 * indicators are hidden.
 */
package com.taldevo.webphone.app.l.boarding.onboarding.step

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.internal.StabilityInferred
import com.taldevo.webphone.services.onboarding.legacy.OnboardingState
import com.taldevo.webphone.utils.LocaleUtils
import databinding.OnboardingProgressBinding

@StabilityInferred(parameters = 0)
class OnboardingProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val binding =
        OnboardingProgressBinding.inflate(LayoutInflater.from(context), this, true)

    private val steps = ArrayList<OnboardingStepView>()

    init {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        steps += binding.step1
        steps += binding.step2
        steps += binding.step3
        steps += binding.step4
        steps += binding.step5
        steps += binding.step6
        steps += binding.step7

        // Mirror the step order for right-to-left layouts
        if (LocaleUtils().isRtl(context)) {
            steps.reverse()
        }
    }

    fun setProgressState(state: OnboardingState) {
        // For example, with four shown steps, list indices 0 to 3 are visible and 4 to 6 are GONE;
        // in a right-to-left layout those first four entries are step7 down to step4. Any shown
        // step after the seventh gets no indicator.
        val shownSteps = state.steps.filter { it.isShown }

        steps.forEachIndexed { index, step ->
            if (index < shownSteps.size) {
                step.visibility = VISIBLE
                val current = shownSteps[index]
                // The highlight comes from whether the state treats this step's icon set as the
                // current one.
                step.showIcon(
                    current,
                    state.isCurrent(current.icons)
                )
            } else {
                step.visibility = GONE
            }
        }
    }
}
