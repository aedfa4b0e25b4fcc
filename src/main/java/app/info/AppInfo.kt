/*
 * Describes one installed app: identity fields are fixed at construction, while size, rating and
 * timing fields stay mutable for later filling, and the totals are recomputed on each read.
 */
package app.info

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable

class AppInfo(
    val name: String = "",
    val packageName: String = "",
    val mainActivity: String = "",
    val system: Boolean = false,
    val installTime: Long = 0,
    var updateTime: Long = 0,
    var rating: Float = 0.0f,
    var lastUsed: Long = 0,
    var codeSize: Long = 0,
    var dataSize: Long = 0,
    var externalSize: Long = 0,
    var cacheSize: Long = 0,
    var extraCacheSize: Long = 0,
) {
    /** Time in the foreground (ms), summed over the usage buckets read. */
    var usageTime: Long = 0

    /**
     * Throws NameNotFoundException when no app with packageName is installed.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun loadIcon(context: Context): Drawable? = context.packageManager?.getApplicationIcon(packageName)

    override fun toString(): String {
        return "App name: $name\n" +
            "Package: $packageName\n" +
            "mainActivity: $mainActivity\n" +
            "isSystem? $system\n"
    }

    val totalCache: Long
        get() = cacheSize + extraCacheSize
    /**
     * Excludes cache sizes; codeSize 10, dataSize 5 and externalSize 2 give 17.
     */
    val totalSize: Long
        get() = codeSize + dataSize + externalSize
}
