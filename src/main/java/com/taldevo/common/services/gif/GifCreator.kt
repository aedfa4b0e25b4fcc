package com.taldevo.common.services.gif

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import app.log.Logger2
import com.taldevo.utils.BitmapUtils2
import java.io.ByteArrayOutputStream
import java.util.concurrent.TimeUnit

/**
 * All extraction and encoding run synchronously in the constructor, so building an instance blocks
 * the caller until the GIF is finished.
 */
@Suppress("MagicNumber")
class GifCreator(
    context: Context,
    videoUri: Uri,
    private val rotation: Int
) {
    companion object {
        private const val TAG = "Gif"
        private const val FRAME_COUNT = 4
        private const val TARGET_WIDTH = 400
    }

    val gifBytes: ByteArray

    init {
        val startTime = System.currentTimeMillis()
        val frames = extractFrames(context, videoUri)
        gifBytes = encodeGif(frames)
        Logger2.logDebug(TAG, "finished in ${System.currentTimeMillis() - startTime}")
    }

    private fun extractFrames(context: Context, uri: Uri): ArrayList<Bitmap> {
        val results = ArrayList<Bitmap>()
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(context, uri)
            // A missing duration falls back to 0, which makes frameDistance 0, so all four frames
            // come from time 0.
            val time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION) ?: "0"
            val timeInLong = time.toLong()
            val numFrames = FRAME_COUNT
            // Frames are spread evenly, skipping the very start and end of the video
            val frameDistance = TimeUnit.MILLISECONDS.toMicros(timeInLong) / (numFrames + 1)
            // For example, a 10000 ms video gives 10,000,000 µs / 5 = 2,000,000 µs, so frames are
            // taken at 2 s, 4 s, 6 s and 8 s.
            for (i in 1..FRAME_COUNT) {
                val bmp = retriever.getFrameAtTime(i.toLong() * frameDistance)
                results.add(BitmapUtils2.scaleBitmap(bmp, rotation))
            }
        } catch (e: Exception) {
            Logger2.logError(TAG, "Can't open uri: $uri : ${e.message}")
        } finally {
            retriever.release()
        }
        return results
    }

    private fun encodeGif(frames: List<Bitmap>): ByteArray {
        val outputStream = ByteArrayOutputStream()
        val encoder = GifEncoder()
        encoder.setRepeat(1)
        encoder.setDelay(0)
        encoder.setWidth(TARGET_WIDTH)
        encoder.start(outputStream)
        for (frame in frames) {
            encoder.addFrame(frame)
        }
        encoder.finish()
        return outputStream.toByteArray()
    }
}
