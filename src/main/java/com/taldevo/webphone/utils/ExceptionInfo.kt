/*
 * Exposes a SignalException's code and a message string, falling back to reflection on Throwable's
 * private detailMessage field when getMessage throws.
 */
package com.taldevo.webphone.utils

import com.taldevo.signal.SignalException

/*
Exception with extended information class
*/
class ExceptionInfo(private val exception: SignalException) {

    fun code() = exception.code()

    /**
     * A null message gives the text "null", as do a null field and a missing or inaccessible one.
     */
    fun message() = try {
        exception.message.toString()
    } catch (ignored: Throwable) {
        try {
            var message = "null"
            val detailMessageField = Throwable::class.java.getDeclaredField("detailMessage")
            detailMessageField.isAccessible = true
            val detailMessageValue = detailMessageField.get(exception)
            if (detailMessageValue != null)
                message = detailMessageValue as String
            message
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
            "null"
        } catch (ae: IllegalAccessException) {
            ae.printStackTrace()
            "null"
        }
    }
}
