/*
 * Shows a modal terms-consent dialog with a bold tip line, a tappable terms link and
 * Disagree/Agree buttons, plus a themed preview of it. The caller supplies three callbacks: one
 * for confirm, one for dismiss, and one that receives the URL string from the link. The dialog
 * keeps no state and never hides itself, so the caller must stop composing it after either choice.
 */
package com.taldevo.webphone.app.mde.welcome

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.taldevo.webphone.R
import com.taldevo.webphone.app.mde.ui.button.DialogButton
import com.taldevo.webphone.app.mde.ui.text.LinkTextView
import com.taldevo.webphone.app.mde.ui.theme.MdeTheme
import com.taldevo.webphone.app.mde.ui.theme.colors.getLocalPalette
import com.taldevo.webphone.utils.toUpperCase2

/**
 * The opt-in is needed because testTagsAsResourceId, set on the column below, is an experimental
 * Compose UI API.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
@Suppress("ComplexMethod")
fun ChineseTermsDialogView(
    onConfirmClicked: () -> Unit,
    onDismissClicked: () -> Unit,
    onTermsClicked: (url: String) -> Unit,
) {
    // Tapping outside is turned off so the user has to make an explicit choice. Back press still
    // reaches onDismissRequest, because dismissOnBackPress keeps its default of true, so it acts
    // the same as Disagree.
    Dialog(
        onDismissRequest = { onDismissClicked() },
        properties = DialogProperties(
            dismissOnClickOutside = false,
        )
    ) {
        // Modifier order matters here. Clip and background come before the paddings, so the
        // rounded 28dp background also covers the padded area. verticalScroll comes last, so long
        // content scrolls inside the padding instead of overflowing the dialog.
        Column(
            modifier = Modifier
                // expose test tags as resource ids for UI automation
                .semantics(mergeDescendants = false) { testTagsAsResourceId = true }
                .clip(
                    shape = RoundedCornerShape(
                        size = 28.dp,
                    )
                )
                .background(MaterialTheme.getLocalPalette().dialogBackground)
                .wrapContentSize()
                .wrapContentHeight()
                .padding(
                    top = 24.dp,
                    bottom = 16.dp,
                )
                .padding(horizontal = 24.dp)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // This is the heading-like tip, bumped to 16sp semi-bold over body2, with a 4dp gap
            // before the link.
            Text(
                text = stringResource(id = R.string.kp_china_terms_popup_tips),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 4.dp),
                color = MaterialTheme.getLocalPalette().dialogTitleText,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.body2.copy(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W600,
                ),
            )

            // term url with link styling
            LinkTextView(
                textId = R.string.kp_china_terms_and_conditions_link,
                textAlign = TextAlign.Start,
                onClick = onTermsClicked,
            )

            // The buttons sit 42dp below the link, with Disagree first and Agree second, separated
            // by an 8dp spacer.
            Row(
                modifier = Modifier
                    .padding(top = 42.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The label is uppercased with toUpperCase2 after resource lookup. The btn_dismiss
                // tag becomes a resource id through the semantics flag set on the column.
                DialogButton(
                    text = stringResource(id = R.string.common_disagree).toUpperCase2(),
                    modifier = Modifier.testTag("btn_dismiss"),
                    onClick = {
                        onDismissClicked()
                    }
                )

                Spacer(modifier = Modifier.width(8.dp))

                // This button is the only path to onConfirmClicked. It is tagged btn_confirm for
                // UI automation.
                DialogButton(
                    text = stringResource(id = R.string.common_agree).toUpperCase2(),
                    modifier = Modifier.testTag("btn_confirm"),
                    onClick = {
                        onConfirmClicked()
                    }
                )
            }
        }
    }
}

/**
 * The preview renders the dialog inside MdeTheme with no-op callbacks, so buttons and link do
 * nothing there.
 */
@Preview
@Composable
fun ChineseTermsDialogViewPreview() {
    MdeTheme {
        // Surface supplies the theme's surface background and content color behind the dialog in
        // the preview.
        Surface {
            ChineseTermsDialogView(
                onConfirmClicked = { },
                onDismissClicked = { },
                onTermsClicked = { },
            )
        }
    }
}
