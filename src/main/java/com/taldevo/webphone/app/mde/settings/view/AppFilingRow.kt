/*
 * Draws a settings row with a title, a small identifier text that reacts only to a long press, and
 * a line of explanatory text ending in a styled link. AppFilingRow lays these out and routes its
 * two callbacks down: the long-press callback goes to AppFilingId, the link callback to
 * AppFilingLink. AppFilingLink's text comes from buildLinkText, which joins two string resources
 * and colours the link part from the current palette.
 */
package com.taldevo.webphone.app.mde.settings.view

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.UrlAnnotation
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.taldevo.webphone.R
import com.taldevo.webphone.app.mde.ui.theme.MdeTheme
import com.taldevo.webphone.app.mde.ui.theme.colors.currentPalette

@Suppress("FunctionName", "MagicNumber", "LongMethod")
@Composable
fun AppFilingRow(
    modifier: Modifier = Modifier,
    onAppFilingIdLongClicked: () -> Unit,
    onAppFilingLinkClicked: () -> Unit
) {
    Column(
        modifier = modifier.fillMaxWidth().wrapContentHeight(),
        verticalArrangement = Arrangement.Center
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f gives the title all width left over after the identifier is measured, so
            // the identifier sits at the row's trailing end.
            AppFilingTitle(
                modifier = Modifier
                    .weight(1f)
                    .padding(bottom = 8.dp, top = 12.dp)
            )
            AppFilingId(onAppFilingIdLongClicked)
        }
        AppFilingLink(
            modifier = Modifier.padding(bottom = 12.dp),
            onLinkClicked = onAppFilingLinkClicked
        )
    }
}

@Composable
private fun AppFilingTitle(
    modifier: Modifier
) {
    Text(
        modifier = modifier,
        text = stringResource(id = R.string.settings_app_filing_id),
        style = MaterialTheme.typography.h4.copy(fontWeight = FontWeight.Medium)
    )
}

/**
 * Composable that reacts to a long press only: onClick is an empty lambda, and a null indication
 * means no press ripple is drawn.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun AppFilingId(
    onLongClick: () -> Unit
) {
    Text(
        modifier = Modifier
            .combinedClickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onLongClick = onLongClick,
                onClick = {}
            ),
        text = stringResource(id = R.string.settings_app_filing_code),
        style = MaterialTheme.typography.caption.copy(fontSize = 11.sp),
        color = MaterialTheme.currentPalette.secondaryText
    )
}

@Suppress("DEPRECATION")
@Composable
@Deprecated("See above")
private fun AppFilingLink(
    modifier: Modifier,
    onLinkClicked: () -> Unit
) {
    Row {
        // The onClick lambda ignores the character offset ClickableText passes in, so a tap
        // anywhere in the text, including the explanatory sentence, calls onLinkClicked.
        ClickableText(
            text = buildLinkText(),
            modifier = modifier,
            style = MaterialTheme.typography.caption.copy(
                color = MaterialTheme.currentPalette.secondaryText,
                fontSize = 11.sp
            ),
            onClick = {
                onLinkClicked()
            }
        )
    }
}

/**
 * Read-only composable that builds "<explanation> <link>", where the link part carries a URL
 * annotation and the palette's link colour. For example, an explanation "Why?" and a link "x" give
 * "Why? x", with only "x" styled and annotated.
 */
@OptIn(ExperimentalTextApi::class)
@Deprecated("See above")
@Composable
@ReadOnlyComposable
private fun buildLinkText(): AnnotatedString {
    val link = stringResource(id = R.string.settings_app_filing_link)
    return buildAnnotatedString {
        append(stringResource(id = R.string.settings_app_filing_why_its_needed))
        append(" ")

        // The URL annotation uses the same string that is shown as the link text.
        pushUrlAnnotation(UrlAnnotation(link))
        withStyle(
            SpanStyle(
                color = MaterialTheme.currentPalette.link
            )
        ) {
            append(link)
        }
        // Closes the range opened by pushUrlAnnotation, so the annotation ends right after the
        // link text.
        pop()
    }
}

/**
 * IDE preview that draws the row inside MdeTheme with no-op callbacks.
 */
@Preview
@Composable
fun AppFilingRowPreview() {
    MdeTheme {
        AppFilingRow(
            onAppFilingIdLongClicked = {},
            onAppFilingLinkClicked = {}
        )
    }
}
