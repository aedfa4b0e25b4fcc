/*
 * Starts RPC handler coroutines in a given scope on one shared dispatcher. Each launch gets its
 * own exception handler, which reports failures to that call's RPC controller. The SafeLauncher
 * overload maps a LaunchTag's group and name onto a MethodTag and delegates to the main launch.
 */
package com.taldevo.webphone.services

import app.log.Logger2
import com.google.protobuf.RpcController
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class RpcCoroutineRunner(
    dispatcher: CoroutineDispatcher,
    private val rpcExceptionHandlerFactory: RpcExceptionHandlerFactory,
    private val scope: CoroutineScope = GlobalScope
) : SafeLauncher {

    data class MethodTag(val tag: String, val method: String)

    // Use a supervisor job so the coroutine will continue running after children coroutine fails
    private val coroutineContext = SupervisorJob() + dispatcher

    fun launch(
        methodTag: MethodTag,
        controller: RpcController? = null,
        block: suspend CoroutineScope.() -> Unit
    ) {
        Logger2.logDebug(methodTag.tag, methodTag.method + " start")
        val exceptionHandler =
            rpcExceptionHandlerFactory.createRpcExceptionHandler(controller, methodTag.method)
        // Returns without waiting for block, so the stop log below marks when the coroutine was
        // scheduled, not when it finished.
        scope.launch(coroutineContext + exceptionHandler, block = block)
        Logger2.logDebug(methodTag.tag, methodTag.method + " stop")
    }

    override fun launch(
        tag: SafeLauncher.LaunchTag,
        controller: RpcController?,
        block: suspend () -> Unit
    ) = launch(MethodTag(tag.group, tag.name), controller) { block() }
}
