package preview

import android.content.Context
import android.net.Uri
import app.media.MediaType2
import com.taldevo.common.services.storage.files.FileUriProvider
import transform.ImageParams
import java.io.File

/**
 * Previews of media items for the PC: a scaled copy of the item's picture, kept in the cache
 * directory until the previews are cleared.
 */
class PreviewRepository(
    private val context: Context,
    private val uriProvider: FileUriProvider,
    private val resolver: PreviewResolver,
) {
    private val directory: File
        get() = File(context.cacheDir, PREVIEW_DIR)

    fun getPreview(mediaType: MediaType2, itemId: Int, params: ImageParams): Uri {
        val source = uriProvider.getFileUri(mediaType, itemId)
            ?: throw IllegalStateException("no file for $mediaType $itemId")
        val key = "${mediaType}_${itemId}_${params.dimensions.width}x${params.dimensions.height}" +
            "_${params.targetQuality}_${params.keepAspectRatio}_${params.crop}"
        return resolver.resolve(source, key, params, directory)
    }

    /**
     * Deletes the previews made so far.
     */
    fun clearPreviews() {
        resolver.clear()
        directory.listFiles()?.forEach { it.delete() }
    }

    fun shutdown() {
        clearPreviews()
    }

    companion object {
        private const val PREVIEW_DIR = "previews"
    }
}
