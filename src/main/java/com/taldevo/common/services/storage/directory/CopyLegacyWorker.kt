/*
 * Background work that moves a legacy directory tree into a new root directory and removes the
 * emptied source folders. doWork reads both paths from the input data and fails if either is
 * missing. It succeeds at once if the legacy folder does not exist. Otherwise
 * copyDirectoryRecursively walks the tree, copying each file with FileUtils.copyFileToDir and
 * deleting it, then deleting each folder once its contents are handled.
 */
package com.taldevo.common.services.storage.directory

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.taldevo.utils.FileUtils
import app.log.Logger2
import java.io.File

class CopyLegacyWorker(appContext: Context, workerParams: WorkerParameters) : Worker(appContext, workerParams) {
    companion object {
        /**
         * Input-data keys the caller must set: the destination root and the legacy source root.
         */
        const val ROOT_DIR_KEY = "root_dir"
        const val LEGACY_DIR_KEY = "legacy_dir"
        private const val TAG: String = "CopyLegacyWorker"
    }

    /**
     * Moves the files of [folder] into a folder of the same name under [filesDir];
     * sub-directories are handled the same way against [filesDir]. [folder] is deleted afterwards.
     */
    private fun copyDirectoryRecursively(folder: File, filesDir: File) {
        Logger2.debug(TAG, "copy from ${folder.absolutePath} to ${filesDir.absolutePath}")
        val destFolder = File(filesDir, folder.name)
        Logger2.debug(TAG, "destination folder ${destFolder.absolutePath}")

        // listFiles returns null when the path is not a readable directory, so nothing is moved,
        // but the folder delete below is still attempted.
        folder.listFiles()?.forEach {
            Logger2.debug(TAG, "copy ${it.absolutePath} to ${filesDir.absolutePath}")
            if (it.isDirectory) {
                // Recursing against filesDir rather than destFolder puts each folder directly
                // under the new root by its own name: legacy/a/b/x.txt ends up as new/b/x.txt,
                // while files directly in legacy go to new/legacy.
                copyDirectoryRecursively(it, filesDir)
            } else {
                FileUtils.copyFileToDir(it, destFolder, true)
                // The source file is removed only after the copy call returns, so a copy that
                // throws leaves the original in place.
                it.delete()
            }
        }
        // File.delete removes a directory only when it is empty, so the folder stays if any child
        // could not be deleted.
        folder.delete()
    }

    override fun doWork(): Result {
        val newRootDir = inputData.getString(ROOT_DIR_KEY) ?: return Result.failure()
        val legacyRootDir = inputData.getString(LEGACY_DIR_KEY) ?: return Result.failure()
        val newFolder = File(newRootDir)
        val legacyFolder = File(legacyRootDir)
        Logger2.debug(TAG, "legacy folder: ${legacyFolder.absolutePath}")
        // A missing legacy folder counts as success, so work that runs again after the move has
        // finished does not fail.
        if (legacyFolder.exists().not()) {
            Logger2.debug(TAG, "legacy folder not found")
            return Result.success()
        }
        Logger2.debug(TAG, "new folder: ${newFolder.absolutePath}")

        copyDirectoryRecursively(legacyFolder, newFolder)
        return Result.success()
    }
}
