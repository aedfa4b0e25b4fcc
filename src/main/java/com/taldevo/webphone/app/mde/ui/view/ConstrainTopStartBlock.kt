/*
 * Places an element 18 dp below the parent's top and 20 dp in from its start edge.
 */
package com.taldevo.webphone.app.mde.ui.view

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object ConstrainTopStartBlock : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(
            scope.parent.top,
            18.dp
        )
        // Start follows layout direction, so in right-to-left layouts the inset is measured from
        // the right.
        scope.start.linkTo(
            scope.parent.start,
            20.dp
        )
    }
}
