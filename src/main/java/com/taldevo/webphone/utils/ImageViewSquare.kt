/*
 * Image view that stays square: height is forced to equal the measured width.
 */
package com.taldevo.webphone.utils

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class ImageViewSquare @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : AppCompatImageView(context, attributeSet) {

    // Height always follows the measured width
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Passing the width spec for both sides sizes the image as if bounded by its width; for
        // example, 300px wide gives 300x300.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
        val measuredWidth = this.measuredWidth
        setMeasuredDimension(measuredWidth, measuredWidth)
    }
}
