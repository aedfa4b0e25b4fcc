/*
 * Button whose text is painted with a linear gradient built from four styleable colors, one pair
 * for the normal state and one for the pressed state. Both gradients are built once in the
 * constructor. drawableStateChanged then swaps the text paint's shader between them whenever the
 * drawable state changes, so no gradient is allocated while drawing.
 */
package com.taldevo.webphone.utils

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import com.intel.mde.R

class ButtonGradientText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatButton(context, attrs) {
    private val normalGradient: LinearGradient
    private val pressedGradient: LinearGradient

    init {
        val typedArray = context.theme.obtainStyledAttributes(attrs, com.taldevo.webphone.R.styleable.ButtonGradientText, 0, 0)
        // Styleable indexes 0 and 2 hold the normal start and end colors, and indexes 3 and 1 hold
        // the pressed ones. Any color missing from the XML falls back to the main button text
        // color.
        val strokeEndColor = typedArray.getColor(2,
            ContextCompat.getColor(context, R.color.main_button_text_color))
        val strokeStartColor = typedArray.getColor(0,
            ContextCompat.getColor(context, R.color.main_button_text_color))
        val pressedStartColor = typedArray.getColor(3,
            ContextCompat.getColor(context, R.color.main_button_text_color))
        val pressedEndColor = typedArray.getColor(1,
            ContextCompat.getColor(context, R.color.main_button_text_color))

        normalGradient = LinearGradient(
            180f,
            0f,
            0f,
            height.toFloat(),
            strokeStartColor,
            strokeEndColor,
            Shader.TileMode.CLAMP,
        )

        pressedGradient = LinearGradient(
            180f,
            0f,
            0f,
            height.toFloat(),
            pressedStartColor,
            pressedEndColor,
            Shader.TileMode.CLAMP,
        )
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()

        if (isPressed) {
            paint.shader = pressedGradient
        } else {
            paint.shader = normalGradient
        }
    }
}
