/*
 * Clickable span, with the click left to subclasses, drawn in one of two colors picked by a
 * highlight flag, with optional underline and typeface.
 */
package com.taldevo.webphone.utils

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.ClickableSpan

/*
Highlight Clickable Span Class
*/
abstract class HighlightClickableSpan(
    private val normalColor: Int,
    private val highlightColor: Int,
    private val underlined: Boolean = true,
    private val typeface: Typeface? = null
) : ClickableSpan() {

    private var highlighted = false

    /**
     * The color changes only at the next redraw; the setter requests none.
     */
    open fun setHighlighted(highlighted: Boolean) {
        this.highlighted = highlighted
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = if (highlighted) highlightColor else normalColor
        ds.isUnderlineText = underlined
        typeface?.let {
            ds.typeface = it
        }
    }
}
