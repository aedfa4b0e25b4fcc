/*
 * Turns plaintext into a serialized protobuf Envelope that holds an AesMessage, and turns such
 * envelopes back into a CryptoResult. encrypt asks the cipher for an IV, tag and ciphertext,
 * copies each into a ByteString and serializes the envelope. decrypt parses the envelope, then
 * branches on which payload field is set. Both directions share the single CipherOperation passed
 * to the constructor.
 */
package app.crypto2

import app.crypto.CipherOperation
import app.crypto.CipherPayload
import com.google.protobuf.ByteString
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import wire.WireMessages

class MessageCodec(private val cipher: CipherOperation<ByteArray>) {

    @Throws(
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    /**
     * Copies the iv, tag and ciphertext fields into a CipherPayload in the order its constructor
     * takes them. Exceptions from the cipher are not caught here or in decrypt, so they reach
     * decrypt's caller.
     */
    private fun decryptAes(message: WireMessages.AesMessage): CryptoResult.Payload {
        val payload = CipherPayload(
            message.iv.toByteArray(),
            message.tag.toByteArray(),
            message.ciphertext.toByteArray()
        )
        val decryptedPayload = cipher.apply(payload)
        return CryptoResult.Payload(decryptedPayload)
    }

    fun encrypt(message: ByteArray): ByteArray {
        val cryptoPayload = cipher.wrap(message)
        val aesMessage = WireMessages.AesMessage.newBuilder()
            .setIv(ByteString.copyFrom(cryptoPayload.initVector))
            .setTag(ByteString.copyFrom(cryptoPayload.authTag))
            .setCiphertext(ByteString.copyFrom(cryptoPayload.payload))
            .build()

        val envelope = WireMessages.Envelope.newBuilder()
            .setAes(aesMessage)
            .build()
        return envelope.toByteArray()
    }

    fun decrypt(message: ByteArray): CryptoResult {
        val envelope = WireMessages.Envelope.parseFrom(message)
        // An envelope with no payload, reported as MESSAGE_NOT_SET or null, gives EmptyResult
        // instead of an error. A ping carries no data to decrypt. Bytes that parseFrom cannot
        // parse still throw.
        return when (envelope.payloadCase) {
            WireMessages.Envelope.PayloadCase.AES ->
                decryptAes(envelope.aes)
            WireMessages.Envelope.PayloadCase.PING ->
                CryptoResult.PingResult
            WireMessages.Envelope.PayloadCase.MESSAGE_NOT_SET, null ->
                CryptoResult.EmptyResult
        }
    }
}
