package com.taldevo.diagnostics.device

/**
 * Returns the correctly trimmed TAG to use for logging
 */
fun Any.logTag(): String {
    val simpleName = this::class.java.simpleName
    // 23 characters is the log tag length limit on older Android versions, so a 30-character class
    // name keeps its first 23.
    return if (simpleName.length > 23) {
        simpleName.substring(0, 23)
    } else {
        simpleName
    }
}
