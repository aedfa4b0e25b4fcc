package com.taldevo.webphone.services

import com.google.protobuf.RpcController

/**
 * Runs a service's work as a coroutine on the service's thread; a failure is logged and, when a
 * controller is given, reported to the caller through it (RpcCoroutineRunner is the one in use).
 */
interface SafeLauncher {

    /** Names a launch in the log: the service's tag (group) and the method (name). */
    open class LaunchTag(val group: String, val name: String) {
        override fun toString() = "$group.$name"
    }

    class MethodTag(tag: String, method: String) : LaunchTag(tag, method)

    fun launch(tag: LaunchTag, controller: RpcController? = null, block: suspend () -> Unit)

    /** An RPC call: a failure fails the call through its controller. */
    fun launchRpc(tag: LaunchTag, controller: RpcController?, block: suspend () -> Unit) =
        launch(tag, controller, block)

    /** Work with no caller to answer (events, timers). */
    fun launchGo(tag: LaunchTag, block: suspend () -> Unit) = launch(tag, null, block)

    fun launchTask(tag: LaunchTag, block: suspend () -> Unit) = launch(tag, null, block)

    fun launchDetached(tag: LaunchTag, block: suspend () -> Unit) = launch(tag, null, block)
}
