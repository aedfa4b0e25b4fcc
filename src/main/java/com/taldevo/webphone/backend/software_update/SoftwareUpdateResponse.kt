/*
 * Gson model for the update response, wrapping its nested configuration object.
 */
package com.taldevo.webphone.backend.software_update

import com.google.gson.annotations.SerializedName

data class SoftwareUpdateResponse(
    @SerializedName("configuration")
    val configuration: Configuration
)
