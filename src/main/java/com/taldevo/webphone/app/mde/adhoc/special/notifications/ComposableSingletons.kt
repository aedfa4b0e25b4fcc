/*
 * Keeps composable lambdas in one object so each lambda is created once and reused by every
 * caller. Three lambdas draw Step or the permission content view with empty callbacks, and the
 * other three wrap one of these in a Surface.
 */
package com.taldevo.webphone.app.mde.adhoc.special.notifications

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Reusable composable content for previewing the special notifications permission steps.
object ComposableSingletons {
    val autostartStep: @Composable () -> Unit = {
        Step("Step 1:", "Enable autostart", true, {}, Modifier.padding(10.dp))
    }

    /**
     * Reads autostartStep only when invoked, not while the object initialises, so field order does
     * not matter here.
     */
    val autostartButtonContent: @Composable () -> Unit = {
        Surface(content = autostartStep)
    }

    val notificationsStep: @Composable () -> Unit = {
        Step("Step 2:", "Notifications access", false, {}, Modifier.padding(10.dp))
    }

    val notificationsButtonContent: @Composable () -> Unit = {
        Surface(content = notificationsStep)
    }

    val permissionContent: @Composable () -> Unit = {
        SpecialNotificationsPermissionContentView({}, {}, {}, true)
    }

    val doneButtonContent: @Composable () -> Unit = {
        Surface(content = permissionContent)
    }
}
