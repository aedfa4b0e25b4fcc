/*
 * Editable text field that swaps its background between two XML-provided drawables depending on
 * whether it holds text. The swap logic is installed only when both drawables are given; otherwise
 * the field keeps its normal background. The state is set once from the initial text and then
 * re-evaluated after each edit by a text watcher.
 */
package com.taldevo.webphone.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * EditTextStateful applies different background for text view to signal
 * if it is empty or not
 */
class EditTextStateful @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {
    private val emptyBackground: Drawable?
    private val filledBackground: Drawable?

    init {
        val typedArray = context.theme.obtainStyledAttributes(attrs, com.taldevo.webphone.R.styleable.EditTextStateful, 0, 0)
        emptyBackground = typedArray.getDrawable(0)
        filledBackground = typedArray.getDrawable(1)
        if (emptyBackground != null && filledBackground != null) {
            observeText()
        }
    }

    private fun observeText() {
        text.let {
            // The initial check treats whitespace-only text as filled, because isNullOrEmpty only
            // looks at length.
            setEmptyState(it.isNullOrEmpty())
        }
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
                    this@EditTextStateful.text.let {
                        // After an edit, isNullOrBlank counts whitespace-only text as empty, so
                        // typing a single space shows the empty background.
                        if (it.isNullOrBlank()) {
                            this@EditTextStateful.setEmptyState(true)
                        } else {
                            this@EditTextStateful.setEmptyState(false)
                        }
                    }
                }
            },
        )
    }

    /**
     * Both drawables are non-null whenever this runs, since it is reached only through
     * observeText.
     */
    private fun setEmptyState(empty: Boolean) {
        background =
            when (empty) {
                true -> emptyBackground
                else -> filledBackground
            }
    }
}
