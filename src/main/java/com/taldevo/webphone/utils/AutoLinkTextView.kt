/*
 * Editable text view that makes matches of an attribute-chosen link mask clickable at construction
 * and after every edit, but only while the text is at most 1500 characters.
 */
package com.taldevo.webphone.utils

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.taldevo.webphone.R

/*
AutoLink Text view Class.
Auto linking
*/
class AutoLinkTextView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : AppCompatEditText(context, attributeSet) {

    init {
        // Inside run, text and the setters resolve to this view, not the attribute array; a
        // missing autoLinkMask attribute means web URLs.
        context.theme.obtainStyledAttributes(attributeSet, R.styleable.AutoLinkTextView, 0, 0).run {
            val autoLinkMask = getInt(R.styleable.AutoLinkTextView_autoLinkMask, Linkify.WEB_URLS)
            setLinksClickable(true)
            setAutoLinkMask(autoLinkMask)
            movementMethod = LinkMovementMethod.getInstance()
            // Links the initial text once, since the watcher only reacts to later edits.
            linkifyIfShort(text.toString(), autoLinkMask)
            addTextChangedListener (
                object: TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        s?.let {
                            linkifyIfShort(it.toString(), autoLinkMask)
                        }
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        }
    }

    companion object {
        private const val MAX_LINKIFY_LENGTH = 1500
    }

    /**
     * Text of 1500 characters is linkified; at 1501 the call is skipped and existing link spans
     * stay.
     */
    private fun linkifyIfShort(s: String, autoLinkMask: Int) {
        if (s.length <= MAX_LINKIFY_LENGTH)
            Linkify.addLinks(this, autoLinkMask)
    }
}
