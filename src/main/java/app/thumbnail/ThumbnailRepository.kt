/*
 * Serves thumbnail files from an LRU cache of 300 entries. Misses are loaded on a fixed pool of
 * five threads, then up to 30 following ids from the setMediaIds list are preloaded. invoke must
 * run first, because it fills the lateinit loader, validator, state store and executor from a
 * factory. pendingLoads maps media ids to in-flight futures, so a caller waits on an existing load
 * instead of submitting another, and each load removes its entry when it ends. Video previews
 * bypass the cache and load synchronously.
 */
package app.thumbnail

import kotlin.jvm.functions.Function1 as BuilderFunction
import app.log.Logger2
import app.media.MediaType2
import app.trace.TraceLogger
import com.taldevo.utils.Transformer
import com.taldevo.webphone.services.transfer.download.thumbnail.cache.MediaStateStore
import com.taldevo.webphone.services.transfer.download.thumbnail.cache.ThumbnailLruCache
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.RejectedExecutionException
import kotlin.math.min

object ThumbnailRepository :
        BuilderFunction<ThumbnailRepositoryFactory, ThumbnailRepository> {
    const val TAG = "ThumbnailRepository"
    private const val CACHE_SIZE = 300
    private const val THREAD_COUNT = 5
    private const val PRELOAD_AHEAD = 30

    /**
     * Set only by invoke, and isInitialized reports whether that has happened.
     */
    private lateinit var factory: ThumbnailRepositoryFactory

    val isInitialized: Boolean
        get() = this::factory.isInitialized

    /**
     * Needed after shutdown, because submitTask on a shut-down pool returns null and no loads
     * start.
     */
    fun recreateExecutor() {
        executor = factory.createExecutor(THREAD_COUNT)
    }

    /**
     * Stops new submissions, while already submitted tasks still run. Their futures are dropped
     * from pendingLoads, so nobody can wait on them.
     */
    fun shutdown() {
        if (!executor.isShutdown)
            executor.shutdown()
        pendingLoads.clear()
    }

    private lateinit var loadThumbnail: Transformer<ThumbnailRequest, ResolvedFile>
    private lateinit var fileValidator: FileValidator
    private lateinit var mediaStateCache: MediaStateStore
    private lateinit var executor: ExecutorService

    private val thumbnailCache = ThumbnailLruCache(CACHE_SIZE)
    /**
     * Futures for loads that were submitted and have not finished yet, keyed by media id.
     */
    private val pendingLoads = ConcurrentHashMap<Int, Future<*>>()
    /**
     * Ordered ids from setMediaIds, and their order decides which ids preloadAround loads next.
     */
    private val mediaIds = mutableListOf<Int>()

    /**
     * A hit counts only if the validator accepts the file. Otherwise the entry is evicted, so the
     * caller goes on to reload it.
     */
    private fun getCachedThumbnail(request: ThumbnailRequest): ResolvedFile? {
        val cached = thumbnailCache.get(request.mediaId) ?: return null
        Logger2.logDebug(TAG, "getCachedFile: hit $request")
        if (fileValidator.isValid(cached)) {
            Logger2.logDebug(TAG, "getCachedFile: file exists $request")
            return cached
        }
        // File was removed from disk, invalidate
        Logger2.logDebug(TAG, "getCachedFile: file was removed $request")
        thumbnailCache.remove(request.mediaId)
        return null
    }

    private fun isLoadedOrPending(id: Int): Boolean = thumbnailCache.containsKey(id) || pendingLoads.containsKey(id)

    private fun preLoadThumbnail(request: ThumbnailRequest) {
        Logger2.logDebug(TAG, "preLoadThumbnail: $request")
        if (thumbnailCache.containsKey(request.mediaId)) {
            Logger2.logDebug(TAG, "preLoadThumbnail: already loaded: $request")
            return
        }
        // Null when the executor rejected the task, in which case nothing is tracked.
        val future = startLoad(request) ?: return
        pendingLoads[request.mediaId] = future
        // A fast task may run its own remove before this put. This line then drops the stale
        // entry, and remove(key, value) leaves any newer future for the same id untouched.
        if (future.isDone) pendingLoads.remove(request.mediaId, future)
    }

    private fun preloadAround(request: ThumbnailRequest) {
        val from = mediaIds.indexOf(request.mediaId)
        Logger2.logDebug(TAG, "preload from: $from")
        if (from < 0) {
            return
        }
        // For from = 10 with 25 ids, until is min(40, 25) = 25, so positions 10 to 24 are
        // considered, including the requested id itself.
        val until = min(from + PRELOAD_AHEAD, mediaIds.size)
        Logger2.logDebug(TAG, "preload until: $until")
        val next = mediaIds.subList(from, until)
                .filter { !isLoadedOrPending(it) }
        next.forEach {
            Logger2.logDebug(TAG, "preload next: $it")
            preLoadThumbnail(ThumbnailRequest(it, request.type))
        }
    }

    private fun submitTask(service: ExecutorService, runnable: Runnable): Future<*>? {
        return try {
          service.submit(runnable)
        } catch (e: RejectedExecutionException) {
            Logger2.logError(TAG, "submitted task on shutdown executor")
            null
        }
    }

    private fun startLoad(request: ThumbnailRequest): Future<*>? = submitTask(executor, {
        loadAndCache(request)
    })

    private fun loadAndCache(request: ThumbnailRequest) {
        if (isLoadedOrPending(request.mediaId)) {
            pendingLoads.remove(request.mediaId)
        }
        // Failures, including the loader's null-path exceptions, are only logged. The id then
        // stays uncached, and getThumbnail returns null for it.
        try {
            val result = loadThumbnail.transform(request)
            thumbnailCache.put(request.mediaId, result)
        } catch (e: Exception) {
            Logger2.logErrorWithException(TAG, "error loading: $request", e)
        }
        // Runs after success or failure, so the id can be requested again later.
        pendingLoads.remove(request.mediaId)
        Logger2.logDebug(TAG, "loaded: $request")
    }



    /**
     * Blocks the calling thread until the load ends. With no pending future it submits a new load
     * and waits on it, or returns at once if the executor rejects the load.
     */
    private fun waitForThumbnail(request: ThumbnailRequest) {
        Logger2.logDebug(TAG, "waitForThumbnail $request")
        val pending = pendingLoads[request.mediaId]
        if (pending != null) {
            Logger2.logDebug(TAG, "getThumbnail: wait for load $request")
            pending.get()
        } else {
            Logger2.logDebug(TAG, "getThumbnail: start load $request")
            startLoad(request)?.get()
        }
    }

    /**
     * Clearing the key view drops the pending entries without cancelling their running tasks.
     */
    fun clearCaches() {
        pendingLoads.keys.clear()
        thumbnailCache.clear()
    }

    /**
     * For cacheable types it records the id, returns a valid cached file, or blocks on a load. It
     * then queues preloads of the following ids and reads the cache, which yields null if the load
     * failed.
     */
    fun getThumbnail(request: ThumbnailRequest): ResolvedFile? {
        Logger2.logDebug(TAG, "getThumbnail: $request")

        // Video preview is not cached, just loaded synchronously on demand
        if (request.type == app.media.MediaType2.VIDEO_PREVIEW) {
            Logger2.logDebug(TAG, "getThumbnail: video preview - not cached")
            // Loader exceptions reach the caller here, unlike on the cached path.
            return loadThumbnail.transform(request)
        }

        TraceLogger.mark(TAG, "getThumbnail")
        // Stored so that setMediaIds can resume preloading from this id when the list is replaced.
        mediaStateCache.lastPhotoRequest = request.mediaId
        val cached = getCachedThumbnail(request)
        if (cached != null) {
            Logger2.logDebug(TAG, "getThumbnail: hit $request")
            TraceLogger.begin(TAG, "getThumbnail")
            return cached
        }

        waitForThumbnail(request)

        // Runs after the wait, so a successfully loaded id is already cached and the preload
        // filter skips it.
        preloadAround(request)

        TraceLogger.begin(TAG, "getThumbnail")
        return thumbnailCache.get(request.mediaId)
    }

    /**
     * Must run before any other member. Implementing Function1 lets callers write
     * ThumbnailRepository(factory).
     */
    override fun invoke(thumbnailRepositoryFactory: ThumbnailRepositoryFactory): ThumbnailRepository {
        factory = thumbnailRepositoryFactory
        loadThumbnail = factory.createLoader()
        fileValidator = factory.createValidator()
        mediaStateCache = factory.createMediaStateCache()
        executor = factory.createExecutor(THREAD_COUNT)
        return this
    }

    /**
     * Replaces the id list, then preloads around the last requested id (when it is nonzero) and
     * around the first id. Both preloads use the PHOTO type.
     */
    fun setMediaIds(ids: List<Int>) {
        mediaIds.clear()
        mediaIds.addAll(ids)
        mediaStateCache.lastPhotoRequest.takeIf { it != 0 }?.let {
            preloadAround(ThumbnailRequest(it, MediaType2.PHOTO))
        }
        mediaIds.firstOrNull()?.let {
            preloadAround(ThumbnailRequest(it, MediaType2.PHOTO))
        }
    }
}
