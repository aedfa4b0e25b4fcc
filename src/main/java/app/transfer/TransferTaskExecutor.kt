/*
 * Posts transfer tasks to an Android Handler and keeps each pending runnable in a concurrent map
 * keyed by the task's priority, so it can be cancelled before it runs. After running, a task
 * removes its own entry.
 */
package app.transfer

import android.os.Handler
import app.log.Logger2
import java.util.concurrent.ConcurrentHashMap

class TransferTaskExecutor(
    private val handler: Handler
) : TransferCallback {
    private val pendingTasks = ConcurrentHashMap<Int, Runnable>()

    override fun execute(transferTask: TransferTask, delayMillis: Long) {
        Logger2.logDebug(TAG, "execute ${transferTask.getPriority()}")
        val runnable = Runnable {
            transferTask.run()
            pendingTasks.remove(transferTask.getPriority())
        }
        // Priorities act as keys, so a later task with the same priority replaces the stored
        // runnable, and only that runnable can then be cancelled.
        pendingTasks[transferTask.getPriority()] = runnable
        handler.postDelayed(runnable, delayMillis)
    }

    override fun cancel() {
        Logger2.logDebug(TAG, "cancelAll")
        pendingTasks.forEach {
            setLimit(it.key)
        }
    }

    /**
     * Removes the posted runnable for this key from both the handler and the map, and does nothing
     * if the task has already run or was never posted.
     */
    override fun setLimit(limit: Int) {
        Logger2.logDebug(TAG, "cancel $limit")
        pendingTasks[limit]?.let {
            handler.removeCallbacks(it)
            pendingTasks.remove(limit)
        }
    }

    companion object {
        private const val TAG = "TransferTaskExecutor"
    }
}
