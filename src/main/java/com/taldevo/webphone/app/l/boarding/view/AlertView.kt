/*
 * Shows an alert with a title, a message and an icon, and places the icon horizontally over a
 * separate warning view that works as its toggle. setType fills the title and message from an
 * AlertType. setWarningView links the two views: layout changes of the warning view re-center the
 * icon, and taps on it show or hide the alert. Layout changes of this view re-center the icon as
 * well. Show and hide calls change visibility inside CoroutineUtils.launch blocks.
 */
package com.taldevo.webphone.app.l.boarding.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.annotation.StringRes
import com.taldevo.utils.CoroutineUtils
import com.taldevo.utils.ViewUtils
import databinding.AlertViewBinding

class AlertView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {
    /**
     * Inflated with attachToParent true, so the bound children live directly inside this layout.
     */
    private val binding = AlertViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var lastAlertType: AlertType? = null
    private var alertVisible = false
    private var messageVisible = false

    init {
        hideAlertButton()
        // Starts collapsed, so the alert container and icon stay hidden until showAlert runs or
        // the warning view is tapped.
        hideAlert()
    }

    /**
     * Anchor for the icon's horizontal position and the tap target that toggles the alert.
     */
    private var warningView: View? = null
    /**
     * Kept so the listener can be removed from the old view when setWarningView gets a new one.
     */
    private var warningViewLayoutListener: OnLayoutChangeListener? = null

    private fun setMessage(message: String) {
        binding.messageTextView.text = message
    }

    fun setType(alertType: AlertType) {
        // Recorded for getLastAlertType before the strings are resolved against this view's
        // context.
        lastAlertType = alertType
        val titleString = alertType.title
        setTitle(titleString.asString(context))
        val messageString = alertType.message
        setMessage(messageString.asString(context))
    }

    private fun setTitle(title: String) {
        binding.titleTextView.text = title
    }

    fun setWarningView(view: View) {
        // The old view loses its listener and click handler first, so it no longer moves the icon
        // or toggles the alert.
        warningViewLayoutListener?.let { listener ->
            warningView?.let { ViewUtils.removeLayoutListener(it, listener) }
        }
        warningView?.setOnClickListener(null)
        warningView = view
        warningViewLayoutListener = ViewUtils.addLayoutListener(view) { layoutView: View -> centerAlertOver(layoutView) }
        warningView?.setOnClickListener(buttonClickListener)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // The icon offset is relative to this view's x, so a change in this view's bounds needs a
        // new centering.
        if (changed) {
            val warningView = warningView ?: return
            centerAlertOver(warningView)
        }
    }

    /**
     * Before measuring, widths are 0, and centering would use a wrong icon width.
     */
    private val isMeasured: Boolean
        get() = width != 0 && warningView?.width != 0

    // Horizontally centers the alert icon over the warning view.
    private fun centerAlertOver(warningView: View) {
        if (!isMeasured) {
            return
        }
        // The difference of the two location values gives the warning view's x relative to this
        // view.
        val warningViewX = ViewUtils.getLocationX(warningView) - ViewUtils.getLocationX(this)
        // For example, x 100, warning width 48 and icon width 24 give 100 + (48 - 24) / 2 = 112.
        val newX = warningViewX + (warningView.width - binding.alertIconView.width) / 2
        // A negative offset keeps the previous translation, for example when the icon is wider
        // than a warning view at x 0.
        if (newX < 0) {
            return
        }
        binding.alertIconView.translationX = newX.toFloat()
    }

    fun setButtonText(@StringRes stringId: Int) {
        binding.actionButton.text = binding.actionButton.context.getString(stringId)
    }

    fun setButtonClickListener(onClick: () -> Unit) {
        // Replaces any listener set earlier on the action button.
        binding.actionButton.setOnClickListener { onClick() }
    }

    fun hideAlertButton() {
        CoroutineUtils.launch {
            warningView?.visibility = GONE
        }
    }

    fun showAlertButton() {
        CoroutineUtils.launch {
            warningView?.visibility = VISIBLE
        }
    }

    fun showAlert() {
        CoroutineUtils.launch {
            binding.alertContainer.visibility = VISIBLE
            binding.alertIconView.visibility = VISIBLE
        }
    }

    /**
     * Toggles from the container's current visibility, so each tap on the warning view flips the
     * alert.
     */
    private val buttonClickListener = OnClickListener {
        if (binding.alertContainer.visibility == VISIBLE) {
            hideAlert()
        } else {
            showAlert()
        }
    }

    fun hideAlert() {
        CoroutineUtils.launch {
            binding.alertContainer.visibility = GONE
            binding.alertIconView.visibility = GONE
        }
    }

    fun setAlertVisible(alertVisible: Boolean) {
        // Only records the value returned by isAlertVisible; showAlert and hideAlert set the
        // visibility that is shown.
        this.alertVisible = alertVisible
    }

    fun setMessageVisible(messageVisible: Boolean) {
        this.messageVisible = messageVisible
    }

    fun getLastAlertType(): AlertType? {
        return lastAlertType
    }

    fun isAlertVisible(): Boolean {
        return alertVisible
    }

    fun isMessageVisible(): Boolean {
        return messageVisible
    }
}
