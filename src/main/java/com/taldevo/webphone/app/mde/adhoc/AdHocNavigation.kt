/*
 * Shows one ad hoc permission screen by using the page string as the start destination of a
 * two-route navigation graph. Each route gets its view model from a factory given the context and
 * onFinish (plus messengerResultUpdate for messages), then passes it to its permission view, which
 * closes the host only through onFinish.
 */
package com.taldevo.webphone.app.mde.adhoc

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.taldevo.webphone.app.mde.adhoc.special.messages.SpecialSmsPermissionView
import com.taldevo.webphone.app.mde.adhoc.special.messages.SpecialSmsPermissionViewModel
import com.taldevo.webphone.app.mde.adhoc.special.messages.SpecialSmsPermissionViewModelFactory
import com.taldevo.webphone.app.mde.adhoc.special.notifications.NotificationsViewModelFactory
import com.taldevo.webphone.app.mde.adhoc.special.notifications.SpecialNotificationsAdHocViewModel
import com.taldevo.webphone.app.mde.adhoc.special.notifications.SpecialNotificationsPermissionView
import app.messaging.MessengerResultUpdate

@Composable
fun AdHocNavigation(
    page: String,
    messengerResultUpdate: MessengerResultUpdate,
    modifier: Modifier = Modifier,
    onFinish: () -> Unit,
) {
    // Read during composition and passed into both factories below.
    val context = LocalContext.current
    val navController = rememberNavController()
    // page must equal one of the route strings declared below, because it is used directly as the
    // start destination.
    NavHost(
        navController = navController,
        startDestination = page,
        modifier = modifier,
    ) {
        composable("AdHocNotificationsXiaomi") {
            // viewModel reuses an existing instance for this back-stack entry, so the factory and
            // the context and callback it carries only take effect on first creation.
            val viewModel = viewModel<SpecialNotificationsAdHocViewModel>(
                factory = NotificationsViewModelFactory(
                    context,
                    onFinish,
                ),
            )
            SpecialNotificationsPermissionView(viewModel)
        }
        composable("AdHocMessagesXiaomi") {
            val viewModel = viewModel<SpecialSmsPermissionViewModel>(
                factory = SpecialSmsPermissionViewModelFactory(
                    context,
                    messengerResultUpdate,
                    onFinish,
                ),
            )
            SpecialSmsPermissionView(viewModel)
        }
    }
}
