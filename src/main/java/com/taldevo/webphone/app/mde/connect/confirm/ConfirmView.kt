/*
 * Displays a confirmation code on a screen built from BaseView, which receives the retry flag, the
 * device orientation, a centered alignment and two content slots. The header slot holds a back
 * button that forwards the caller's onBackPressed. The center slot stacks a heading, a body text
 * and a shaded box that shows the code as two groups split at its first dash.
 */
package com.taldevo.webphone.app.mde.connect.confirm

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import com.taldevo.webphone.R
import com.taldevo.webphone.app.mde.ui.Orientation2 as DeviceOrientation
import com.taldevo.webphone.app.mde.ui.button.BackButton
import com.taldevo.webphone.app.mde.ui.theme.MdeTheme
import com.taldevo.webphone.app.mde.ui.theme.colors.rememberPalette
import com.taldevo.webphone.app.mde.ui.view.BaseView
import com.taldevo.webphone.app.mde.utils.taggedStringResource
import typography.headline

@ExperimentalMaterialApi
@Preview
@Composable
fun ConfirmViewPreview() {
    MdeTheme {
        Surface {
            // The sample code has no dash, so both groups in CenterContent show the whole string
            // "A3FP".
            ConfirmView("A3FP", false, DeviceOrientation.PORTRAIT, { })
        }
    }
}

@Composable
fun ConfirmView(
    code: String,
    isRetryVisible: Boolean,
    deviceOrientation: DeviceOrientation,
    onBackPressed: () -> Unit
) {
    // The center lambda receives a Modifier from BaseView and passes it to the Column, so BaseView
    // decides where that content is placed.
    BaseView(
        isRetryVisible,
        deviceOrientation,
        Alignment.Center,
        { HeaderContent(onBackPressed) },
        { CenterContent(it, code) },
        null
    )
}

@Composable
fun HeaderContent(onBackPressed: () -> Unit) {
    // statusBarsPadding insets the button so it is not drawn under the system status bar.
    BackButton(
        modifier = Modifier.statusBarsPadding(),
        onBackPressed = onBackPressed
    )
}

@Composable
fun CenterContent(modifier: Modifier, code: String) {
    // The code is shown as two groups, split at the dash
    val (first, second) = Pair(code.substringBefore("-"), code.substringAfter("-"))
    // For "AB-CD" the groups are "AB" and "CD". For "A-B-C" only the first dash splits, giving "A"
    // and "B-C". With no dash, both substringBefore and substringAfter return the whole code.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .semantics {
                    // A polite live region lets accessibility services announce this text when it
                    // changes, without cutting off current speech, and heading() lets
                    // screen-reader users jump to it.
                    liveRegion = LiveRegionMode.Polite
                    heading()
                },
            text = taggedStringResource(id = R.string.empty_three),
            color = MaterialTheme.rememberPalette().textPrimary,
            style = MaterialTheme.typography.headline,
            textAlign = TextAlign.Center
        )
        Text(
            modifier = Modifier
                .padding(top = 12.dp, bottom = 120.dp)
                .fillMaxWidth(),
            text = taggedStringResource(
                id = R.string.empty_two,
            ),
            color = MaterialTheme.rememberPalette().textPrimary,
            style = MaterialTheme.typography.body1,
            textAlign = TextAlign.Center
        )
        // The background is applied before the padding, so the shaded area also covers the 24dp
        // and 16dp padding around the code.
        Row(
            modifier = Modifier
                .background(MaterialTheme.rememberPalette().codeBackground)
                .padding(horizontal = 24.dp, vertical = 16.dp)
        ) {
            // The 0.2em letter spacing spreads out the code characters, and the second group uses
            // the same style so both halves match.
            Text(
                text = first,
                modifier = Modifier.wrapContentSize(),
                color = MaterialTheme.rememberPalette().textSecondary,
                style = MaterialTheme.typography.headline.copy(letterSpacing = 0.2.em),
                textAlign = TextAlign.Center
            )
            // This 24dp gap is what visibly separates the two halves of the code.
            Spacer(modifier = Modifier.width(24.dp))
            Text(
                text = second,
                modifier = Modifier.wrapContentSize(),
                color = MaterialTheme.rememberPalette().textSecondary,
                style = MaterialTheme.typography.headline.copy(letterSpacing = 0.2.em),
                textAlign = TextAlign.Center
            )
        }
    }
}
