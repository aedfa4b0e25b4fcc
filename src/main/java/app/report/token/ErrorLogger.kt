/*
 * Turns error strings into Sentry captured messages: the handler returned by getErrorHandler
 * forwards each string to captureMessage.
 */
package app.report.token

import app.errorreporting.SentryErrorReporter
import errors.ErrorHandler

object ErrorLogger {

    fun getErrorHandler(): ErrorHandler {
        return ErrorHandler { s -> logError(s) }
    }

    private fun logError(err: String) {
        SentryErrorReporter.getInstance().captureMessage(err)
    }
}
