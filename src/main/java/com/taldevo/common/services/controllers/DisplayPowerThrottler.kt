package com.taldevo.common.services.controllers

import api.PowerController

/**
 * Lets one wake-up run at a time: calls made while one is pending wait for it and get their
 * callback when it completes, instead of starting the keyguard activity again.
 */
internal class DisplayPowerThrottler(private val powerController: PowerController) : PowerController {
    private var waiting: MutableList<(() -> Unit)?>? = null

    @Synchronized
    override fun wakeAndUnlock(callback: (() -> Unit)?) {
        waiting?.let {
            it.add(callback)
            return
        }
        waiting = mutableListOf(callback)
        powerController.wakeAndUnlock { onWoken() }
    }

    private fun onWoken() {
        val callbacks = synchronized(this) {
            val pending = waiting.orEmpty()
            waiting = null
            pending
        }
        callbacks.forEach { it?.invoke() }
    }
}
