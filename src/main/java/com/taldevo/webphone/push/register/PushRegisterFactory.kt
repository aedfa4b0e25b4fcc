/*
 * Builds the push registration pipeline: a Firebase and a Tencent registration service that share
 * one TokenStore. Both are wrapped in an UpdatePushService together with Play Services, Google
 * reachability and backend connectivity tests. configureService picks the primary service, and as
 * written it returns the Firebase one whatever the Tencent argument is. Tencent is passed only as
 * the alternative service. Each call to createPushRegistration builds a fresh set of objects.
 */
package com.taldevo.webphone.push.register

import android.content.Context
import app.token.TokenStore
import com.taldevo.webphone.backend.Health
import com.taldevo.webphone.backend.UpdateFcmToken
import com.taldevo.webphone.backend.UpdateTencentToken
import com.taldevo.webphone.push.register.service.FirebasePushService
import com.taldevo.webphone.push.register.service.PushRegistrationService
import com.taldevo.webphone.push.register.service.TencentPushService
import com.taldevo.webphone.push.register.test.BackendConnectivityTest
import com.taldevo.webphone.push.register.test.GoogleReachabilityTest
import com.taldevo.webphone.push.register.test.PlayServicesConnectivityTest
import factory.ServiceFactory
import push.test_config.PushServiceTestConfig

/***
 * This class has knowledge of which push service to use
 * at application registration push service phase
 */
class PushRegisterFactory(
    private val context: Context,
    private val firebaseLateSuccess: () -> Unit
) {
    
    companion object {
        const val TAG: String = "PushRegisterFactory"
    }

    private fun configureService(
        firebaseService: PushRegistrationService,
        tencentService: PushRegistrationService
    ): PushRegistrationService {
        // The returned instance is discarded and plays no part in which service is returned.
        PushServiceTestConfig.getInstance(context)
        
        // The Firebase service is always the one registered
        return firebaseService
    }

    fun createPushRegistration(): UpdatePushService {
        // This store is created once and handed to both registration services.
        val tokenStore = TokenStore(context)
        // The late result callback ignores null tokens; only a non-null token calls
        // firebaseLateSuccess.
        val firebaseService = FirebasePushService(
            lateResultCallback = { token ->
                if (token != null) {
                    firebaseLateSuccess.invoke()
                }
            },
            tokenStore = tokenStore,
            updateFcmToken = UpdateFcmToken(context)
        )
        val tencentService = TencentPushService(
            context = context,
            tokenStore = tokenStore,
            analyticsReporter = ServiceFactory.createAnalyticsService(context),
            updateTencentToken = UpdateTencentToken(context)
        )
        // Tencent becomes the alternative service. The analytics report here comes from
        // createMessageHandler, not from the createAnalyticsService object given to the Tencent
        // service above.
        return UpdatePushService(
            googleServicesTest = PlayServicesConnectivityTest(context),
            googleTest = GoogleReachabilityTest(),
            internetTest = BackendConnectivityTest(Health(context)),
            firebasePushService = configureService(firebaseService, tencentService),
            alternativePushService = tencentService,
            pushAnalyticsReport = ServiceFactory.createMessageHandler(context)
        )
    }
}
