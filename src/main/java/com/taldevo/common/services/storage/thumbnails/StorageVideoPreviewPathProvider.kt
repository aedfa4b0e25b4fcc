/*
 * Supplies a thumbnail URI for a video id as an animated GIF preview, cached as a file in a
 * thumbnail directory. The first request for an id builds the GIF from the video's URI and writes
 * it to disk, and later requests reuse that file. Transformed requests ignore the image params and
 * return the same preview.
 */
package com.taldevo.common.services.storage.thumbnails

import android.content.Context
import android.net.Uri
import com.taldevo.common.services.gif.GifCreator
import com.taldevo.common.services.storage.files.FileUriProvider
import com.taldevo.utils.FileUtils
import errors.StorageError
import errors.StorageException
import app.media.MediaType2
import transform.ImageParams
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class StorageVideoPreviewPathProvider(
    private val context: Context,
    private val storagePathProvider: FileUriProvider
) : ThumbnailPathProvider {

    companion object {
        private const val PREVIEW_SIZE = 250
        private const val PREVIEW_DIR = "video_preview"
    }

    @Throws(StorageException::class)
    override fun getThumbnailPath(mediaType: MediaType2?, id: Int): Uri {
        val imageDir = getOrCreateThumbnailDir(context, PREVIEW_DIR)
        // The cache key is the id alone, so mediaType has no effect on the file name; for example,
        // id 42 always maps to 42.gif.
        val file = File(imageDir, "$id.gif")
        if (!file.exists()) {
            // The lookup always asks for the VIDEO type, whatever mediaType the caller passed.
            val videoUri = storagePathProvider.getFileUri(MediaType2.VIDEO, id)
            writeGif(
                file,
                GifCreator(
                    context,
                    videoUri!!,
                    PREVIEW_SIZE
                )
            )
        }
        // A null URI from FileUtils becomes a CantGenerateThumbnail error instead of being
        // returned.
        return FileUtils.getFileUri(file.absolutePath) ?: throw StorageException(
            StorageError
                .CantGenerateThumbnail
        )
    }

    @Throws(StorageException::class)
    override fun getTransformedThumbnailPath(
        mediaType: MediaType2?,
        id: Int,
        mediaTransformProperty: ImageParams
    ): Uri {
        // mediaTransformProperty is dropped, so every transform of an id shares one cached GIF.
        return getThumbnailPath(mediaType, id)
    }

    private fun writeGif(file: File, gif: GifCreator) {
        // On IOException the trace is printed, the empty or partial file is deleted and a
        // StorageException is thrown.
        try {
            FileOutputStream(file).use { out -> out.write(gif.gifBytes) }
        } catch (e: IOException) {
            e.printStackTrace()
            file.delete()
            throw StorageException(StorageError.CantGenerateThumbnail)
        }
    }
}
