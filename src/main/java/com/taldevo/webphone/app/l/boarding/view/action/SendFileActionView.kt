/*
 * Draws a send-file action card with a title, description, icon, cancel button and a status strip
 * that slides in or out. setViewState is the main entry point. It sets the action's colors, texts
 * and enabled state, then hands off to applyState, which moves the status strip and fills its
 * progress bar, icon, reason link and percent text. Action, cancel and reason taps go to optional
 * lambdas. Status icon taps call an action on the SendFileActionsListener given to
 * setActionClickListener. XML attributes can also set the title, description and icon at
 * construction. The iconVisible field holds the state that both applyState and the first
 * post-layout placement use.
 */
package com.taldevo.webphone.app.l.boarding.view.action

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import com.intel.mde.R
import com.taldevo.webphone.R as WebphoneR
import databinding.SendFileActionBinding

class SendFileActionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyle, defStyleRes) {
    /**
     * Declared above the init block, so the binding exists when init reads attributes into it.
     */
    private val binding: SendFileActionBinding = inflateBinding()
    /**
     * Stays null until setActionClickListener runs; status icon taps do nothing while it is null.
     */
    private var actionsClickListener: SendFileActionsListener? = null
    /**
     * Starts false, so the first placement puts the status strip in its hidden position.
     */
    private var iconVisible = false

    init {
        // Places the strip without animation, and waits for layout when the strip's height is not
        // yet known.
        applyStatusWhenLaidOut()
        readAttributes(attrs, defStyle, defStyleRes)
    }

    private fun applyState(state: SendFileState) {
        // Kept for the post-layout placement, which follows status visibility like the slide below.
        iconVisible = state.isStatusVisible
        // When the status is hidden, only the slide happens, and the status children keep their
        // previous contents.
        animateStatusLayout(state.isStatusVisible)
        if (state.isStatusVisible) {
            binding.statusLayout.background = f.a.b(context, state.statusBackground)
            binding.statusProgressBar.visibility = if (state.isProgressBarVisible) VISIBLE else GONE
            // The second argument asks the progress bar to animate to the new value.
            binding.statusProgressBar.setProgress(state.progress, true)
            binding.statusTextView.text = context.getString(state.statusText)

            // Status icon image view + click listener
            binding.stateImageView.visibility = if (state.isStatusIconVisible) VISIBLE else GONE
            if (state.isStatusIconVisible) {
                binding.stateImageView.setImageResource(state.statusIcon)
                // The listener is replaced only when the icon is shown; otherwise the previous one
                // stays attached.
                setStatusIconClickListener(state.statusIconAction)
            }

            // Show reason link
            binding.showReasonTextView.visibility = if (state.isReasonVisible) VISIBLE else GONE

            // Progress percents text view
            binding.progressPercentTextView.visibility = if (state.isProgressPercentVisible) VISIBLE else GONE
            // The text is set even when the percent view is hidden, so it is current once the view
            // is shown again.
            binding.progressPercentTextView.text = formatProgress(state.progress)
        }
    }

    private fun formatProgress(percentage: Int): String {
        // The percentage fills the format resource, for example 42 for 42 percent.
        return context.getString(R.string.geneva_sending_progress_format, percentage)
    }

    /**
     * Visible gives 0. Hidden moves the strip up by its height minus the action radius, for
     * example a radius of 16px and a height of 56px give -40.
     */
    private fun computeTranslationY(iconVisible: Boolean): Int =
        if (iconVisible) {
            0
        } else {
            context.resources.getDimension(R.dimen.geneva_action_radius)
                .toInt() - binding.statusLayout.height
        }

    private fun inflateBinding(): SendFileActionBinding {
        val layoutInflater = LayoutInflater.from(context)
        return SendFileActionBinding.inflate(layoutInflater, this)
    }

