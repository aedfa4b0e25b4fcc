package com.taldevo.webphone.utils.telephony

class PhoneNumberExtractor : PhoneNumberFinder {
    override fun findPhoneNumbers(content: String): List<PhoneNumberFinder.PhoneMatchResult> {
        // the extra \n lets a number at the very end of the content match the trailing separator
        val context = "$content\n"
        // Padding is only appended, so match ranges line up with positions in content; a match
        // that ends on the added newline has that newline dropped so it stays within content.
        return PHONE_PATTERN
            .toRegex()
            .findAll(context)
            .map { r -> toMatchResult(r, content.length) }
            .toList()
    }

    /**
     * A match can start with the optional space before an area code, so it is dropped and the
     * range start moves forward by one. Any trailing space or newline matched as a separator stays
     * in both phone and range.
     */
    fun toMatchResult(match: MatchResult): PhoneNumberFinder.PhoneMatchResult {
        // let's remove the space matching due prefix
        return if (match.value.startsWith(" ")) {
            PhoneNumberFinder.PhoneMatchResult(
                match.value.drop(1),
                IntRange(match.range.first + 1, match.range.last)
            )
        } else {
            PhoneNumberFinder.PhoneMatchResult(match.value, match.range)
        }
    }

    private fun toMatchResult(match: MatchResult, length: Int): PhoneNumberFinder.PhoneMatchResult {
        if (match.range.last < length) return toMatchResult(match)
        val value = match.value.dropLast(1)
        val range = IntRange(match.range.first, length - 1)
        return if (value.startsWith(" ")) {
            PhoneNumberFinder.PhoneMatchResult(value.drop(1), IntRange(range.first + 1, range.last))
        } else {
            PhoneNumberFinder.PhoneMatchResult(value, range)
        }
    }

    companion object {
        // matches plain numbers as well as grouped numbers with an optional international prefix
        const val PHONE_PATTERN =
            "(\\+?\\*?[1-9]?( ?\\(?\\d{3}\\)? ?[0-9]{1}[0-9\\-]{6,}|[0-9]{1}[0-9\\- ]{6,})|[0-9]{1}[0-9\\- ]{4,})[\n ]?"
    }
}
