/*
 * Shows a dialog body of a centered bold title and a centered description, and connects it to a
 * view model. The outer composable sends lifecycle events and the page navigation to the view
 * model, then draws the content. The content takes no arguments, so the preview can draw it inside
 * the theme without a view model.
 */
package com.taldevo.webphone.app.mde.onboarding.notifications.dialog

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.taldevo.webphone.app.mde.navigation.page.PageNavigation
import com.taldevo.webphone.app.mde.ui.theme.MdeTheme
import com.taldevo.webphone.app.mde.ui.theme.colors.appColors
import com.taldevo.webphone.app.mde.utils.taggedStringResource
import com.taldevo.webphone.utils.compose.observe
import preview.MultiPreview
import preview.ScreenPreview
import typography.dialogTitle

@Composable
fun DialogNotificationsPermissionView(
    pageNavigation: PageNavigation,
    viewModel: NotificationsPermissionDialogViewModel
) {
    // Each event that the observe helper reports for the current owner's lifecycle is passed on to
    // the view model.
    LocalLifecycleOwner.current.lifecycle.observe {
        viewModel.onLifecycleEvent(it)
    }
    // Keyed on pageNavigation, this runs once on first composition and again only when a different
    // navigation value arrives, not on every recomposition.
    LaunchedEffect(pageNavigation) {
        viewModel.setPageNavigation(pageNavigation)
    }
    DialogNotificationsPermissionContentView()
}

@Composable
internal fun DialogNotificationsPermissionContentView() {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(18.dp)
    ) {
        val (title, description) = createRefs()
        // The title hangs from a guideline at 5% of the layout's height, not from the parent's top
        // edge.
        val topGuideline = createGuidelineFromTop(0.05f)
        Text(
            text = taggedStringResource(2131821340),
            modifier = Modifier.constrainAs(title) {
                top.linkTo(topGuideline)
                // Centers the title between the parent's edges, keeping 36dp from each side.
                linkTo(parent.start, parent.end, startMargin = 36.dp, endMargin = 36.dp)
            },
            color = MaterialTheme.appColors.dialogText,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.dialogTitle.copy(fontWeight = FontWeight.Bold)
        )
        Text(
            text = taggedStringResource(2131821331),
            modifier = Modifier.constrainAs(description) {
                // The description is placed 20dp below the title's bottom edge, so it moves down
                // as the title grows taller.
                top.linkTo(title.bottom, margin = 20.dp)
                linkTo(parent.start, parent.end)
            },
            color = MaterialTheme.appColors.dialogText,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1
        )
    }
}

@MultiPreview
@ScreenPreview
@Composable
fun DialogNotificationsPermissionViewPreview() {
    // MdeTheme and Surface give the previewed content the theme's colors and typography.
    MdeTheme {
        Surface {
            DialogNotificationsPermissionContentView()
        }
    }
}
