/*
 * Editable text field that turns matching text into clickable links using a Linkify mask read from
 * XML, with web URLs as the default. Links are applied once for the initial text and again after
 * every edit. This only happens while the text stays within the length limit.
 */
package com.taldevo.webphone.utils

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class EditTextLink @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {
    init {
        val typedArray = context.theme.obtainStyledAttributes(attrs, com.taldevo.webphone.R.styleable.EditTextLink, 0, 0)
        // The same mask is passed to setAutoLinkMask and to every later Linkify call.
        val autoLinkMask = typedArray.getInt(0, Linkify.WEB_URLS)

        setLinksClickable(true)
        setAutoLinkMask(autoLinkMask)
        movementMethod = LinkMovementMethod.getInstance()

        applyLinks(text.toString(), autoLinkMask)

        this.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    s?.let {
                        this@EditTextLink.applyLinks(s.toString(), autoLinkMask)
                    }
                }
            },
        )
    }

    /**
     * Only the length of text is checked here, because Linkify.addLinks works on the view's own
     * current text. With the limit of 1500, a 1501-character text is not passed to Linkify at all.
     */
    private fun applyLinks(
        text: String,
        autoLinkMask: Int,
    ) {
        if (text.length <= MAX_LINKIFY_LENGTH) {
            Linkify.addLinks(this, autoLinkMask)
        }
    }

    companion object {
        // Texts longer than this are not linkified
        private const val MAX_LINKIFY_LENGTH = 1500
    }
}
