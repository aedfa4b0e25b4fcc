package packages

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import app.log.Logger2
import java.io.ByteArrayOutputStream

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

    /** Package name to app label of every app that has a launcher activity. */
    fun getInstalledPackages(): Map<String, String> {
        val packageManager = context.packageManager
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val result = LinkedHashMap<String, String>()
        for (info in packageManager.queryIntentActivities(launcher, 0)) {
            val pkg = info.activityInfo.packageName
            if (!result.containsKey(pkg)) {
                result[pkg] = info.loadLabel(packageManager).toString()
            }
        }
        return result
    }

    /** PNG bytes of each requested package's icon; packages that are not installed are left out. */
    fun getPackageIcons(packageNames: List<String>): Map<String, ByteArray> {
        val result = LinkedHashMap<String, ByteArray>()
        for (pkg in packageNames) {
            try {
                result[pkg] = toPng(context.packageManager.getApplicationIcon(pkg))
            } catch (e: PackageManager.NameNotFoundException) {
                Logger2.logWarn(TAG, "no icon for $pkg")
            }
        }
        return result
    }

    private fun toPng(drawable: Drawable): ByteArray {
        val bitmap = if (drawable is BitmapDrawable && drawable.bitmap != null) {
            drawable.bitmap
        } else {
            val width = if (drawable.intrinsicWidth > 0) drawable.intrinsicWidth else ICON_SIZE_PX
            val height = if (drawable.intrinsicHeight > 0) drawable.intrinsicHeight else ICON_SIZE_PX
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also {
                val canvas = Canvas(it)
                drawable.setBounds(0, 0, canvas.width, canvas.height)
                drawable.draw(canvas)
            }
        }
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
        return out.toByteArray()
    }

    companion object {
        const val TAG = "PackageListUtils"
        private const val ICON_SIZE_PX = 96
        const val MARKET_DETAILS = "market://details?id="
    }
}
