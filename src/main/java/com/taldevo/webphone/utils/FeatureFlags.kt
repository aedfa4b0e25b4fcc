package com.taldevo.webphone.utils

/**
 * Build-time switches of the share feed's validation: the session check is off and files are
 * limited to the low size limit.
 */
object FeatureFlags {

    @JvmStatic
    fun isSessionValidationEnabled(): Boolean = false

    @JvmStatic
    fun isFileSizeUnlimited(): Boolean = false

    @JvmStatic
    fun isHighFileSizeLimit(): Boolean = false
}
