/*
 * Draws one round step indicator whose image follows the step's status, or shows its selected icon
 * when highlighted. A drawable from the view's styleable attributes supplies the first image. Each
 * size change installs an outline provider that insets a circle by a fixed margin.
 */
package com.taldevo.webphone.app.l.boarding.onboarding.step

import android.content.Context
import android.graphics.Outline
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import com.taldevo.webphone.R
import com.taldevo.webphone.services.onboarding.legacy.OnboardingStep
import onboarding.StepStatus
import databinding.OnboardingStepBinding

@StabilityInferred(parameters = 0)
class OnboardingStepView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val binding =
        OnboardingStepBinding.inflate(LayoutInflater.from(context), this, true)
    private val root: View = binding.root
    /**
     * Converts two density-independent pixels to device pixels, truncated by toInt; at density 2.0
     * this gives 4 px.
     */
    private val radius =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            2f,
            resources.displayMetrics
        ).toInt()

    private var icon: Drawable? = null

    init {
        // The inflated root's outline is used until the first size change replaces it.
        outlineProvider = root.outlineProvider
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(
                it,
                R.styleable.OnboardingStepView
            )

            // Index 0 is the first attribute of the OnboardingStepView styleable; getDrawable
            // returns null when that attribute is not set.
            icon = typedArray.getDrawable(0)
            binding.stepImage.setImageDrawable(icon)

            // The TypedArray must be recycled once it has been read, and nothing may use it after
            // this call.
            typedArray.recycle()
        }
    }

    fun showIcon(step: OnboardingStep, highlighted: Boolean) {
        // The highlight takes precedence over the status, so the current step shows its selected
        // icon whatever its status is.
        if (highlighted) {
            binding.stepImage.setImageDrawable(
                ContextCompat.getDrawable(context, step.icons.selectedIcon)
            )
        } else {
            when (step.status) {
                StepStatus.Accepted -> binding.stepImage.setImageDrawable(
                    ContextCompat.getDrawable(context, step.icons.acceptedIcon)
                )

                StepStatus.Default -> binding.stepImage.setImageDrawable(
                    ContextCompat.getDrawable(context, step.icons.defaultIcon)
                )

                StepStatus.Skipped -> binding.stepImage.setImageDrawable(
                    ContextCompat.getDrawable(context, step.icons.skippedIcon)
                )

                StepStatus.Declined -> binding.stepImage.setImageDrawable(
                    ContextCompat.getDrawable(context, step.icons.declinedIcon)
                )
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Clip to a circle inset by the radius, sized from the new height
        outlineProvider = object : ViewOutlineProvider() {
            // For example, with h at 40 and radius at 4, the oval spans 4 to 36 on both axes,
            // giving a 32 px circle; the height sets the extent of both axes.
            override fun getOutline(view: View?, outline: Outline) {
                outline.setOval(
                    radius,
                    radius,
                    h - radius,
                    h - radius
                )
            }
        }
    }
}
