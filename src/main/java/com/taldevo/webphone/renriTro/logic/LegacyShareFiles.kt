/*
 * Resolves share items whose files may sit in legacy storage. It checks where a file lives and
 * whether it can be reached, moves it through the injected move task, and rebuilds the item with a
 * FileProvider content URI and the file's new absolute path. Removing the legacy directory is left
 * to the injected callable.
 */
package com.taldevo.webphone.renriTro.logic

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import com.taldevo.utils.FileUtils
import entity.ShareItemEntity
import entity.withFileUriAndPath
import share.ShareItem
import app.storage.directory.MoveLegacyFileTask
import java.io.File
import java.util.concurrent.Callable

class LegacyShareFiles(
    private val context: Context,
    private val moveLegacyFileTask: MoveLegacyFileTask,
    private val deleteLegacyDirTask: Callable<Boolean>,
) {
    fun deleteLegacyDir(): Boolean {
        return deleteLegacyDirTask.call()
    }

    // True when the item's file path does not contain the app's external media directory.
    fun isOutsideMediaDir(shareItem: ShareItemEntity): Boolean {
        val externalMediaDirs = context.externalMediaDirs
        // With no external media directory it answers false, so the item is treated as inside.
        val mediaDir = externalMediaDirs.firstOrNull() ?: return false
        // The prefix is the media directory's parent name plus its own name, so .../media/pkg
        // gives "media/pkg".
        val dirPrefix = "${mediaDir.parentFile?.name ?: ""}${File.separatorChar}${mediaDir.name}"
        // A null file path makes the result null, which is not true, so such an item counts as
        // outside.
        return shareItem.filePath?.contains(dirPrefix, ignoreCase = true) != true
    }

    fun canAccessShareItem(shareItem: ShareItemEntity): Boolean {
        return FileUtils.isAccessible(context, shareItem.content, shareItem.filePath)
    }

    fun canAccessFeedItem(shareItem: ShareItem): Boolean {
        return FileUtils.isAccessible(context, shareItem.content, shareItem.extraData?.filePath)
    }

    fun withFileUri(shareItem: ShareItemEntity): ShareItemEntity? {
        shareItem.filePath ?: return null
        // The move task returns the file's current location; a null result aborts with null.
        val latestFilePath = moveLegacyFileTask.withFilePath(shareItem.filePath).call() ?: return null
        val fileUri: Uri = try {
            FileProvider.getUriForFile(
                context,
                context.packageName + ".fileprovider",
                latestFilePath,
            )
        } catch (e: IllegalArgumentException) {
            return null
        }
        return withFileUriAndPath(shareItem, fileUri.toString(), latestFilePath.absolutePath)
    }
}
