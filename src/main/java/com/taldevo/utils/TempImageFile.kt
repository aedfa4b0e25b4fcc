/*
 * Creates a .jpg temp file in the app's external Pictures folder as soon as the object is
 * constructed, and exposes it as a FileProvider content Uri. The Uri is null if the file could not
 * be created. The name prefix defaults to IMG_ plus a timestamp.
 */
package com.taldevo.utils

import android.content.Context
import android.net.Uri
import android.os.Environment
import androidx.core.content.FileProvider
import app.log.Logger2
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TempImageFile(
    context: Context,
    private val fileName: String = buildName()
) {
    /**
     * This is declared after fileName, so fileName is already set when createTempFile reads it.
     */
    private val uri: Uri? = createContentUri(context)

    companion object {
        private fun buildName(): String {
            val timeStamp = SimpleDateFormat("yyyyddMM_HHmmsss", Locale.US).format(Date())
            return "IMG_$timeStamp"
        }
    }

    fun getUri() = uri

    private fun createContentUri(context: Context): Uri? {
        val file = createTempFile(context)
        return if (file != null) {
            FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
        } else {
            null
        }
    }

    private fun createTempFile(context: Context): File? = try {
        // createTempFile puts random characters between the prefix and the suffix, and a null
        // external directory makes it use the system temp directory.
        File.createTempFile(
            fileName,
            ".jpg",
            context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        )
    } catch (e: IOException) {
        Logger2.logError("feed", "createImageFile fail: ${e.localizedMessage}")
        null
    }
}
