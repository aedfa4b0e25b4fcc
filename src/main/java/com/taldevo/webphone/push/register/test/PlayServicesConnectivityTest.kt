package com.taldevo.webphone.push.register.test

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

/**
 * helper class for running play services tests
 */
class PlayServicesConnectivityTest(
    private val context: Context
) : PushRegistrationChecker {
    /**
     * Any status other than SUCCESS, including one that needs a user update, counts as
     * unavailable.
     */
    override suspend fun check(): Boolean {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
    }
}
