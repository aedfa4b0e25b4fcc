/*
 * Shows a modal dialog with an optional title, an optional styled message and up to two buttons,
 * built on the Compose Dialog window. Title and button labels come in as string resource ids,
 * while the message is a ready AnnotatedString so callers can style parts of it. Any of these left
 * null is simply not drawn. The back gesture and the dismiss button both call onDismissClicked.
 * Two previews render the same content, first with only the confirm button and then with both
 * buttons.
 */
package com.taldevo.webphone.app.mde.ui.alert

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.taldevo.webphone.R
import com.taldevo.webphone.app.mde.ui.button.DialogButton
import com.taldevo.webphone.app.mde.ui.theme.MdeTheme
import com.taldevo.webphone.app.mde.ui.theme.UITypography
import com.taldevo.webphone.app.mde.ui.theme.colors.palette
import com.taldevo.webphone.utils.toUpperCase2

@Composable
fun CustomDialogView(
    @StringRes title: Int? = null,
    message: AnnotatedString? = null,
    @StringRes confirmText: Int? = null,
    onConfirmClicked: () -> Unit,
    @StringRes dismissText: Int? = null,
    onDismissClicked: () -> Unit
) {
    // Tapping outside is turned off, so only back press (which DialogProperties allows by default)
    // reaches onDismissRequest. The caller decides whether to close by changing its own state.
    Dialog(
        onDismissRequest = { onDismissClicked() }, properties = DialogProperties(
            dismissOnClickOutside = false,
        )
    ) {
        val shape = RoundedCornerShape(28.dp)
        // Clip comes before background so the dialog colour is painted inside the 28dp rounded
        // corners. The traversal group keeps accessibility focus moving through the dialog's
        // children as one unit.
        val baseModifier = Modifier
            .semantics(mergeDescendants = false) {
                isTraversalGroup = true
            }
            .clip(shape)
            .background(
                color = MaterialTheme.palette.dialogBackground,
            )
            .fillMaxWidth()
            .wrapContentHeight()
        // Padding is applied before verticalScroll, so the padding stays fixed and only the
        // content scrolls. A long message then scrolls inside the dialog instead of pushing the
        // buttons off screen.
        Column(
            modifier = baseModifier
                .padding(
                    top = 24.dp,
                    bottom = 16.dp
                )
                .padding(horizontal = 24.dp)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A null title skips the heading entirely, including its 4dp bottom gap, so the
            // message starts at the top padding.
            title?.let {
                Text(
                    text = stringResource(id = title),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 4.dp),
                    color = MaterialTheme.palette.dialogText,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.subtitle1.copy(fontWeight = FontWeight.ExtraBold),
                )
            }
            // The message keeps any span styles the caller put in the AnnotatedString. The colour
            // and caption style set here only fill in what those spans leave unset.
            message?.let {
                Text(
                    text = message,
                    modifier = Modifier
                        .fillMaxWidth(),
                    color = MaterialTheme.palette.dialogText,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.caption
                )
            }
            // The 42dp top padding separates the buttons from the text above whether or not a
            // title or message was shown.
            Row(
                modifier = Modifier
                    .padding(
                        top = 42.dp,
                    ),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The dismiss button comes first so it sits left of confirm. Both buttons carry
                // test tags that UI tests can use to find them.
                dismissText?.let {
                    DialogButton(
                        text = stringResource(id = dismissText).toUpperCase2(),
                        modifier = Modifier.testTag("btn_dismiss"),
                        onClick = onDismissClicked,
                    )
                }
                confirmText?.let {
                    // The 8dp spacer is drawn whenever confirm is shown, even with no dismiss
                    // button before it.
                    Spacer(Modifier.width(8.dp))
                    DialogButton(
                        text = stringResource(id = confirmText).toUpperCase2(),
                        modifier = Modifier.testTag("btn_confirm"),
                        onClick = onConfirmClicked
                    )
                }
            }
        }
    }
}

/**
 * Preview with a title, a partly bold message and only a confirm button. The no-op lambdas make
 * both clicks do nothing.
 */
@Composable
@Preview
fun CustomDialogViewPreview() {
    MdeTheme {
        CustomDialogView(
            title = R.string.eo_download_dialog_eod_title,
            message = buildAnnotatedString {
                val message = stringResource(R.string.eo_download_dialog_eod_message)
                append(
                    message
                )
                // The bold span covers the first occurrence of the top-part string inside the
                // message. For example, if the message were "Hello world" and the top part
                // "world", start is 6 and end is 6 + 5 = 11.
                addStyle(
                    style = UITypography().getPrimaryTypography().subtitle1.toSpanStyle().copy(
                        fontWeight = FontWeight.SemiBold
                    ),
                    start = message.indexOf(stringResource(R.string.eo_download_dialog_eod_top_part)),
                    end = message.indexOf(stringResource(R.string.eo_download_dialog_eod_top_part)) + stringResource(
                        R.string.eo_download_dialog_eod_top_part
                    ).length
                )
            },
            confirmText = R.string.dismiss_alert,
            onDismissClicked = {},
            onConfirmClicked = {},
        )
    }
}

/**
 * Same content as the first preview, with dismissText added to show the two-button row and the
 * spacer between the buttons.
 */
@Composable
@Preview
fun CustomDialogViewDismissPreview() {
    MdeTheme {
        CustomDialogView(
            title = R.string.eo_download_dialog_eod_title,
            message = buildAnnotatedString {
                val message = stringResource(R.string.eo_download_dialog_eod_message)
                append(
                    message
                )
                addStyle(
                    style = UITypography().getPrimaryTypography().subtitle1.toSpanStyle().copy(
                        fontWeight = FontWeight.SemiBold
                    ),
                    start = message.indexOf(stringResource(R.string.eo_download_dialog_eod_top_part)),
                    end = message.indexOf(stringResource(R.string.eo_download_dialog_eod_top_part)) + stringResource(
                        R.string.eo_download_dialog_eod_top_part
                    ).length
                )
            },
            confirmText = R.string.dismiss_alert,
            dismissText = R.string.alert_cancel_btn,
            onDismissClicked = {},
            onConfirmClicked = {},
        )
    }
}
