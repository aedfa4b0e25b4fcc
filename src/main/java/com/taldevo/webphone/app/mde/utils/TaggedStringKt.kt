@file:JvmName("TaggedStringKt")

package com.taldevo.webphone.app.mde.utils

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp

/**
 * One parser instance is shared by every call in this file.
 */
private val tagParser = TagParser()

/**
 * Tag names other than "b" and "s" fall back to plain text, keeping the text but dropping any
 * styling.
 */
fun toTaggedString(tag: TagParser.Tag2): TaggedString = when (tag.name) {
    "b" -> TaggedString.Bold(tag.text)
    "s" -> TaggedString.Strikethrough(tag.text)
    else -> TaggedString.Plain(tag.text)
}

fun parseTaggedString(input: String): List<TaggedString> {
    return tagParser.parse(input).map { toTaggedString(it) }
}

/**
 * Segments are appended in list order, so the result is all segment texts joined; an empty list
 * gives an empty string.
 */
fun toAnnotatedString(taggedList: List<TaggedString>): AnnotatedString {
    return buildAnnotatedString {
        taggedList.forEach {
            when (it) {
                is TaggedString.Plain -> append(it.text)
                is TaggedString.Bold -> {
                    withStyle(
                        SpanStyle(
                            fontWeight = FontWeight.Bold,
                        ),
                    ) {
                        append(it.text)
                    }
                }
                is TaggedString.Strikethrough -> {
                    withStyle(
                        SpanStyle(
                            baselineShift = BaselineShift.Superscript,
                            fontSize = 14.sp,
                        ),
                    ) {
                        append(it.text)
                    }
                }
            }
        }
    }
}

@Composable
@ReadOnlyComposable
fun taggedStringResource(
    @StringRes id: Int,
): AnnotatedString {
    val rawText = stringResource(id)
    val taggedList = parseTaggedString(rawText)
    return toAnnotatedString(taggedList)
}

@Composable
@ReadOnlyComposable
fun taggedStringResource(
    @StringRes id: Int,
    vararg formatArgs: Any,
): AnnotatedString {
    // Arguments are substituted before parsing, so tags inside argument values are parsed too.
    val rawText = stringResource(id, *formatArgs)
    val taggedList = parseTaggedString(rawText)
    return toAnnotatedString(taggedList)
}

@Composable
@ReadOnlyComposable
fun taggedStringResource(
    resource: StringResource,
): AnnotatedString {
    val formatArgs = resource.formatArgs
    // A null args array selects the overload without formatting, so the raw resource text is
    // parsed.
    return if (formatArgs == null) {
        taggedStringResource(resource.resId)
    } else {
        taggedStringResource(resource.resId, *formatArgs)
    }
}
