/*
 * Gson model for the configuration object, holding its version status string.
 */
package com.taldevo.webphone.backend.software_update

import com.google.gson.annotations.SerializedName

data class Configuration(
    @SerializedName("versionStatus")
    val versionStatus: String
)
