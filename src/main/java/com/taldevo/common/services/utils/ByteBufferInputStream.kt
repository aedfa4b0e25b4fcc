/*
 * Exposes a ByteBuffer as an InputStream, moving the buffer's position forward as bytes are read.
 */
package com.taldevo.common.services.utils

import java.io.InputStream
import java.nio.ByteBuffer

class ByteBufferInputStream(private val bb: ByteBuffer) : InputStream() {
    override fun read(): Int {
        // The 0xff mask maps signed bytes to 0 to 255, so a stored byte of -1 reads as 255, not as
        // end of stream.
        return if (!bb.hasRemaining()) {
            -1
        } else bb.get().toInt() and 0xff
    }

    override fun read(bytes: ByteArray, off: Int, len: Int): Int {
        if (!bb.hasRemaining()) {
            return -1
        }
        val remaining = bb.remaining()
        // Reads are capped at what remains: len 100 with 30 bytes left copies 30.
        val byteCount: Int = if (len > remaining) remaining else len
        bb[bytes, off, byteCount]
        return byteCount
    }

    override fun available(): Int {
        return bb.remaining()
    }
}
