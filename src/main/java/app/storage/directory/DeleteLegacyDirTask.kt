/*
 * Removes the empty folders left in the app-named folder on external storage, working depth first,
 * and reports whether that folder itself is gone.
 */
package app.storage.directory

import android.os.Environment
import java.io.File
import java.util.concurrent.Callable

/**
 * Task for deleting the empty directories of the legacy folder
 */
class DeleteLegacyDirTask(
    private val appName: String
) : Callable<Boolean> {
    companion object {
        const val TAG = "CopyLegacyTask"
    }

    /**
     * Children are pruned before the folder is listed again, so a tree of only empty folders
     * collapses from the bottom up. Any file keeps all of its parent folders, and a null listing
     * skips the delete.
     */
    private fun deleteRecursively(dir: File) {
        val files1 = dir.listFiles()
        files1?.forEach {
            if (it.isDirectory) {
                deleteRecursively(it)
            }
        }
        val files2 = dir.listFiles()
        if (files2?.size == 0) {
            dir.delete()
        }
    }

    override fun call(): Boolean {
        val legacyPath = File(Environment.getExternalStorageDirectory(), appName).absolutePath
        val dir = File(legacyPath)
        if (!dir.exists()) {
            return true
        }
        deleteRecursively(dir)
        return !dir.exists()
    }
}
