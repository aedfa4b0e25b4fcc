package com.taldevo.webphone.utils

import java.util.Locale

/*
Extensions for string class
*/
fun String.toUpperCase2(): String {
    // Upper-cases using the device default locale, so the output can differ by locale.
    return this.uppercase(Locale.getDefault())
}
