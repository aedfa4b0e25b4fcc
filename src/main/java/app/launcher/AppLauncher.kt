package app.launcher

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import app.log.Logger2
import java.io.ByteArrayOutputStream

/**
 * The phone's launcher activities: lists them with their labels, renders their icons as PNG and
 * starts them.
 */
class AppLauncher(private val context: Context) {

    class LaunchableApp(@JvmField val componentName: ComponentName, @JvmField val label: String)

    private val packageManager get() = context.packageManager

    fun getApps(): List<LaunchableApp> {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        return packageManager.queryIntentActivities(intent, 0).map {
            LaunchableApp(
                ComponentName(it.activityInfo.packageName, it.activityInfo.name),
                it.loadLabel(packageManager).toString()
            )
        }
    }

    /** Components that are not installed are left out of the result. */
    fun getIcons(components: List<ComponentName>): Map<ComponentName, ByteArray> {
        val icons = LinkedHashMap<ComponentName, ByteArray>()
        for (component in components) {
            try {
                icons[component] = toPng(packageManager.getActivityIcon(component))
            } catch (e: PackageManager.NameNotFoundException) {
                Logger2.logWarn(TAG, "no icon for $component")
            }
        }
        return icons
    }

    /** False when the activity cannot be started. */
    fun startApp(component: ComponentName): Boolean {
        val intent = Intent(Intent.ACTION_MAIN)
            .addCategory(Intent.CATEGORY_LAUNCHER)
            .setComponent(component)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return try {
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            Logger2.logError(TAG, "failed to start $component: $e")
            false
        }
    }

    companion object {
        private const val TAG = "AppLauncher"

        /** Draws the icon into a bitmap of its own size (48 px when it has none) and encodes PNG. */
        @JvmStatic
        fun toPng(drawable: Drawable): ByteArray {
            val bitmap = if (drawable is BitmapDrawable && drawable.bitmap != null) {
                drawable.bitmap
            } else {
                val width = if (drawable.intrinsicWidth > 0) drawable.intrinsicWidth else 48
                val height = if (drawable.intrinsicHeight > 0) drawable.intrinsicHeight else 48
                Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also {
                    val canvas = Canvas(it)
                    drawable.setBounds(0, 0, canvas.width, canvas.height)
                    drawable.draw(canvas)
                }
            }
            return ByteArrayOutputStream().use {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
                it.toByteArray()
            }
        }
    }
}
