package com.taldevo.common.services.sms

import android.content.Context
import app.log.Logger2
import app.log.PrivateInfoRedactor
import com.taldevo.utils.FileCache
import com.taldevo.utils.indexOfNth
import com.taldevo.utils.indexOfSequence
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

// Extract SMIL file
object SmilExtract {
    const val TAG = "SmilExtract"
    private val SMIL_MARKER =
        byteArrayOf(
            's'.code.toByte(),
            'm'.code.toByte(),
            'i'.code.toByte(),
            'l'.code.toByte(),
            '>'.code.toByte()
        )

    fun extractToFile(path: String, context: Context): File {
        Logger2.logDebug(TAG, "getMmsFileName()")

        val source = FileInputStream(File(path)).use {
            it.readBytes()
        }
        // Find the SMIL file by finding the string marker
        val offset = findSmilOffset(source)
        val mmsFileName: String = extractFileName(source, offset)
        val smilFileBytes = copyFrom(source, offset + mmsFileName.length + 2)

        val baseName = mmsFileName.substringAfterLast('/')
        val smilFile = File(FileCache(context, "mms").tempDirectory, System.currentTimeMillis().toString() + "&" + baseName)

        FileOutputStream(smilFile).use {
            it.write(smilFileBytes)
        }

        return smilFile
    }
    private fun findSmilOffset(rawBytes: ByteArray): Int {
        val smilStartOffset: Int = rawBytes.indexOfSequence(SMIL_MARKER, rawBytes) + SMIL_MARKER.size
        val offsetOffset = smilStartOffset + 1
        return rawBytes.indexOfNth(rawBytes, -0x72, rawBytes[offsetOffset].toInt())
    }

    private fun extractFileName(rawBytes: ByteArray, i: Int): String {
        val mmsFileName = rawBytes.copyOfRange(i, rawBytes.size)
        val length = mmsFileName.indexOf(0.toByte())
        val mmsFileName2 = String(mmsFileName.copyOfRange(1, length), Charsets.UTF_8)
        Logger2.logDebug(TAG, "getMmsFileName() ${PrivateInfoRedactor.redact(mmsFileName2, true)}")
        return mmsFileName2
    }

    private fun copyFrom(rawBytes: ByteArray, i: Int): ByteArray {
        return rawBytes.copyOfRange(i, rawBytes.size)
    }

    fun extractMessageId(url: String): String {
        return url.substring(url.indexOf("d=") + 4, url.indexOf("&ph="))
    }
}
