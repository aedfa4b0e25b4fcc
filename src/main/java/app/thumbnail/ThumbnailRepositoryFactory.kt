/*
 * Builds the repository's collaborators from the application context rather than the context
 * passed in. createLoader wires both path providers and the storage content utilities into a
 * ThumbnailLoader. Each create call returns a new instance.
 */
package app.thumbnail

import android.content.Context
import com.taldevo.common.services.storage.StorageFactory
import com.taldevo.common.services.storage.files.MediaUriProvider
import com.taldevo.common.services.storage.utils.StorageContentUtils
import com.taldevo.utils.Transformer
import com.taldevo.webphone.services.transfer.download.thumbnail.cache.MediaStateStore
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class ThumbnailRepositoryFactory(
        context: Context
) {
    private val context: Context = context.applicationContext

    fun createExecutor(threads: Int): ExecutorService {
        return Executors.newFixedThreadPool(threads)
    }

    fun createLoader(): Transformer<ThumbnailRequest, ResolvedFile> {
        val thumbnailProvider = StorageFactory.createThumbnailProvider(context)
        val videoPreviewProvider = StorageFactory.createFileThumbnailProvider(context)
        val mediaUriProvider = MediaUriProvider()
        val contentUtils = StorageContentUtils(context, mediaUriProvider)
        // The !! throws NullPointerException here if either StorageFactory call returned null,
        // before the repository becomes usable.
        return ThumbnailLoader(thumbnailProvider!!, videoPreviewProvider!!, contentUtils)
    }

    fun createValidator(): FileValidator {
        return FileValidator()
    }

    fun createMediaStateCache(): MediaStateStore = MediaStateStore(context)
}
