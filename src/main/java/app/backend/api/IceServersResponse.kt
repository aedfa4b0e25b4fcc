/*
 * Gson-mapped response body holding ICE servers and an expiry value. Both fields are nullable,
 * since Gson leaves absent JSON keys null.
 */
package app.backend.api

import com.google.gson.annotations.SerializedName
import com.taldevo.webphone.backend.backend.IceServer

data class IceServersResponse(@SerializedName("iceServers") val iceServers: List<IceServer>?,
                              @SerializedName("expiresAt") val expiresAt: Long?
) {
    override fun toString(): String {
        return "GetIceServersResponse(iceServers=$iceServers, expiresAt=$expiresAt)"
    }
}
