package app.backend.api

import com.google.gson.annotations.SerializedName

/**
 * 发布通知请求
 */
data class PublishNotificationRequest(
    @SerializedName("id") val id: String = "",
    @SerializedName("title") val title: String = "",
    @SerializedName("message") val message: String = "",
    @SerializedName("iconUrl") val iconUrl: String? = null,
    @SerializedName("extra") val extra: String? = null,
    @SerializedName("packageName") val packageName: String? = null,
    @SerializedName("actions") val actions: List<NotificationAction>? = null,
    @SerializedName("syncId") val syncId: Long? = null,
    @SerializedName("ttl") val ttl: Long? = null
)
