/*
 * Builds a BleWakeupHandler from one Context. It supplies a session launcher, a connected-device
 * query, a permission checker and the onboarding preferences that hold the companion address.
 */
package melrafen

import android.content.Context
import app.onboarding.OnboardingPreferences
import app.permission.PermissionChecker
import com.taldevo.webphone.ble.BtConnectionQuery
import com.taldevo.webphone.services.bluetooth.BleLauncher

class BleWakeupFactory {
    fun create(context: Context): BleWakeupHandler {
        return BleWakeupHandler(
            bleLauncher = BleLauncher(context),
            bleConnectionQuery = BtConnectionQuery(context),
            permissionsProvider = PermissionChecker(context),
            onboardingConfig = OnboardingPreferences(context)
        )
    }
}
