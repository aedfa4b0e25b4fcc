package com.taldevo.webphone.utils

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view that is always square, with each side equal to its measured width.
 */
class SquareView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width spec is passed for both axes, so the height constraint is ignored; for
        // example, a view 200px wide measures as 200x200.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
        val width = measuredWidth
        setMeasuredDimension(width, width)
    }
}
