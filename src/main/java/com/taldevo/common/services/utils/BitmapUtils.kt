/*
 * Bitmap helpers for thumbnails: rotating a bitmap and writing it as JPEG, comparing an image
 * file's stored size with a bitmap, and classifying a bitmap as portrait or landscape.
 */
package com.taldevo.common.services.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import app.log.Logger2.logDebug
import app.media.Orientation2
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object BitmapUtils {
    const val TAG = "BitmapUtils"

    @Throws(IOException::class)
    fun saveRotatedThumbnail(
        file: File,
        bitmap: Bitmap,
        rotation: Int
    ) {
        val rotatedBitmap = rotateBitmap(bitmap, rotation)
        if (file.exists()) {
            file.delete()
        }
        saveAsJpeg(rotatedBitmap, file)
        logDebug(TAG, "Successful rotated thumbnail")
    }

    fun getOrientation(bitmap: Bitmap): Orientation2 {
        // Square bitmaps count as portrait: 100x100 gives PORTRAIT, and only a strictly wider
        // bitmap such as 200x100 gives LANDSCAPE.
        if (bitmap.height >= bitmap.width) {
            return Orientation2.PORTRAIT
        }

        return Orientation2.LANDSCAPE
    }

    fun hasSameDimensions(file: File, newThumbnail: Bitmap): Boolean {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true // decode only the image size, not the pixels
        // Only the header is read, so no pixel memory is allocated. If the file cannot be decoded,
        // outWidth and outHeight stay at -1, and the comparison is false for any real bitmap.
        BitmapFactory.decodeFile(file.absolutePath, options)
        return options.outWidth == newThumbnail.width && options.outHeight == newThumbnail.height
    }

    private fun rotateBitmap(source: Bitmap, angle: Int): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(angle.toFloat())
        // For 90 or 270 degrees the result has width and height swapped; filter set to true
        // smooths the resampled pixels.
        return Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
    }

    @Throws(IOException::class)
    fun saveAsJpeg(bmp: Bitmap, file: File) {
        // Uses a fixed quality of 70 on JPEG's 0 to 100 scale.
        saveJpeg(bmp, file, 70)
    }

    @Throws(IOException::class)
    fun saveJpeg(bmp: Bitmap, file: File, quality: Int) {
        val os = FileOutputStream(file)
        // use closes the stream even when compress throws.
        os.use { stream ->
            bmp.compress(Bitmap.CompressFormat.JPEG, quality, stream)

        }
    }
}
