/*
 * Draws a settings top bar: a 24dp back icon button, a title and a 1dp divider, placed with
 * ConstraintLayout. The whole bar is one semantics node that carries the title text and the
 * heading role, while the visible Text clears its own semantics. Three private ConstrainScope
 * extensions hold the layout rules: the title is anchored to the parent and the back button, the
 * button is centred vertically on the title, and the divider spans the full width.
 */
package com.taldevo.webphone.app.mde.settings.view

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.taldevo.webphone.R
import com.taldevo.webphone.app.mde.ui.theme.MdeTheme
import com.taldevo.webphone.app.mde.ui.theme.colors.palette

/**
 * A reusable, accessible Top Bar element.
 *
 * @param navIconRes resource of the drawable used as the navigation backButton, i.e.,
 *  leftIcon
 * @param titleRes resource of the title text
 * @param onActionClick callback invoked when navigation back button is pressed
 */
@Composable
fun TopBar(
    @DrawableRes
    navIconRes: Int,
    @StringRes
    titleRes: Int,
    onActionClick: () -> Unit
) {
    // Wrapped as AnnotatedString because the semantics text property takes that type; this value
    // is set on the merged node at the bar level.
    val title = AnnotatedString(stringResource(titleRes))
    val semantics = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .semantics(mergeDescendants = true) {
            text = title
            heading()
        }
    ConstraintLayout(modifier = semantics) {
        // From here on, title names the layout reference and shadows the AnnotatedString above.
        val (backButton, title, divider) = createRefs()

        IconButton(
            onClick = { onActionClick() },
            modifier = Modifier
                .constrainAs(backButton) {
                    constrainBackButton(title)
                }
                .size(24.dp)
                .testTag("btn_back")
        ) {
            Icon(
                imageVector = ImageVector.vectorResource(navIconRes),
                // content description of the back button
                contentDescription = stringResource(2131821251),
                tint = MaterialTheme.palette.iconTint
            )
        }

        Text(
            text = stringResource(titleRes),
            modifier = Modifier
                .constrainAs(title) {
                    constrainTitle(backButton)
                }
                .clearAndSetSemantics { },
            color = MaterialTheme.palette.titleTextColor,
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.h6.copy(fontWeight = FontWeight.Medium)
        )

        Divider(
            modifier = Modifier.constrainAs(divider) {
                constrainActions()
            },
            color = MaterialTheme.palette.grayBorder,
            thickness = 1.dp
        )
    }
}

/**
 * Linking top and bottom to the title centres the button vertically on it, so a wrapped, taller
 * title keeps the button centred.
 */
private fun ConstrainScope.constrainBackButton(title: ConstrainedLayoutReference) = linkTo(
    top = title.top,
    bottom = title.bottom
).apply {
    start.linkTo(anchor = parent.start, margin = 20.dp)
}

/**
 * The 14dp top and bottom margins set the bar height to the title height plus 28dp.
 */
private fun ConstrainScope.constrainTitle(backIcon: ConstrainedLayoutReference) = linkTo(
    start = backIcon.end,
    top = parent.top,
    end = parent.end,
    bottom = parent.bottom,
    startMargin = 14.dp,
    topMargin = 14.dp,
    bottomMargin = 14.dp
).apply {
    // fillToConstraints limits the title to the span between the button's end (plus 14dp) and the
    // parent's end, so long titles wrap there.
    width = Dimension.fillToConstraints
}

private fun ConstrainScope.constrainActions() = linkTo(
    start = parent.start,
    end = parent.end
).apply {
    // The divider's top is attached to the parent's bottom edge.
    top.linkTo(anchor = parent.bottom)
    width = Dimension.matchParent
}

@Preview
@Composable
fun TopBarPreview() {
    MdeTheme {
        // Preview passes an empty lambda, so tapping back does nothing.
        TopBar(R.drawable.ic_nav_back, R.string.settings, {})
    }
}