    private fun readAttributes(attrs: AttributeSet?, defStyle: Int, defStyleRes: Int) {
        // Reads by index into the SendFileActionView styleable: 2 is the title, 0 the description
        // and 1 the icon. Missing attributes leave the layout's defaults in place.
        val a = context.obtainStyledAttributes(
            attrs, WebphoneR.styleable.SendFileActionView, defStyle,
            defStyleRes
        )
        a.getString(2)?.let { stringValue -> binding.titleTextView.text = stringValue }
        a.getString(0)?.let { stringValue -> binding.descriptionTextView.text = stringValue }
        a.getDrawable(1)?.let { drawable ->
            binding.iconImageView.setImageDrawable(drawable)
        }
        // TypedArray instances are pooled, so recycle must come after the last read.
        a.recycle()
    }

    private fun applyStatusWhenLaidOut() {
        val statusLayout = binding.statusLayout
        // A strip that is laid out with no pending layout has a valid height now; otherwise a
        // one-shot listener waits for the next layout pass and then removes itself.
        if (ViewCompat.isLaidOut(statusLayout) && !statusLayout.isLayoutRequested) {
            animateStatusLayout(iconVisible, false)
        } else {
            statusLayout.addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    p1: Int,
                    p2: Int,
                    p3: Int,
                    p4: Int,
                    p5: Int,
                    p6: Int,
                    p7: Int,
                    p8: Int
                ) {
                    view.removeOnLayoutChangeListener(this)
                    animateStatusLayout(iconVisible, false)
                }
            })
        }
    }

    private fun animateStatusLayout(iconVisible: Boolean, animated: Boolean = true) {
        val newY = computeTranslationY(iconVisible).toFloat()
        // Skipping when the strip is already at the target keeps repeated states from restarting
        // an animation.
        if (newY == binding.statusLayout.translationY) {
            return
        }
        if (animated) {
            val interpolator = androidx.interpolator.view.animation.b()
            binding.statusLayout.animate()
                .setInterpolator(interpolator)
                .translationY(newY)
        } else {
            // A running animation is cancelled so it cannot overwrite the translation set directly
            // on the next line.
            binding.statusLayout.animate().cancel()
            binding.statusLayout.translationY = newY
        }
    }

    /**
     * The receiver lambda is resolved against the listener at click time, so a listener set after
     * this call still gets the tap.
     */
    private fun setStatusIconClickListener(clickBlock: SendFileActionsListener.() -> Unit) {
        binding.stateImageView
            .setOnClickListener {
                actionsClickListener?.let { actionClickListener ->
                    clickBlock(actionClickListener)
                }
            }
    }

    fun setActionClickListener(actionsClickListener: SendFileActionsListener) {
        this.actionsClickListener = actionsClickListener
    }

    fun setActionListener(onStart: (() -> Unit)?) {
        // Null clears the click handler; otherwise any earlier handler is replaced.
        if (onStart == null) {
            binding.actionLayout.setOnClickListener(null)
        } else {
            binding.actionLayout.setOnClickListener { onStart() }
        }
    }

    fun setCancelClickListener(onCancel: (() -> Unit)?) {
        if (onCancel == null) {
            binding.cancelButton.setOnClickListener(null)
        } else {
            binding.cancelButton.setOnClickListener { onCancel() }
        }
    }

    fun setReasonClickListener(onShowReason: (() -> Unit)?) {
        if (onShowReason == null) {
            binding.showReasonTextView.setOnClickListener(null)
        } else {
            binding.showReasonTextView.setOnClickListener { onShowReason() }
        }
    }

    fun setViewState(state: SendFileState) {
        // Clickability and enabled state both follow isActionEnabled, so a disabled action ignores
        // taps.
        binding.actionLayout.apply {
            isClickable = state.isActionEnabled
            isEnabled = state.isActionEnabled
        }
        // The tint goes onto the layout's existing background drawable and needs the resolved
        // color, not the resource id.
        binding.actionLayout.background.setTint(context.getColor(state.actionBackgroundColor))
        binding.titleTextView.text = context.getString(state.title)
        binding.descriptionTextView.text = context.getString(state.description)
        binding.iconImageView.setImageResource(state.icon)
        binding.titleTextView.setTextColor(context.getColor(state.titleColor))
        binding.descriptionTextView.setTextColor(context.getColor(state.descriptionColor))

        // Cancel button
        binding.cancelButton.visibility = if (state.isCancelVisible) VISIBLE else GONE

        // Apply current state
        applyState(state)
    }
}
