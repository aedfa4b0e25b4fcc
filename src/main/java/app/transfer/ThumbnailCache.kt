/*
 * Caches loaded results under the integer id that getId derives from each request, and loads
 * misses on the executor through loadResource. preLoad submits a load and records its Future in
 * pending. get returns a cached value at once, or else blocks on that Future or on a newly
 * submitted load and then reads the cache again. Both maps are shared with the background loads.
 */
package app.transfer

import kotlin.jvm.functions.Function1 as BuilderFunction
import app.log.Logger2
import com.taldevo.utils.Transformer
import java.util.LinkedHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.RejectedExecutionException

class ThumbnailCache<Request, Result>(
    private val tag: String,
    private val cache: LinkedHashMap<Int, Result>,
    private val loadResource: Transformer<Request, Result>,
    private val getId: BuilderFunction<in Request, Int>,
    private val executor: ExecutorService
) {
    interface Identifiable {
        fun getId(): Int
    }

    fun getTag(): String {
        return tag
    }

    private val pending = mutableMapOf<Int, Future<*>>()

    private fun isLoadedOrPending(request: Request) =
        cache.containsKey(getId.invoke(request)) ||
                pending.containsKey(getId.invoke(request))

    /**
     * Returns null when the executor rejects the task, as it does once release has shut it down,
     * so callers neither record the load nor wait on it.
     */
    private fun startLoad(request: Request): Future<*>? {
        fun submitTask(executor: ExecutorService, runnable: Runnable): Future<*>? {
            return try {
                executor.submit(runnable)
            } catch (e: RejectedExecutionException) {
                Logger2.logError(tag, "submitted task on shutdown executor")
                null
            }
        }
        return submitTask(executor, Runnable { loadAndStore(request) })
    }

    private fun loadAndStore(request: Request) {
        val identifier = getId.invoke(request)
        if (isLoadedOrPending(request)) pending.remove(identifier)
        try {
            val loaded = loadResource.transform(request)
            cache[identifier] = loaded
        } catch (e: Exception) {
            Logger2.logErrorWithException(tag, "error loading: $request", e)
        }
        pending.remove(identifier)
        Logger2.logDebug(tag, "loaded: $request")
    }

    private fun waitForLoad(request: Request) {
        Logger2.logDebug(tag, "waitForThumbnail $request")
        val future = pending[getId.invoke(request)]
        if (future != null) {
            Logger2.logDebug(tag, "getThumbnail: wait for load $request")
            future.get()
            return
        }
        Logger2.logDebug(tag, "getThumbnail: start load $request")
        startLoad(request)?.get()
    }

    /**
     * On a miss this blocks the calling thread for the whole load, and it returns null if the load
     * failed or the executor rejected it.
     */
    fun get(request: Request): Result? {
        val identifier = getId.invoke(request)
        return cache[identifier]?.apply {
            Logger2.logDebug(tag, "load: hit $request")
        } ?: run {
            waitForLoad(request)
            return cache[identifier]
        }
    }

    fun preLoad(request: Request) {
        Logger2.logDebug(tag, "preLoadThumbnail: $request")
        val identifier = getId.invoke(request)
        if (cache.containsKey(identifier)) {
            Logger2.logDebug(tag, "preLoadThumbnail: already loaded: $request")
            return
        }

        startLoad(request)?.let {
            pending[identifier] = it
        }
    }

    /**
     * Once this runs, new loads are rejected, so get on an uncached id returns null without
     * blocking and preLoad records nothing.
     */
    fun release() {
        if (!executor.isShutdown) {
            executor.shutdown()
        }
        pending.clear()
    }
}
