/*
 * Defines a sealed family of call sources that each carry a handle string, and holds one shared
 * EventBus of those sources in a singleton.
 */
package com.taldevo.common.services.notifications.sources

import android.telecom.Call
import com.taldevo.utils.EventBus

object CallSourceRegistry {
    sealed class CallSource(
        private val handle: String
    ) {
        fun getHandle() = handle
        class ContactCallSource(handle: String) : CallSource(handle)
        class HandleCallSource(handle: String) : CallSource(handle)
        class UnknownCallSource(handle: String) : CallSource(handle)
        /**
         * The handle is read from the Telecom call's details once, when this source is built.
         */
        class TelecomCallSource(val call: Call) : CallSource(call.details.handle.toString())
    }

    val cache = EventBus<CallSource>()
}
