package com.taldevo.common.services.controllers

import api.Navigator

/**
 * Tries each navigator in turn; the first that performs the action wins, and when none can, the
 * last one's exception is thrown.
 */
internal class NavigatorComposite(private val navigators: List<Navigator>) : Navigator {
    override fun isServiceRegistered(): Boolean = navigators.any { it.isServiceRegistered() }

    override fun goBack() = firstSucceeding { it.goBack() }

    override fun goHome() = firstSucceeding { it.goHome() }

    override fun openRecents() = firstSucceeding { it.openRecents() }

    private fun firstSucceeding(action: (Navigator) -> Unit) {
        var failure: Exception? = null
        for (navigator in navigators) {
            try {
                action(navigator)
                return
            } catch (e: Exception) {
                failure = e
            }
        }
        failure?.let { throw it }
    }
}
