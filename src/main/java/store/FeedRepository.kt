package store

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import app.log.Logger2

/**
 * Opens this app's store page: in a given store, in the Xiaomi market, with a choice of store,
 * or in the default store (to rate the app).
 */
class FeedRepository(private val context: Context, private val dataSource: FeedDataSource) {
    fun launchMarket(target: String) {
        start(dataSource.storePageIntent().setPackage(target))
    }

    fun launchXiaomiMarket() {
        start(dataSource.storePageIntent().setPackage(XIAOMI_MARKET_PACKAGE))
    }

    fun launchMarketSelection() {
        start(Intent.createChooser(dataSource.storePageIntent(), null))
    }

    /**
     * Opens the store page in the default store, where the user rates the app.
     */
    fun reset() {
        start(dataSource.storePageIntent())
    }

    private fun start(intent: Intent) {
        try {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            Logger2.logWarn(TAG, "no store to open: $e")
        }
    }

    companion object {
        private const val TAG = "FeedRepository"
        private const val XIAOMI_MARKET_PACKAGE = "com.xiaomi.market"
    }
}
