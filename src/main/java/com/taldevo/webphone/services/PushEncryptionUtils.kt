/*
 * Encrypts push payloads with two injected cipher operations and packages each result with the
 * initialization vector and auth tag of the latest encryption. Every successful encryption
 * overwrites the shared iv and tag fields, and createHeaderJson reads them. The header must
 * therefore be built after the encryption whose parameters it should carry, and calling it before
 * any encryption throws because the lateinit fields are unset. Bodies are gzip-compressed,
 * encrypted, Base64-encoded and wrapped in JSON. Icons become a serialized protobuf
 * EncryptedImage, and plain text is encrypted as a string without compression.
 */
package com.taldevo.webphone.services

import android.util.Base64
import app.crypto.CipherOperation
import app.log.Logger2
import com.google.protobuf.ByteString
import com.taldevo.proto.rpc.services.common.EncryptedImage
import com.taldevo.proto.rpc.services.common.Image
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.zip.GZIPOutputStream
import org.json.JSONException
import org.json.JSONObject

class PushEncryptionUtils(
    private val base64Cipher: CipherOperation<String>,
    private val bytesCipher: CipherOperation<ByteArray>
) {

    companion object {
        private const val TAG = "PushEncryptionUtils"
    }

    /**
     * Only successful wraps assign these; a failed wrap returns null and leaves the previous
     * values in place.
     */
    private lateinit var iv: ByteArray
    private lateinit var tag: ByteArray

    /**
     * iv and tag are Base64 without padding or line breaks; ct and ver are always written as 2.
     */
    private fun putCipherFields(obj: JSONObject): JSONObject =
        obj.apply {
            put("iv", Base64.encodeToString(iv, Base64.NO_PADDING or Base64.NO_WRAP))
            put("tag", Base64.encodeToString(tag, Base64.NO_PADDING or Base64.NO_WRAP))
            put("ct", 2)
            put("ver", 2)
        }

    /**
     * compress string
     * (in case of exception, partial data might be in returned, and in anyway
     * compressed data might be returned larger than original)
     */
    private fun compress(s: String): ByteArray {
        var result = ByteArray(0)
        // The string length is only the starting capacity; the buffer grows as needed.
        val bos = ByteArrayOutputStream(s.length)
        var gzip: GZIPOutputStream? = null
        try {
            gzip = GZIPOutputStream(bos)
            // toByteArray() without a charset uses the platform default.
            gzip.write(s.toByteArray())
        } catch (e: IOException) {
            Logger2.logErrorWithException("PushUtils", "failed compressing extra object", e)
        } finally {
            if (gzip != null) {
                try {
                    // Closing the gzip stream writes the remaining compressed data and trailer, so
                    // the buffer must be read only after this close.
                    gzip.close()
                } catch (ignore: IOException) {
                }
            }
        }
        try {
            result = bos.toByteArray()
        } catch (e: IOException) {
            Logger2.logErrorWithException("PushUtils", "failed compressing extra object", e)
        } finally {
            try {
                bos.close()
            } catch (ignore: IOException) {
            }
        }
        return result
    }

    private fun encryptStringValue(s: String): String? {
        val wrapped = try {
            base64Cipher.wrap(s)
        } catch (e: Exception) {
            Logger2.logDebug(TAG, "failed to encrypt string : ${e.message}")
            // This return leaves the function from inside the try expression, so iv and tag keep
            // their earlier values.
            return null
        }
        iv = wrapped.initVector
        tag = wrapped.authTag
        return wrapped.payload
    }

    private fun encryptBytes(bytes: ByteArray): ByteArray? {
        val wrapped = try {
            bytesCipher.wrap(bytes)
        } catch (e: Exception) {
            Logger2.logDebug(TAG, "failed to encrypt bytes : ${e.message}")
            return null
        }
        iv = wrapped.initVector
        tag = wrapped.authTag
        return wrapped.payload
    }

    fun createHeaderJson(): String = putCipherFields(JSONObject()).toString()

    fun encryptBody(body: String): String? {
        try {
            // A failed encryption yields null here and takes the else branch below; success gives
            // unpadded, unwrapped Base64 of the ciphertext.
            val result =
                encryptBytes(compress(body))?.let { Base64.encodeToString(it, Base64.NO_PADDING or Base64.NO_WRAP) }

            if (result != null) {
                Logger2.logDebug(
                    TAG, "buildExtra: bodyLength=${body.length}, " +
                        "encodedBodyLength=${result.length}"
                )
                // The iv and tag written next to body are the ones encryptBytes just stored.
                return putCipherFields(JSONObject().put("body", result)).toString()
            } else {
                Logger2.logError(TAG, "failed encrypting extra object")
                return null
            }
        } catch (e: JSONException) {
            Logger2.logErrorWithException(TAG, "failed creating extra object", e)
        }
        return null
    }

    fun encryptIcon(icon: ByteArray): ByteArray? {
        val encryptedIcon = encryptBytes(icon)
        if (encryptedIcon == null) {
            Logger2.logError(TAG, "failed creating icon object")

            return null
        }

        // The result is the serialized EncryptedImage bytes, with iv and tag read from the fields
        // as they stand after encryption.
        return EncryptedImage.newBuilder().setImage(
            Image.newBuilder()
                .setData(
                    ByteString.copyFrom(encryptBytes(icon))
                ).build()
        )
            .setIv(
                ByteString.copyFrom(iv)
            ).setTag(
                ByteString.copyFrom(tag)
            ).setType(
                EncryptedImage.CipherType.AES_GCM
            ).build().toByteString().toByteArray()
    }

    fun encryptText(str: String): String? {
        // Also replaces iv and tag, so a following createHeaderJson carries this text's
        // parameters.
        return encryptStringValue(str)
    }
}
