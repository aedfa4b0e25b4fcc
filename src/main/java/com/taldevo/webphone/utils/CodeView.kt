/*
 * Composite PIN entry view that inflates one symbol layout per digit into a row and wires each
 * field to its neighbors. The field count and the symbol layout come from styleable attributes,
 * with eight fields by default. getCode joins the fields' text in row order, and setCode splits a
 * string back across them.
 */
package com.taldevo.webphone.utils

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.intel.mde.R
import databinding.CodeViewBinding

class CodeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var codeLength: Int
    private val editTexts: List<EditText?>

    init {
        val binding = CodeViewBinding.inflate(LayoutInflater.from(context), this, true)
        val typedArray = context.theme.obtainStyledAttributes(attrs, com.taldevo.webphone.R.styleable.CodeView, 0, 0)
        codeLength = typedArray.getInt(1, DEFAULT_CODE_LENGTH)
        val symbolResID = typedArray.getResourceId(0, R.layout.code_pin_symbol)
        for (i in 0 until codeLength) {
            LayoutInflater.from(context).inflate(symbolResID, binding.pinLayout, true)
        }

        // The list covers every child of the pin row, not only the ones inflated above. Each child
        // must be an EditText, or the cast throws.
        editTexts =
            List(
                binding.pinLayout.childCount,
                init = {
                    binding.pinLayout.getChildAt(it) as EditText
                },
            )

        for ((i, text) in editTexts.withIndex()) {
            // Each watcher gets its own field plus the next and previous fields, which are null at
            // the ends of the row.
            val mListener = PinTextWatcher(
                text,
                editTexts.getOrNull(i + 1),
                editTexts.getOrNull(i - 1)
            )
            text!!.addTextChangedListener(mListener)
            text.setOnKeyListener(PinKeyListener())

            // The fifth field gets an extra start margin, so a gap separates the first four fields
            // from the rest.
            if (i == 4) {
                val layoutParams = text.layoutParams as LinearLayout.LayoutParams
                layoutParams.marginStart = (context.resources.getDimension(R.dimen.pin_code_gap).toInt())
                text.layoutParams = layoutParams
            }
        }
    }

    fun getEditTextAt(i: Int): EditText? = editTexts.getOrNull(i)

    fun isComplete(): Boolean = getCode().length == codeLength

    fun clear() {
        for (text in editTexts) {
            text?.setText("")
        }
    }

    fun getCode(): String {
        return editTexts.joinToString("", transform = { editText -> editText?.text.toString() })
    }

    fun setChangeListener(simpleTextWatcher: TextWatcher) {
        for (text in editTexts) {
            text?.addTextChangedListener(simpleTextWatcher)
        }
    }

    fun setCode(code: String) {
        // A code whose length differs from the field count is ignored and leaves the fields
        // unchanged. With eight fields, an eight-character string puts one character in each
        // field.
        if (code.length != editTexts.size) {
            return
        }

        val charList = code.toList()
        editTexts.zip(charList).forEach {
            it.first?.setText(it.second.toString())
        }
    }

    companion object {
        private const val DEFAULT_CODE_LENGTH = 8
    }
}
