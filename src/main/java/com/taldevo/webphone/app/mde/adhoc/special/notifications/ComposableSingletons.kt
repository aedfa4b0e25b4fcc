package com.taldevo.webphone.app.mde.adhoc.special.notifications

import androidx.compose.foundation.layout.J0_2
import androidx.compose.material.c2_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Reusable composable content for previewing the special notifications permission steps.
object ComposableSingletons {
    /**
     * Step 1 passes true and Step 2 passes false as the third argument, so one preview shows both
     * values of that flag.
     */
    val autostartStep: @Composable () -> Unit = {
        Step("Step 1:", "Enable autostart", true, {}, J0_2.k(Modifier, 10.dp))
    }

    val autostartButtonContent: @Composable () -> Unit = {
        c2_2.a(content = autostartStep)
    }

    val notificationsStep: @Composable () -> Unit = {
        Step("Step 2:", "Notifications access", false, {}, J0_2.k(Modifier, 10.dp))
    }

    val notificationsButtonContent: @Composable () -> Unit = {
        c2_2.a(content = notificationsStep)
    }

    /**
     * The three empty lambdas make the preview's callbacks do nothing.
     */
    val permissionContent: @Composable () -> Unit = {
        SpecialNotificationsPermissionContentView({}, {}, {}, true)
    }

    val doneButtonContent: @Composable () -> Unit = {
        c2_2.a(content = permissionContent)
    }
}
