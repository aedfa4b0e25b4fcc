package app.backend.api

import com.google.gson.annotations.SerializedName

/**
 * 通知操作按钮
 */
data class NotificationAction(
    @SerializedName("id") val id: Int,
    @SerializedName("wearable") val wearable: Boolean,
    @SerializedName("name") val name: String,
    @SerializedName("freeform") val freeform: Boolean,
    @SerializedName("choices") val choices: List<String>,
    @SerializedName("activity") val activity: Boolean
)
