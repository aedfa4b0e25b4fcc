package preview

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.taldevo.common.services.utils.BitmapUtils
import transform.ImageParams
import java.io.File
import java.io.IOException
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Makes a JPEG preview of a picture: scaled to the asked size (-1 keeps the original size),
 * keeping the aspect ratio or not, cropped to the size when asked, at the asked quality (-1 for
 * the default).
 */
class PreviewResolver(
    private val contentResolver: ContentResolver,
    private val cache: PreviewCache,
) {
    @Throws(IOException::class)
    fun resolve(source: Uri, key: String, params: ImageParams, directory: File): Uri {
        cache.get(key)?.let { return Uri.fromFile(it) }
        val original = contentResolver.openInputStream(source)?.use { BitmapFactory.decodeStream(it) }
            ?: throw IOException("can't decode $source")
        val preview = transform(original, params)
        directory.mkdirs()
        val file = File(directory, "$key.jpg")
        if (params.targetQuality < 0) {
            BitmapUtils.saveAsJpeg(preview, file)
        } else {
            BitmapUtils.saveJpeg(preview, file, params.targetQuality)
        }
        cache.put(key, file)
        return Uri.fromFile(file)
    }

    fun clear() = cache.clear()

    private fun transform(bitmap: Bitmap, params: ImageParams): Bitmap {
        val targetWidth = params.dimensions.width
        val targetHeight = params.dimensions.height
        if (targetWidth <= 0 || targetHeight <= 0) {
            return bitmap
        }
        if (!params.keepAspectRatio) {
            return Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true)
        }
        val widthScale = targetWidth.toFloat() / bitmap.width
        val heightScale = targetHeight.toFloat() / bitmap.height
        // Cropping fills the size and cuts the overflow; otherwise the picture fits inside it.
        val scale = if (params.crop) max(widthScale, heightScale) else min(widthScale, heightScale)
        val scaled = Bitmap.createScaledBitmap(
            bitmap,
            max(1, (bitmap.width * scale).roundToInt()),
            max(1, (bitmap.height * scale).roundToInt()),
            true
        )
        if (!params.crop) {
            return scaled
        }
        val width = min(targetWidth, scaled.width)
        val height = min(targetHeight, scaled.height)
        return Bitmap.createBitmap(scaled, (scaled.width - width) / 2, (scaled.height - height) / 2, width, height)
    }
}
