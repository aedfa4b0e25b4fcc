/*
 * Shows a string resource as text in which tagged parts become clickable links. TagParser splits
 * the string into Tag values, tag2item maps each to a plain or tagged item, and build appends them
 * in order into an AnnotatedString. Tagged parts take the palette link colour, and a click logs
 * them and passes their tag to the caller's onClick.
 */
package com.taldevo.webphone.app.mde.ui.text

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withLink
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.taldevo.webphone.R
import com.taldevo.webphone.app.mde.ui.text.LinkTextItem.LinkTextItemWithTag
import com.taldevo.webphone.app.mde.ui.text.LinkTextItem.PlainTextItem
import com.taldevo.webphone.app.mde.ui.theme.MdeTheme
import com.taldevo.webphone.app.mde.ui.theme.colors.palette
import com.taldevo.webphone.app.mde.utils.TagParser
import com.taldevo.webphone.app.mde.utils.TagParser.Tag
import app.log.Logger2

private const val TAG = "LinkTextView"

/**
 * One parser instance at file level, shared by every build call.
 */
private val tagParser = TagParser()

@Composable
fun LinkTextView(
    modifier: Modifier = Modifier,
    @StringRes textId: Int,
    textAlign: TextAlign = TextAlign.Start,
    onClick: (tag: String) -> Unit
) {
    // build runs directly in this argument, so the string is parsed again on every recomposition.
    Text(
        text = build(stringResource(textId), onClick),
        modifier = modifier,
        style = MaterialTheme.typography.body1.copy(
            color = MaterialTheme.palette.text,
            textAlign = textAlign
        ),
    )
}

/**
 * It is composable only to read MaterialTheme.palette. ReadOnlyComposable marks that it emits no
 * UI.
 */
@Composable
@ReadOnlyComposable
fun build(input: String, onClick: (tag: String) -> Unit) = tagParser.parse(input).map { tag2item(it) }.let { items ->
    buildAnnotatedString {
        items.forEach { linkItem ->
            when (linkItem) {
                is PlainTextItem -> append(linkItem.text)
                is LinkTextItemWithTag -> {
                    val colors = TextLinkStyles(SpanStyle(color = MaterialTheme.palette.link))
                    // The tag is both the annotation's tag and the value given to onClick. Only
                    // the tagged item's text gets the link style.
                    withLink(
                        LinkAnnotation.Clickable(
                            tag = linkItem.tag,
                            styles = colors,
                            linkInteractionListener = {
                                Logger2.logDebug(TAG, "clicked: ${linkItem.tag} - ${linkItem.text}")
                                onClick.invoke(linkItem.tag)
                            },
                        )
                    ) {
                        append(linkItem.text)
                    }
                }
            }
        }
    }
}

/**
 * A Tag whose tag field is null becomes plain text. Otherwise, for example, content "FAQ" with tag
 * "faq" becomes a link that shows "FAQ" and reports "faq".
 */
fun tag2item(tag: Tag): LinkTextItem = tag.tag?.let {
    LinkTextItemWithTag(tag.content, it)
} ?: PlainTextItem(tag.content)

/**
 * Preview with an empty click handler.
 */
@Composable
@Preview
fun LinkTextViewPreview() = MdeTheme {
    Surface {
        LinkTextView(
            modifier = Modifier.fillMaxWidth(),
            textId = R.string.pairing_scan_code_faq_1,
        ) {
        }
    }
}
