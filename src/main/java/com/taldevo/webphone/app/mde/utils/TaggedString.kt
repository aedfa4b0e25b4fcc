/*
 * A sealed set of text pieces, each plain, bold or struck through.
 */
package com.taldevo.webphone.app.mde.utils

sealed class TaggedString(
    val text: String,
) {
    class Plain(text: String) : TaggedString(text)

    class Strikethrough(text: String) : TaggedString(text)

    class Bold(text: String) : TaggedString(text)
}
