/*
 * Turns a multi-file selection Intent into ShareItems. SelectFilesIntent extracts the picked Uris,
 * and each one is rewritten by FileUtils.toProviderUri with a fixed authority. ShareItemFactory
 * then builds one item per Uri, in selection order.
 */
package app.share2

import android.content.Context
import android.content.Intent
import com.taldevo.utils.FileUtils
import com.taldevo.webphone.renriTro.logic.ShareItemFactory
import com.taldevo.webphone.utils.SelectFilesIntent
import intent.ResultParser
import share.ShareItem

class ShareItemListIntentHandler(
    private val appContext: Context,
    private val feedUriProvider: ShareItemFactory,
    private val selectFilesIntent: SelectFilesIntent
) :
    ResultParser<List<ShareItem>> {
    override fun parse(intent: Intent): List<ShareItem> {
        val result = selectFilesIntent.getSelectedUris(intent)
        // An empty selection yields an empty list; unlike the single-file handler, no MIME type is
        // passed to the factory.
        return result.map {
            // convert uri to provider
            val providerUri = FileUtils.toProviderUri(appContext, "com.intel.mde.fileprovider", it)
            feedUriProvider.createShareItemFromUri(appContext, providerUri)
        }
    }
}
