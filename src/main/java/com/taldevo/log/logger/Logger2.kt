package com.taldevo.log.logger

/** A log sink: where the app's logging facade (`app.log.Logger2`) hands its records. */
interface Logger2 {
    fun verbose(tag: String, message: String)
    fun debug(tag: String, message: String)
    fun info(tag: String, message: String)
    fun warning(tag: String, message: String)
    fun error(tag: String, message: String)
    fun logErrorWithException(tag: String, message: String, exception: Exception)
    fun logWarningWithException(tag: String, message: String, exception: Exception)
}
