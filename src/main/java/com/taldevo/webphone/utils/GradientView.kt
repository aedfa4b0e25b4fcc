/*
 * Button that paints its text with one of two linear gradients, swapping between them whenever the
 * drawable state changes so the pressed state uses its own colors.
 */
package com.taldevo.webphone.utils

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import com.taldevo.webphone.R

/*
Gradient View Class
*/
class GradientView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : AppCompatButton(context, attributeSet) {

    private val normalGradient: LinearGradient
    private val pressedGradient: LinearGradient

    init {
        val attributes = context.theme.obtainStyledAttributes(attributeSet, R.styleable.GradientView, 0, 0)
        // Each of the four colors falls back to R.color.gradient_start when its attribute is
        // absent, so with no attributes both gradients are one flat color.
        val normalStartColor = attributes.getColor(R.styleable.GradientView_start_color, ContextCompat.getColor(context, R.color.gradient_start))
        val normalEndColor = attributes.getColor(R.styleable.GradientView_end_color, ContextCompat.getColor(context, R.color.gradient_start))
        val pressedStartColor = attributes.getColor(R.styleable.GradientView_pressed_start_color, ContextCompat.getColor(context, R.color.gradient_start))
        val pressedEndColor = attributes.getColor(R.styleable.GradientView_pressed_end_color, ContextCompat.getColor(context, R.color.gradient_start))

        // The normal gradient runs from end color to start color and the pressed one from start to
        // end; both are built once here and never rebuilt.
        normalGradient = LinearGradient(180f, 0f, 0f, height.toFloat(), normalEndColor, normalStartColor, Shader.TileMode.CLAMP)
        pressedGradient = LinearGradient(180f, 0f, 0f, height.toFloat(), pressedStartColor, pressedEndColor, Shader.TileMode.CLAMP)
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
