package app.pairing

/**
 * Turns scanned or typed text into the pairing code; "" when the text holds no code.
 */
interface StringTransformer {
    fun transform(text: String): String
}
