package transform

import app.geometry2.Size2

/**
 * How a picture is to be scaled before it is sent: target size (-1 for the original), JPEG
 * quality (-1 for the default), whether to keep the aspect ratio and whether to crop to the size.
 */
data class ImageParams(
    val dimensions: Size2,
    val targetQuality: Int,
    val keepAspectRatio: Boolean,
    val crop: Boolean,
)
