/*
 * Shows a screen that asks the user to grant a special access permission related to SMS. A
 * stateless composable lays out a back button, an icon, a title, a description and a continue
 * button with ConstraintLayout and reports taps through two callbacks. A wrapper ties those
 * callbacks and lifecycle changes to view model events. A preview renders the layout inside the
 * app theme with no-op callbacks.
 */
package com.taldevo.webphone.app.mde.adhoc.special.messages

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.taldevo.webphone.R
import com.taldevo.webphone.app.mde.ui.button.BackButton
import com.taldevo.webphone.app.mde.ui.button.PrimaryButton
import com.taldevo.webphone.app.mde.ui.theme.MdeTheme
import com.taldevo.webphone.app.mde.ui.theme.colors.palette
import com.taldevo.webphone.app.mde.ui.theme.resources.resources
import com.taldevo.webphone.app.mde.utils.taggedStringResource
import com.taldevo.webphone.utils.compose.observe
import typography.titleStyle

@Composable
fun SpecialSmsPermissionContentView(
    onBackPressed: () -> Unit,
    onClick: () -> Unit
) {
    // The traversal-group semantics make accessibility services move through these children as one
    // group. Padding comes before fillMaxSize, so the children are laid out inside a 24dp inset.
    ConstraintLayout(
        modifier = Modifier
            .semantics { isTraversalGroup = true }
            .padding(24.dp)
            .fillMaxSize()
    ) {
        // There are five references, one for each child, and each one is bound through constrainAs
        // below.
        val (backButton, icon, title, description, button) = createRefs()
        // The continue button sits just above the bottom edge
        val guideline = createGuidelineFromBottom(0.02f)

        BackButton(
            modifier = Modifier.constrainAs(backButton) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                width = Dimension.wrapContent
            },
            onBackPressed = onBackPressed
        )

        Image(
            painter = painterResource(id = MaterialTheme.resources.icon),
            contentDescription = null,
            modifier = Modifier.constrainAs(icon) {
                // Linking both horizontal edges to the parent centers the icon, which sits 41dp
                // under the back button.
                top.linkTo(backButton.bottom, 41.dp)
                linkTo(parent.start, parent.end)
                width = Dimension.wrapContent
            }
        )

        Text(
            text = taggedStringResource(R.string.permission_special_access),
            color = MaterialTheme.palette.text,
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.titleStyle,
            modifier = Modifier.constrainAs(title) {
                top.linkTo(icon.bottom, 16.dp)
                // Both edges are linked with equal 36dp margins, so the title is centered within
                // the inset area.
                linkTo(parent.start, parent.end, startMargin = 36.dp, endMargin = 36.dp)
            }
        )

        Text(
            text = taggedStringResource(R.string.permission_special_access_description),
            color = MaterialTheme.palette.text,
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.button,
            modifier = Modifier.constrainAs(description) {
                // The description uses the same horizontal constraints as the title and sits 8dp
                // below it.
                top.linkTo(title.bottom, 8.dp)
                linkTo(parent.start, parent.end, startMargin = 36.dp, endMargin = 36.dp)
            }
        )

        PrimaryButton(
            text = stringResource(R.string.permission_request_button),
            onClick = onClick,
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(button) {
                    // With a layout 800dp tall after padding, the guideline sits 0.02 × 800 = 16dp
                    // above the bottom, and so does the button's bottom edge.
                    bottom.linkTo(guideline)
                    linkTo(parent.start, parent.end)
                }
                .testTag("btn_continue")
        )
    }
}

@Composable
internal fun SpecialSmsPermissionView(viewModel: SpecialSmsPermissionViewModel) {
    // Each lifecycle state passed in by observe is wrapped in an event and sent to the view model.
    LocalLifecycleOwner.current.lifecycle.observe {
        viewModel.onEvent(SpecialSmsPermissionEvent.OnLifecycleStateChanged(it))
    }
    // Back maps to SkipEvent and continue maps to RequestPermissionsEvent. The content view keeps
    // no state of its own.
    SpecialSmsPermissionContentView(
        onBackPressed = {
            viewModel.onEvent(SpecialSmsPermissionEvent.SkipEvent)
        },
        onClick = {
            viewModel.onEvent(SpecialSmsPermissionEvent.RequestPermissionsEvent)
        }
    )
}

@Preview
@Composable
fun SpecialSmsPermissionViewPreview() {
    // The theme is needed because the content reads MaterialTheme.resources and palette.
    MdeTheme {
        SpecialSmsPermissionContentView(
            onBackPressed = {},
            onClick = {}
        )
    }
}
