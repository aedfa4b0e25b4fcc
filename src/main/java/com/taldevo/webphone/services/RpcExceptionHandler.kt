/*
 * A coroutine exception handler that logs an RPC method's failure, forwards it to an optional
 * error reporter and marks the optional RpcController as failed.
 */
package com.taldevo.webphone.services

import app.errorreporting.SentryErrorReporter
import app.log.Logger2
import com.google.protobuf.RpcController
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class RpcExceptionHandler(
    private val controller: RpcController?,
    private val tag: String,
    private val methodName: String,
    private val logger: SentryErrorReporter?
) : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(CoroutineExceptionHandler) {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val msg = methodName + ": Error fetching: " + exception
        // Exceptions are logged with their stack trace; other Throwables, such as Errors, are
        // logged only with their message.
        if (exception is Exception) {
            Logger2.logErrorWithException(tag, msg, exception)
        } else {
            Logger2.logError(tag, "$msg, message: ${exception.message}")
        }
        logger?.captureMessage("$msg $exception")
        // setFailed receives the raw message, which can be null.
        controller?.setFailed(exception.message)
    }
}
