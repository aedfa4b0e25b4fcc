package app.backend.api

import com.google.gson.annotations.SerializedName

/**
 * Acknowledges one push (by its ack id) to the backend.
 */
data class PushAckRequest(
    @SerializedName("pushAckId") val pushAckId: String,
    @SerializedName("received") val received: Boolean
)
