package packages

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri

/**
 * Looks up installed packages and activities.
 */
class PackageListUtils(private val context: Context) {
    /**
     * The store activities that can open this app's store page.
     */
    fun queryMarketActivities(): List<ResolveInfo>? {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(MARKET_DETAILS + context.packageName))
        return context.packageManager.queryIntentActivities(intent, 0)
    }

    companion object {
        const val MARKET_DETAILS = "market://details?id="
    }
}
