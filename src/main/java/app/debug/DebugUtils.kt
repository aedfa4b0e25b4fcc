/*
 * Debugging helpers for inspecting and dumping image and byte data. One tallies how often each
 * exact ARGB value occurs in a bitmap. The other two write a bitmap as a lossless PNG, or raw
 * bytes, into a fixed cache directory under a name that starts with the current time in
 * milliseconds.
 */
package app.debug

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream

class DebugUtils {

    fun countPixelColors(bitmap: Bitmap): Map<String, Int> {
        val pixels = IntArray(bitmap.width * bitmap.height)
        val colorMap = mutableMapOf<Int, Int>()

        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)

        for (pixel in pixels) {
            colorMap[pixel] = (colorMap[pixel] ?: 0) + 1
        }

        // Keys are hex strings with a 0x prefix, zero-padded to ten characters, so opaque red
        // (-65536) becomes 0xffff0000.
        return colorMap.mapKeys { String.format("%#010x", it.key) }
    }

    fun saveBitmap(tag: String, bitmap: Bitmap) {
        val outputFilename = "${System.currentTimeMillis()}_$tag.png"
        val outputPath = "/data/data/com.example.app/cache"
        val destinationFile = File(outputPath, outputFilename)
        FileOutputStream(destinationFile).use {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
    }

    fun saveBytes(bytes: ByteArray) {
        val outputFilename = "${System.currentTimeMillis()}_bytes"
        val outputPath = "/data/data/com.example.app/cache"
        val destinationFile = File(outputPath, outputFilename)
        destinationFile.writeBytes(bytes)
    }

}
