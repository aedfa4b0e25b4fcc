package app.backend.api

import com.google.gson.annotations.SerializedName

/**
 * 图片上传响应
 */
data class ImageUploadResponse(
    @SerializedName("url") val url: String
)
