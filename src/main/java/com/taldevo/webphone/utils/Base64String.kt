package com.taldevo.webphone.utils

import android.util.Base64

/*
Class for Base64 Strings DecoderS
*/
class Base64String(encodedString: String?) {
    /**
     * Decodes URL-safe Base64 and builds the string with the platform default charset.
     */
    val decoded = String(Base64.decode(encodedString, Base64.URL_SAFE))
}
