/*
 * Checks for the app-named folder at the top of external storage. If it exists, the copy is handed
 * to a one-shot CopyLegacyWorker through WorkManager instead of being done on the calling thread.
 */
package app.storage.directory

import android.content.Context
import android.os.Environment
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.log.Logger2
import com.taldevo.common.services.storage.directory.CopyLegacyWorker
import java.io.File
import java.util.concurrent.Callable

/**
 * Task for copying the legacy folder to public
 */
class CopyLegacyTask(
    private val context: Context,
    private val appName: String,
    private val rootDir: String
) : Callable<Boolean> {

    companion object {
        const val TAG = "CopyLegacyTask"
    }

    override fun call(): Boolean {
        val legacyPath = File(Environment.getExternalStorageDirectory(), appName).absolutePath
        if (!File(legacyPath).exists()) {
            Logger2.logDebug(TAG, "no legacy folder")
            return false
        }
        // Both paths reach the worker as input data under the keys "root_dir" and "legacy_dir".
        val workerData = Data.Builder()
            .putString("root_dir", rootDir)
            .putString("legacy_dir", legacyPath)
            .build()
        val workerRequest = OneTimeWorkRequest.Builder(CopyLegacyWorker::class.java)
            .setInputData(workerData)
            .build()
        WorkManager.getInstance(context)
            .enqueue(workerRequest)

        // True means only that the work was enqueued; whether the copy succeeds is not known here.
        return true
    }
}
