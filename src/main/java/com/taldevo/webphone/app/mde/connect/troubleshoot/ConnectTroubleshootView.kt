/*
 * Renders a troubleshooting screen: a back button in the header, a decorative illustration with a
 * title and subtitle in the center, and an info line with a share button in the footer.
 * ConnectTroubleshootView connects a TroubleshootScreen to the stateless
 * ConnectTroubleshootContentView. It intercepts system back, builds the share text from string
 * resources, and passes on a share event along with the loading and orientation values it reads.
 * The content view gives BaseView three slot lambdas, and the center slot receives its Modifier
 * from BaseView. The preview renders the content view alone with no-op callbacks.
 */
package com.taldevo.webphone.app.mde.connect.troubleshoot

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.taldevo.webphone.R
import com.taldevo.webphone.app.mde.ui.Orientation2 as Orientation
import com.taldevo.webphone.app.mde.ui.button.BackButton
import com.taldevo.webphone.app.mde.ui.button.PrimaryButton
import com.taldevo.webphone.app.mde.ui.theme.MdeTheme
import com.taldevo.webphone.app.mde.ui.theme.colors.palette
import com.taldevo.webphone.app.mde.ui.view.BaseView
import com.taldevo.webphone.app.mde.utils.StringResource
import com.taldevo.webphone.app.mde.utils.taggedStringResource
import typography.screenTitle

@Preview
@Composable
fun ConnectTroubleshootViewPreview() {
    MdeTheme {
        ConnectTroubleshootContentView(
            onBackPressed = {},
            onShareClicked = {},
            isLoading = false,
            orientation = Orientation.PORTRAIT,
        )
    }
}

@Composable
fun ConnectTroubleshootView(
    viewModel: TroubleshootScreen,
    onBackPressed: () -> Unit,
) {
    // Enabled is fixed at true, so while this composable is in composition a system back press
    // always calls onBackPressed instead of falling through to the default back handling.
    BackHandler(true) {
        onBackPressed()
    }

    // The text is resolved here because stringResource only works in a composable context and the
    // click lambda below is not one. The lambda captures the formatted string, which takes the
    // application name and the relative URL as format arguments.
    val shareText = stringResource(
        id = R.string.troubleshoot_screen_share_text,
        stringResource(id = R.string.application_name),
        stringResource(id = R.string.troubleshoot_relative_url),
    )

    // isLoading() and getUiModel() are read from the view model on every recomposition of this
    // function, not once.
    ConnectTroubleshootContentView(
        onBackPressed = onBackPressed,
        onShareClicked = { viewModel.accept(ConnectTroubleshootEvent.ShareTextEvent(shareText)) },
        isLoading = viewModel.isLoading(),
        orientation = viewModel.getUiModel(),
    )
}

@Composable
fun ConnectTroubleshootContentView(
    onBackPressed: () -> Unit,
    onShareClicked: () -> Unit,
    isLoading: Boolean = false,
    orientation: Orientation = Orientation.PORTRAIT
) {
    // BaseView lays out the three slots and passes the center slot a Modifier. CenterContent must
    // apply that Modifier to its root for the centered placement to take effect.
    BaseView(
        portrait = isLoading,
        deviceOrientation = orientation,
        centerBoxAlignment = Alignment.Center,
        headerContent = { HeaderContent(onBackPressed) },
        centerContent = { CenterContent(it) },
        footerContent = { FooterContent(onShareClicked) }
    )
}

@Composable
fun HeaderContent(onBackPressed: () -> Unit) {
    BackButton(onBackPressed = onBackPressed)
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun CenterContent(modifier: Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // An empty contentDescription plus invisibleToUser keeps screen readers on the text.
        // invisibleToUser is the call that needs the ExperimentalComposeUiApi opt-in above.
        // Padding comes after size, so it sits inside the 96dp box: 96 minus the 36dp top padding
        // leaves 60dp of height for the drawable.
        Image(
            painter = painterResource(id = R.drawable.laptop),
            contentDescription = "",
            modifier = Modifier
                .size(96.dp)
                .padding(top = 36.dp)
                .semantics { invisibleToUser() }
        )
        // The title is formatted with the application name through StringResource and
        // taggedStringResource. The heading() semantics let accessibility services reach it when
        // navigating by headings.
        Text(
            text = taggedStringResource(
                StringResource(
                    R.string.taldevo_app_troubleshoot_screen_title,
                    stringResource(R.string.application_name)
                )
            ),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.screenTitle,
            color = MaterialTheme.palette.primaryText,
            modifier = Modifier
                .padding(top = 22.dp)
                .semantics {
                    role = Role.Button
                    heading()
                },
        )
        // The subtitle uses the same formatting with the application name and sits 12dp below the
        // title.
        Text(
            text = taggedStringResource(
                StringResource(
                    R.string.taldevo_app_troubleshoot_screen_subtitle,
                    stringResource(R.string.application_name)
                )
            ),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1,
            color = MaterialTheme.palette.primaryText,
            modifier = Modifier
                .padding(top = 12.dp)
        )
    }
}

@Composable
fun FooterContent(onShareClicked: () -> Unit) {
    Column {
        Text(
            text = taggedStringResource(R.string.troubleshoot_screen_info_text),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body2,
            color = MaterialTheme.palette.secondaryText
        )
        // Tests locate this share button by the tag "btn_continue". Because fillMaxWidth comes
        // before padding, the 24dp top gap is taken from inside the full-width area, which
        // separates the button from the info text.
        PrimaryButton(
            text = stringResource(id = R.string.universal_share),
            modifier = Modifier
                .testTag("btn_continue")
                .fillMaxWidth()
                .padding(top = 24.dp),
            onClick = onShareClicked
        )
    }
}
