package com.taldevo.common.services.gif

import android.graphics.Bitmap
import java.io.OutputStream

/**
 * Writes an animated GIF89a: frames are scaled to the set width (height keeps the aspect ratio of
 * the first frame) and mapped onto one fixed 256-colour palette (a 6x6x6 colour cube plus greys),
 * then LZW-compressed. Call start, addFrame for each frame, then finish.
 */
class GifEncoder {
    private var repeat = -1
    private var delayCentis = 0
    private var width = 0
    private var height = 0
    private var out: OutputStream? = null
    private var headerWritten = false

    /** Number of times the animation plays again; 0 loops for ever, -1 (default) writes no loop block. */
    fun setRepeat(count: Int) {
        repeat = count
    }

    /** Delay between frames in milliseconds. */
    fun setDelay(millis: Int) {
        delayCentis = Math.round(millis / 10.0f)
    }

    /** Width of the picture; 0 keeps the width of the first frame. */
    fun setWidth(width: Int) {
        this.width = width
    }

    fun start(stream: OutputStream) {
        out = stream
        headerWritten = false
        stream.write("GIF89a".toByteArray(Charsets.US_ASCII))
    }

    fun addFrame(frame: Bitmap) {
        val stream = out ?: return
        if (!headerWritten) {
            if (width <= 0) width = frame.width
            height = maxOf(1, Math.round(frame.height * width.toFloat() / frame.width))
            writeScreen(stream)
            headerWritten = true
        }
        val scaled = if (frame.width == width && frame.height == height) {
            frame
        } else {
            Bitmap.createScaledBitmap(frame, width, height, true)
        }
        val pixels = IntArray(width * height)
        scaled.getPixels(pixels, 0, width, 0, 0, width, height)
        val indices = ByteArray(pixels.size) { toIndex(pixels[it]).toByte() }

        // Graphic control extension: no transparency, the delay.
        stream.write(byteArrayOf(0x21, 0xF9.toByte(), 4, 0))
        writeShort(stream, delayCentis)
        stream.write(byteArrayOf(0, 0))
        // Image descriptor covering the whole screen, no local palette.
        stream.write(0x2C)
        writeShort(stream, 0)
        writeShort(stream, 0)
        writeShort(stream, width)
        writeShort(stream, height)
        stream.write(0)
        LzwWriter(stream).write(indices)
    }

    fun finish() {
        val stream = out ?: return
        stream.write(0x3B)
        stream.flush()
        out = null
    }

    private fun writeScreen(stream: OutputStream) {
        writeShort(stream, width)
        writeShort(stream, height)
        // Global colour table of 256 entries, 8 bits of colour resolution.
        stream.write(0xF7)
        stream.write(0)
        stream.write(0)
        for (i in 0 until 256) {
            val rgb = paletteColor(i)
            stream.write((rgb shr 16) and 0xFF)
            stream.write((rgb shr 8) and 0xFF)
            stream.write(rgb and 0xFF)
        }
        if (repeat >= 0) {
            stream.write(byteArrayOf(0x21, 0xFF.toByte(), 11))
            stream.write("NETSCAPE2.0".toByteArray(Charsets.US_ASCII))
            stream.write(byteArrayOf(3, 1))
            writeShort(stream, repeat)
            stream.write(0)
        }
    }

    private fun writeShort(stream: OutputStream, value: Int) {
        stream.write(value and 0xFF)
        stream.write((value shr 8) and 0xFF)
    }

    private companion object {
        const val CUBE = 216
        const val GREYS = 40

        /** Entries 0..215: the colour cube; 216..255: greys from black to white. */
        fun paletteColor(index: Int): Int {
            if (index < CUBE) {
                val r = index / 36
                val g = (index / 6) % 6
                val b = index % 6
                return (r * 51 shl 16) or (g * 51 shl 8) or (b * 51)
            }
            val level = (index - CUBE) * 255 / (GREYS - 1)
            return (level shl 16) or (level shl 8) or level
        }

        fun toIndex(argb: Int): Int {
            val r = (argb shr 16) and 0xFF
            val g = (argb shr 8) and 0xFF
            val b = argb and 0xFF
            if (maxOf(r, g, b) - minOf(r, g, b) < 12) {
                return CUBE + ((r + g + b) / 3 * (GREYS - 1) + 127) / 255
            }
            return ((r + 25) / 51) * 36 + ((g + 25) / 51) * 6 + (b + 25) / 51
        }
    }

    /** GIF variant of LZW with 8-bit pixels, written in sub-blocks of at most 255 bytes. */
    private class LzwWriter(private val stream: OutputStream) {
        private val block = ByteArray(255)
        private var blockSize = 0
        private var bitBuffer = 0
        private var bitCount = 0

        fun write(pixels: ByteArray) {
            val minCodeSize = 8
            val clear = 1 shl minCodeSize
            val end = clear + 1
            stream.write(minCodeSize)
            val table = HashMap<Int, Int>()
            var nextCode = end + 1
            var codeSize = minCodeSize + 1
            writeCode(clear, codeSize)
            if (pixels.isNotEmpty()) {
                var prefix = pixels[0].toInt() and 0xFF
                for (i in 1 until pixels.size) {
                    val k = pixels[i].toInt() and 0xFF
                    val key = (prefix shl 8) or k
                    val existing = table[key]
                    if (existing != null) {
                        prefix = existing
                        continue
                    }
                    writeCode(prefix, codeSize)
                    if (nextCode < 4096) {
                        table[key] = nextCode++
                        if (nextCode > (1 shl codeSize) && codeSize < 12) codeSize++
                    } else {
                        writeCode(clear, codeSize)
                        table.clear()
                        nextCode = end + 1
                        codeSize = minCodeSize + 1
                    }
                    prefix = k
                }
                writeCode(prefix, codeSize)
            }
            writeCode(end, codeSize)
            if (bitCount > 0) addByte(bitBuffer and 0xFF)
            flushBlock()
            stream.write(0)
        }

        private fun writeCode(code: Int, size: Int) {
            bitBuffer = bitBuffer or (code shl bitCount)
            bitCount += size
            while (bitCount >= 8) {
                addByte(bitBuffer and 0xFF)
                bitBuffer = bitBuffer ushr 8
                bitCount -= 8
            }
        }

        private fun addByte(value: Int) {
            block[blockSize++] = value.toByte()
            if (blockSize == 255) flushBlock()
        }

        private fun flushBlock() {
            if (blockSize == 0) return
            stream.write(blockSize)
            stream.write(block, 0, blockSize)
            blockSize = 0
        }
    }
}
