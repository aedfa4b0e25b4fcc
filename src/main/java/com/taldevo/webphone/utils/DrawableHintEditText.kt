/*
 * Edit text whose background swaps between two attribute-supplied drawables depending on whether
 * it holds text; if either drawable is missing, the background is left alone and no watcher is
 * added.
 */
package com.taldevo.webphone.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.taldevo.webphone.R

/*
Drawable Hint Edit Text Class
*/
class DrawableHintEditText @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : AppCompatEditText(context, attributeSet) {

    private val emptyDrawable: Drawable?
    private val filledDrawable: Drawable?

    init {
        val attributes = context.theme.obtainStyledAttributes(attributeSet, R.styleable.DrawableHintEditText, 0, 0)
        emptyDrawable = attributes.getDrawable(R.styleable.DrawableHintEditText_emptyDrawable)
        filledDrawable = attributes.getDrawable(R.styleable.DrawableHintEditText_filledDrawable)

        if (emptyDrawable != null && filledDrawable != null) {
            // Sets the starting background before any edit; here only null or zero-length text
            // counts as empty.
            setBackgroundForState(text.isNullOrEmpty())
            addTextChangedListener (object: TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // After each edit, whitespace-only text also counts as empty, so "  " shows
                    // emptyDrawable.
                    setBackgroundForState(text.isNullOrBlank())
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        }
    }

    /**
     * Only called inside the null check, so neither drawable is null here.
     */
    private fun setBackgroundForState(empty: Boolean) {
        background = if (empty) emptyDrawable else filledDrawable
    }
}
