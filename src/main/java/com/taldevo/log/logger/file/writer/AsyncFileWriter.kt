package com.taldevo.log.logger.file.writer

import com.taldevo.log.logger.file.provider.BaseLogFileProvider
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.CoroutineContext

/**
 * Writes logs asynchronously to avoid blocking the caller.
 * Failing to obtain the log file is ignored silently.
 *
 * @param logFileProvider log file provider.
 * @param scope The scope for the async writer to run on. Defaults to GlobalScope.
 * @param coroutineContext The coroutine context to use. Defaults to IO.
 */
class AsyncFileWriter(
    private val logFileProvider: BaseLogFileProvider,
    private val scope: CoroutineScope = GlobalScope,
    private val coroutineContext: CoroutineContext = Dispatchers.IO,
) : LogFileWriter {
    
    private val pendingMessages = ConcurrentLinkedQueue<HeaderProvider>()
    private var job: Job? = null
    
    companion object {
        private const val IDLE_TIMEOUT_MS = 30000L
        private const val MAX_BATCH_SIZE = 1200
        private const val FLUSH_INTERVAL_MS = 3000L // 3 seconds
    }
    
    init {
        ensureProcessorRunning()
    }
    
    private fun ensureProcessorRunning() {
        // This also relaunches the loop after an idle timeout or a flush has ended the job.
        if (job?.isActive != true) {
            job = launchProcessor()
        }
    }

    private fun launchProcessor() = scope.launch(coroutineContext) {
        var lastActivityTime = System.currentTimeMillis()
        val batch = mutableListOf<HeaderProvider>()
        
        // The loop exits after 30 s without a write, and setHeaderProvider restarts it when a new
        // message arrives.
        while (isActive && (System.currentTimeMillis() - lastActivityTime) < IDLE_TIMEOUT_MS) {
            // Drain available messages up to max batch size
            while (pendingMessages.isNotEmpty() && batch.size < MAX_BATCH_SIZE) {
                pendingMessages.poll()?.let { batch.add(it) }
            }
            
            if (batch.isNotEmpty()) {
                // A copy is passed because the batch is cleared right after.
                writeMessages(batch.toList())
                batch.clear()
                lastActivityTime = System.currentTimeMillis()
            }

            // Messages queued within one interval are written together, up to 3 s after being
            // queued.
            delay(FLUSH_INTERVAL_MS)
        }
    }
    
    override fun setHeaderProvider(message: HeaderProvider) {
        pendingMessages.offer(message)
        ensureProcessorRunning()
    }

    override fun flush() {
        // Stops the background loop, then writes whatever is still queued on the calling thread.
        job?.cancel()
        runBlocking {
            if (pendingMessages.isNotEmpty()) {
                writeMessages(pendingMessages.toList())
                pendingMessages.clear()
            }
        }
    }
    
    private fun writeMessages(messages: List<HeaderProvider>) {
        // If the provider throws or finds no file, these messages are dropped, not requeued.
        val logFile = try {
            logFileProvider.findLatestFile()
        } catch (e: Exception) {
            // Fail silently to prevent app from crashing
            null
        } ?: return

        messages.forEach { message ->
            val header = message.getHeader()
            // Blank headers are skipped, so no empty entries reach the file.
            if (header.isNotBlank()) {
                logFile.appendText(header)
            }
        }
    }
}
