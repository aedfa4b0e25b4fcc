package app.backend.api

import com.google.gson.annotations.SerializedName

/**
 * 健康检查响应
 */
data class HealthCheckResponse(
    @SerializedName("status") val status: String,
    @SerializedName("timestamp") val timestamp: Long
)
