/*
 * Text view that renders its text as HTML through HtmlTextUtil, from a string resource set in XML
 * or from code.
 */
package com.taldevo.webphone.utils

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import com.taldevo.webphone.R

class TextViewHtml @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : AppCompatTextView(context, attributeSet) {

    init {
        context.theme.obtainStyledAttributes(
            attributeSet, R.styleable.TextViewHtml, 0, 0
        ).apply {
            // Index 0 is the styleable's first attribute; -1 means it was not set, so no text is
            // applied.
            getResourceId(0, -1).also { id ->
                if (id != -1) {
                    setTextResource(id)
                }
            }
        }
    }

    fun setTextResource(@StringRes resid: Int, format: Any? = null) {
        // A non-null format is passed to getString as one format argument; null loads the string
        // unformatted.
        format
            ?.also { HtmlTextUtil.setHtml(this@TextViewHtml, context.getString(resid, format)) }
            ?: HtmlTextUtil.setHtml(this@TextViewHtml, context.getString(resid))
    }

    fun setTextHtml(strRes: String) {
        HtmlTextUtil.setHtml(this, strRes)
    }
}
