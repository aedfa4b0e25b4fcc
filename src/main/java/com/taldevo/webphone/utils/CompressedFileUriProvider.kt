/*
 * Zips files into one archive in the target directory and returns a file-provider content URI for
 * it; the archive name comes from the caller or from device maker, model and time.
 */
package com.taldevo.webphone.utils

import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import com.taldevo.utils.DateUtils
import app.log.Logger2
import java.io.File
import java.io.IOException

class CompressedFileUriProvider(
    private val context: Context,
    private val targetDirectory: File
) {
    companion object {
        const val TAG = "CompressedFileUriProvider"
    }

    @Throws(IOException::class)
    fun provideDefault(files: List<File>): Uri {
        Logger2.logDebug(TAG, "provide: default name")
        val timestamp = DateUtils.formatDateTimeStamp(System.currentTimeMillis())
        return provideNamed(files,"${Build.MANUFACTURER}_${Build.MODEL}_$timestamp")
    }

    @Throws(IOException::class)
    fun provideNamed(files: List<File>, zipName: String): Uri {
        Logger2.logDebug(TAG, "provide: compress files to: ${Logger2.describe(zipName)}")
        // A same-named archive is overwritten; targetDirectory must lie under the provider's
        // configured paths or getUriForFile throws.
        val file = File(targetDirectory, "${zipName}.zip")
        Zip.zipFiles(file, files)
        return FileProvider.getUriForFile(context, "com.intel.mde.fileprovider", file)
    }
}
