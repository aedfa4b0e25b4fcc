/*
 * Represents the three outcomes of decoding an envelope: decrypted bytes, a ping, or nothing.
 */
package app.crypto2

sealed class CryptoResult {
    class Payload(val data: ByteArray) : CryptoResult()

    object PingResult : CryptoResult()

    object EmptyResult : CryptoResult()
}
