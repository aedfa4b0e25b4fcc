package store

import android.content.Context
import android.content.Intent
import android.net.Uri
import packages.PackageListUtils

/**
 * The intents that open this app's page in a store.
 */
class FeedDataSource(private val context: Context) {
    fun storePageIntent(): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse(PackageListUtils.MARKET_DETAILS + context.packageName))
}
