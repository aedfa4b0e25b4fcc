/*
 * parse peels off one tagged segment at a time, emits any untagged text before it as a Tag with a
 * null name, then recurses on the rest.
 */
package com.taldevo.webphone.app.mde.utils

// Splits text into plain segments and segments wrapped in single-letter tags such as <b>...</b>.
class TagParser {
    data class Tag(
        val tag: String?,
        val content: String,
    )

    fun parse(input: String): List<Tag> {
        if (input.isEmpty()) return emptyList()

        var firstTagIndex: Int = -1
        for (i in input.indices) {
            if (input[i] == '<') {
                firstTagIndex = i
                break
            }
        }

        /**
         * A lone '<' at the very end, or no '<' at all, leaves the input as one plain segment.
         */
        if (firstTagIndex == -1 || firstTagIndex == input.length - 1) {
            return listOf(Tag(null, input))
        }

        /**
         * Only the single character after the first '<' names the tag; if "<x>" never occurs, the
         * whole input stays plain.
         */
        val firstTag = input[firstTagIndex + 1].toString()
        val openTag = "<$firstTag>"
        val closeTag = "</$firstTag>"
        if (!input.contains(openTag)) {
            return listOf(Tag(null, input))
        }

        val textBeforeFirstTag = input.substringBefore(openTag)
        val tagContent = input.substringAfter(openTag).substringBefore(closeTag)
        val textAfterFirstTag = input.substringAfter(openTag).substringAfter(closeTag)

        val tagItem = Tag(firstTag, tagContent)
        val tags = if (textBeforeFirstTag.isNotEmpty()) {
            listOf(Tag(null, textBeforeFirstTag), tagItem)
        } else {
            listOf(tagItem)
        }
        /**
         * For "a<b>x</b>c" this gives Tag(null, "a") and Tag("b", "x"), then parse("c") adds
         * Tag(null, "c").
         */
        return tags + parse(textAfterFirstTag)
    }
}
