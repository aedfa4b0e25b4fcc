/*
 * Entry activity that reads a page name from the "AdHocPage" intent extra and renders
 * AdHocNavigation for it inside the app theme on a full-size background surface. The same intent
 * is wrapped in a MessengerResultUpdate for the messages screen, and finish() is passed down as
 * onFinish so a screen can close the activity.
 */
package com.taldevo.webphone.app.mde.adhoc

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.ui.Modifier
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.taldevo.webphone.app.mde.ui.theme.MdeTheme
import com.taldevo.webphone.app.mde.ui.theme.colors.palette
import app.log.Logger2
import app.messaging.MessengerResultUpdate

/**
 * This activity is used to handle ad hoc permissions.
 * It is used for devices with special permission requirements (e.g. Xiaomi)
 * The pages are as follows:
 * - AdHocNotificationsXiaomi
 * - AdHocMessagesXiaomi
 */
class AdHocPermissionsActivity : ComponentActivity() {

    companion object {
        const val TAG = "AdHocPermissionsActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate, as the splash screen library expects.
        installSplashScreen()
        super.onCreate(savedInstanceState)

        val page = intent.getStringExtra("AdHocPage")
        // Without a page there is no start destination, so the activity closes without content,
        // and the return keeps setContent from running.
        if (page == null) {
            Logger2.logDebug(TAG, "page is null")
            finish()
            return
        }
        val messengerUpdate = MessengerResultUpdate(intent)
        setContent {
            MdeTheme {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.palette.background,
                ) {
                    AdHocNavigation(page, messengerUpdate, onFinish = { finish() })
                }
            }
        }
    }
}
