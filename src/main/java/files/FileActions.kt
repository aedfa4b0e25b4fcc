package files

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.log.Logger2

/**
 * What the feed does with a file of an item: open it in another app, or put it on the clipboard
 * (the feed then tells the user it was copied).
 */
class FileActions(private val context: Context) {
    fun openFile(uri: Uri, mimeType: String) {
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, mimeType)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Logger2.logWarn(TAG, "no app opens $mimeType: $e")
        }
    }

    fun saveFile(uri: Uri) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newUri(context.contentResolver, "file", uri))
    }

    private companion object {
        const val TAG = "FileActions"
    }
}
