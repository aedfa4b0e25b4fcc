/*
 * Wraps a NavController in function-typed properties that can be handed to screens as callbacks,
 * and each one acts only when a guard on the current back stack holds. The three forward calls
 * navigate only when the current destination's route equals `from`, so a late or repeated call
 * from a screen that is no longer on top does nothing. Back navigation pops only while the top
 * entry's lifecycle is RESUMED. Every call logs on entry, and logs again only when it really
 * navigates.
 */
package com.taldevo.webphone.app.mde.navigation

import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import app.log.Logger2

class NavigationController(navController: NavController) {

    /**
     * A back press that arrives while the top entry is in any state other than RESUMED is dropped,
     * and when the back stack is empty nothing happens.
     */
    val navigateBack: () -> Unit = {
        Logger2.d(TAG, "navigateBack: called")
        if (navController.isControllerResumed) {
            Logger2.d(TAG, "navigateBack: done")
            navController.popBackStack()
        }
    }

    /**
     * Example: navigate("home", "settings") while the current route is already "settings" fails
     * the check and does nothing, so a double tap cannot push settings twice.
     */
    val navigate: (from: String, to: String) -> Unit = { from, to ->
        Logger2.d(TAG, "navigate: called, from=$from, to=$to")
        if (navController.isCurrentRouteOf(from)) {
            Logger2.d(TAG, "navigate: done, from=$from, to=$to")
            navController.navigate(to)
        }
    }

    val navigateClearBackStack: (from: String, to: String) -> Unit = { from, to ->
        Logger2.d(TAG, "navigateClearBackStack: called, from=$from, to=$to")
        if (navController.isCurrentRouteOf(from)) {
            Logger2.d(TAG, "navigateClearBackStack: done, from=$from, to=$to")
            navController.navigate(to) {
                // Passes destination id 0 to popUpTo, with inclusive left at its default of false,
                // before `to` is pushed.
                popUpTo(0)
            }
        }
    }

    val navigateClearBackStackUpTo: (from: String, to: String, clearUpTo: String, inclusive: Boolean) -> Unit =
        { from, to, clearUpTo, inclusive ->
            Logger2.d(TAG, "navigateClearBackStackUpTo: called, from=$from, to=$to, clearUpTo=$clearUpTo, inclusive=$inclusive")
            if (navController.isCurrentRouteOf(from)) {
                Logger2.d(TAG, "navigateClearBackStackUpTo: done, from=$from, to=$to, clearUpTo=$clearUpTo, inclusive=$inclusive")
                navController.navigate(to) {
                    // Example: stack a, b, c with from = c, to = d, clearUpTo = a gives a, d when
                    // inclusive is false, and just d when it is true.
                    popUpTo(clearUpTo) { this.inclusive = inclusive }
                }
            }
        }

    /**
     * With no current destination the left side is null, so it matches only a null route; every
     * caller here passes a non-null String, so nothing is navigated then.
     */
    private fun NavController.isCurrentRouteOf(route: String?) = currentDestination?.route == route

    private val NavController.isControllerResumed
        get() = currentBackStackEntry?.lifecycle?.currentState == Lifecycle.State.RESUMED

    companion object {
        const val TAG = "NavigationController"
    }
}
