/*
 * Extracts a pairing code from the tm query parameter of a URI. Any missing, empty or malformed
 * code gives an empty string.
 */
package app.pairing

import android.net.Uri

class UriCodeExtractor : StringTransformer {
    private val codePattern = "^([A-Za-z0-9]{4}-[A-Za-z0-9]{4})$".toRegex()

    override fun transform(text: String): String {
        val code = Uri.parse(text).getQueryParameter("tm")
                ?: return ""

        if (code.isEmpty()) {
            return ""
        }

        // For example, tm=AB12-CD34 gives AB12CD34, while AB12CD34 without the hyphen fails the
        // pattern.
        return if (code.matches(codePattern)) {
            code.replace("-", "")
        } else {
            ""
        }
    }
}
