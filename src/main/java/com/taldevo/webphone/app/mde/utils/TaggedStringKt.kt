/*
 * Turns string resources with simple tags into styled Compose text. The raw string goes through
 * the shared TagParser, and each parsed tag is mapped to a TaggedString. The list is then folded
 * into one AnnotatedString. Every overload resolves the resource and sends it down this same path.
 * The @JvmName annotations keep overloads and extensions that would share one JVM signature from
 * clashing.
 */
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
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp

/**
 * One parser instance is made per file and reused by every call to parseTaggedString.
 */
private val tagParser = TagParser()

/**
 * Only the tag names "b" and "s" get a style. Any other name, including an unknown one, becomes
 * Plain and keeps its content, so no text is dropped.
 */
fun toTaggedString(tag: TagParser.Tag): TaggedString = when (tag.tag) {
    "b" -> TaggedString.Bold(tag.content)
    "s" -> TaggedString.Strikethrough(tag.content)
    else -> TaggedString.Plain(tag.content)
}

fun parseTaggedString(input: String): List<TaggedString> {
    return tagParser.parse(input).map { toTaggedString(it) }
}

/**
 * Pieces are appended in list order, and withStyle applies a span only to the text added inside
 * its block. For example, Plain("a") then Bold("bc") gives "abc" with bold over indices 1 to 3. An
 * empty list gives an empty AnnotatedString.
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
                            textDecoration = TextDecoration.LineThrough,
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
    // stringResource reads resources without writing composition state, which fits the
    // @ReadOnlyComposable marking.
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
    // A null formatArgs picks the no-argument overload, so the text is never run through format
    // substitution and literal % signs stay as they are.
    return if (formatArgs == null) {
        taggedStringResource(resource.resId)
    } else {
        taggedStringResource(resource.resId, *formatArgs)
    }
}

@Composable
@ReadOnlyComposable
@JvmName("taggedStringResourceFromResourceExt")
fun StringResource.taggedStringResourceFromResource(): AnnotatedString = taggedStringResource(this)

@Composable
@ReadOnlyComposable
fun taggedStringResourceFromResource(resource: StringResource): AnnotatedString =
    taggedStringResource(resource)

/**
 * An Array<out Any> parameter and a vararg Any parameter both compile to Object[], so this
 * overload needs its own JVM name.
 */
@Composable
@ReadOnlyComposable
@JvmName("taggedStringResourceWithArgArray")
fun taggedStringResourceWithArgs(
    @StringRes id: Int,
    formatArgs: Array<out Any>,
): AnnotatedString = taggedStringResource(id, *formatArgs)

@Composable
@ReadOnlyComposable
fun taggedStringResourceWithArgs(
    @StringRes id: Int,
    vararg formatArgs: Any,
): AnnotatedString = taggedStringResource(id, *formatArgs)

/**
 * On the JVM this extension takes the Int receiver as its first parameter, which would clash with
 * taggedStringResource(id) without the rename.
 */
@Composable
@ReadOnlyComposable
@JvmName("taggedStringResourceOfId")
fun Int.taggedStringResource(): AnnotatedString = taggedStringResource(this)

/**
 * The renamed extension avoids clashing with taggedStringResource(resource) on the JVM.
 */
@Composable
@ReadOnlyComposable
@JvmName("taggedStringResourceOfResource")
fun StringResource.taggedStringResource(): AnnotatedString = taggedStringResource(this)
