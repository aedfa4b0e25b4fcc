/*
 * Builds RpcExceptionHandlers that share one log tag and one error reporter, varying only the
 * controller and method name for each RPC call.
 */
package com.taldevo.webphone.services

import app.errorreporting.SentryErrorReporter
import com.google.protobuf.RpcController

class RpcExceptionHandlerFactory(
    private val tag: String,
    private val logger: SentryErrorReporter?
) {
    fun createRpcExceptionHandler(controller: RpcController?, methodName: String) =
        RpcExceptionHandler(controller, tag, methodName, logger)
}
