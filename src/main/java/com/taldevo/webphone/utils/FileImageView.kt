/*
 * Shows a file-type icon with the extension text on top. The icon is scaled to about half size
 * once at construction. On each layout pass, the extension label is pushed down by half the view's
 * height before the children are laid out.
 */
package com.taldevo.webphone.utils

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import databinding.FileImageViewBinding

class FileImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private val binding = FileImageViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun setFileType(
        extension: String,
        @DrawableRes iconResource: Int,
    ) {
        binding.iconImageView.setImageResource(iconResource)
        binding.documentExtensionText.text = extension
    }

    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
    ) {
        binding.documentExtensionText.let { view ->

            val params = view.layoutParams as MarginLayoutParams
            // For a 96-pixel-tall view, the label starts 48 pixels below the top.
            params.topMargin = height / 2

            view.layoutParams = params
        }
        super.onLayout(changed, left, top, right, bottom)
    }

    init {
        binding.iconImageView.let {
            it.scaleX = 0.52f
            it.scaleY = 0.52f
        }
    }
}
