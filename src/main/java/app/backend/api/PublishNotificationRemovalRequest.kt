package app.backend.api

import com.google.gson.annotations.SerializedName

/**
 * 发布通知移除请求
 */
data class PublishNotificationRemovalRequest(
    @SerializedName("ids") val ids: List<String>,
    @SerializedName("syncId") val syncId: Long
)
