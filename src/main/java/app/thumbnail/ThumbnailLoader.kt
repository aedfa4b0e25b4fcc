/*
 * Resolves a thumbnail request into a ResolvedFile. It asks a path provider for the URI, then
 * queries the storage utilities for that URI's size, file path and MIME type. Each stage is
 * bracketed by TraceLogger marks and a TimeDiffTracker diff under a per-media key, so timings are
 * reported stage by stage. The repository calls it through the Transformer interface.
 */
package app.thumbnail

import app.log.Logger2
import app.media.MediaType2
import app.trace.TraceLogger
import com.taldevo.common.services.storage.thumbnails.ThumbnailPathProvider
import com.taldevo.common.services.storage.utils.StorageContentUtils
import com.taldevo.utils.TimeDiffTracker
import com.taldevo.utils.Transformer

class ThumbnailLoader(
        private val thumbnailPathProvider: ThumbnailPathProvider,
        private val videoPreviewPathProvider: ThumbnailPathProvider,
        private val contentUtils: StorageContentUtils
) : Transformer<ThumbnailRequest, ResolvedFile> {
    companion object {
        const val TAG = "LoadThumbnail"
        const val TAG_EXECUTE = "LoadThumbnail:execute"
        const val TRACE_PREFIX = "download_load_thumbnail"
    }

    /**
     * Only VIDEO_PREVIEW uses the separate preview provider, and every other type goes to the
     * thumbnail provider.
     */
    private fun pathProviderFor(type: MediaType2): ThumbnailPathProvider {
        return if (type == MediaType2.VIDEO_PREVIEW) videoPreviewPathProvider else thumbnailPathProvider
    }

    override fun transform(param: ThumbnailRequest): ResolvedFile {
        Logger2.logDebug(TAG, "execute: ${param.mediaId}")
        // Keyed by mediaId, so media 42 gives download_load_thumbnail_42. It is reset here so that
        // the diffs measure from the start of this call.
        val traceKey = "${TRACE_PREFIX}_${param.mediaId}"
        TimeDiffTracker.reset(traceKey)
        TraceLogger.mark(TAG_EXECUTE, "")

        TraceLogger.mark(TAG_EXECUTE, "uri")
        val uri = pathProviderFor(param.type).getThumbnailPath(param.type, param.mediaId)
        TimeDiffTracker.logDiff(traceKey, "uri")
        TraceLogger.begin(TAG_EXECUTE, "uri")

        TraceLogger.mark(TAG_EXECUTE, "size")
        val size = contentUtils.getSize(uri)
        TimeDiffTracker.logDiff(traceKey, "size")
        TraceLogger.begin(TAG_EXECUTE, "size")

        TraceLogger.mark(TAG_EXECUTE, "name")
        val fileName = contentUtils.getFilePath(uri)
        TimeDiffTracker.logDiff(traceKey, "name")
        TraceLogger.begin(TAG_EXECUTE, "name")

        TraceLogger.mark(TAG_EXECUTE, "mime")
        val mime = contentUtils.getMimeType(uri).orEmpty()
        TimeDiffTracker.logDiff(traceKey, "mime")
        TraceLogger.begin(TAG_EXECUTE, "mime")
        TraceLogger.begin(TAG_EXECUTE, "")

        Logger2.logDebug(TAG, "finished: ${param.mediaId}")
        // mime has already been defaulted to empty. The !! on uri and fileName throws
        // NullPointerException if either is null, and loadAndCache catches that for cached loads.
        return ResolvedFile(uri!!, fileName!!, mime, size)
    }
}
