/*
 * Gson-mapped ICE server entry whose fields are all nullable, so a missing JSON key simply leaves
 * that field null.
 */
package com.taldevo.webphone.backend.backend

import com.google.gson.annotations.SerializedName

data class IceServer(
    @SerializedName("credential")
    val credential: String?,
    @SerializedName("credentialType")
    val credentialType: AuthType?,
    @SerializedName("urls")
    val urls: List<String>?,
    @SerializedName("username")
    val username: String?
)
