package errors

/**
 * Receives an error message to report (ErrorLogger forwards it to the error reporter).
 */
fun interface ErrorHandler {
    fun onError(message: String)
}
