/*
 * Centers an element horizontally in the parent and puts its bottom edge on the given horizontal
 * anchor.
 */
package com.taldevo.webphone.app.mde.ui.view

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

internal class ConstrainToAnchorBlock(
    private val anchor: ConstraintLayoutBaseScope.HorizontalAnchor
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.linkTo(
            scope.parent.start,
            scope.parent.end
        )
        // There is no top link, so the element keeps its own height and extends upward from the
        // anchor.
        scope.bottom.linkTo(anchor)
    }
}
