/*
 * Makes an element span the parent's full width and the vertical gap between the bottom of one
 * reference and the top of another.
 */
package com.taldevo.webphone.app.mde.ui.view

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ConstrainBetweenBlock(
    private val startRef: ConstrainedLayoutReference,
    private val endRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.linkTo(
            start = scope.parent.start,
            top = startRef.bottom,
            end = scope.parent.end,
            bottom = endRef.top
        )
        // fillToConstraints on both axes sizes the element to the linked span rather than to its
        // content, so it fills the gap.
        scope.width = Dimension.fillToConstraints
        scope.height = Dimension.fillToConstraints
    }
}
