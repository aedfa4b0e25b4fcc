/*
 * Turns a single-item share Intent into a ShareItem by reading its EXTRA_STREAM Uri and MIME type,
 * then delegating construction to ShareItemFactory.
 */
package app.share2

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.taldevo.webphone.renriTro.logic.ShareItemFactory
import intent.ResultParser
import share.ShareItem

/** parses intent for sharing 1 file
 *
 */
class ShareIntentHandler(
    private val appContext: Context,
    private val feedUriProvider: ShareItemFactory
) :
    ResultParser<ShareItem> {

    override fun parse(intent: Intent): ShareItem {
        // A missing MIME type is passed on as an empty string, never as null.
        val intentType = intent.type ?: ""
        val itemUri: Uri =
            intent.getParcelableExtra<Uri?>(Intent.EXTRA_STREAM) ?: throw IllegalArgumentException("bad stream")
        return feedUriProvider.createShareItem(appContext, itemUri, intentType)
    }
}
