/*
 * Builds the padding and size Modifiers for a view from two inputs: a portrait layout flag and the
 * device orientation. Both are handed to OrientationSpacing, whose width, height and contentWidth
 * give every size used here.
 */
package com.taldevo.webphone.app.mde.ui.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.taldevo.webphone.app.mde.ui.Orientation2 as Orientation
import spacing.OrientationSpacing

internal class BaseViewHelper(portrait: Boolean, val deviceOrientation: Orientation) {
    private val spacing = OrientationSpacing(portrait, deviceOrientation)
    private val padding = 24.dp
    private val portrait = portrait

    fun buildPaddedModifier(): Modifier {
        // The outer 24dp padding is applied first, so the sized box sits inside it.
        return Modifier
            .padding(padding)
            .then(
                if (portrait) {
                    // A portrait layout on a portrait device is sized width by height and gets
                    // another 24dp of top padding.
                    if (deviceOrientation == Orientation.PORTRAIT) {
                        Modifier
                            .size(spacing.width, spacing.height)
                            .padding(top = padding)
                    } else {
                        // Any other device orientation gets a square box with both sides set to
                        // spacing.width.
                        Modifier.size(spacing.width, spacing.width)
                    }
                } else {
                    // Non-portrait layouts fill the available width and set no height.
                    Modifier.fillMaxWidth()
                }
            )
    }

    // Padded on every side except the top; width is constrained only in portrait mode.
    fun buildContentModifier(): Modifier {
        return Modifier
            .padding(start = padding, end = padding, bottom = padding)
            .then(if (portrait) Modifier.width(spacing.contentWidth) else Modifier)
    }

    fun isPortrait(): Boolean {
        return portrait
    }
}
