/*
 * Removes every hyphen from the text, so ABCD-1234 becomes ABCD1234.
 */
package app.pairing

class DashStrippingExtractor : StringTransformer {
    override fun transform(text: String): String {
        return text.replace("-", "")
    }
}
