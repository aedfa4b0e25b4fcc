/*
 * Puts a given string on the system clipboard through the Transformer interface; transform returns
 * nothing and only replaces the primary clip.
 */
package clipboard

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import app.log.Logger2
import com.taldevo.utils.Transformer

class ClipboardWriter(context: Context) : Transformer<String, Unit> {

    private val clipboardManager =
        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    override fun transform(param: String) {
        Logger2.logDebug(LOG_TAG, "write: ${Logger2.describe(param)}")
        // Replaces whatever clip was there before; the clip label is always "clip".
        clipboardManager.setPrimaryClip(ClipData.newPlainText("clip", param))
    }

    companion object {
        const val LOG_TAG = "WriteClip"
    }
}
