package com.taldevo.webphone.push.register

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.token.TokenStore
import com.taldevo.report.analytics.GuardedAnalyticsReporter
import com.taldevo.webphone.backend.SuspendCallWithParam
import com.taldevo.webphone.push.register.service.FirebasePushService
import com.taldevo.webphone.push.register.service.TencentPushService
import com.taldevo.webphone.push.register.test.PlayServicesConnectivityTest
import com.taldevo.webphone.push.register.test.PushRegistrationChecker
import com.tencent.android.tpush.XGPushConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import push.PushAnalytics

/**
 * Without Play Services the phone registers with Tencent (stand-in SDK under stubs/) and uploads
 * that token; the upload stands in for UpdateTencentToken, whose backend client is not built yet.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushRegistrationTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val events = mutableListOf<Map<String, String>>()
    private val reporter = object : GuardedAnalyticsReporter(app, "") {
        override fun trackEventWithProperties(event: String, properties: Map<String, String>) {
            if (event == PushAnalytics.EVENT_PUSH_REGISTRATION) events += properties
        }
    }
    private val uploaded = mutableListOf<String>()
    private var backendAccepts = true
    private val upload = object : SuspendCallWithParam<String, Boolean> {
        override suspend fun await(param: String): Boolean {
            uploaded += param
            return backendAccepts
        }
    }

    private fun service(always: Boolean): UpdatePushService {
        val tokenStore = TokenStore(app)
        val checker = object : PushRegistrationChecker {
            override suspend fun checkAvailable(): Boolean = always
        }
        return UpdatePushService(
            googleServicesTest = PlayServicesConnectivityTest(app),
            googleTest = checker,
            internetTest = checker,
            firebasePushService = FirebasePushService({}, tokenStore, upload),
            alternativePushService = TencentPushService(app, tokenStore, reporter, upload),
            pushAnalyticsReport = PushAnalytics(reporter),
        )
    }

    @Test
    fun withoutPlayServicesTheTencentTokenIsUploadedOnce() = runBlocking {
        service(true).launchUpdate(forced = true).join()

        val token = XGPushConfig.getToken(app)
        assertNotNull(token)
        assertEquals(listOf(token), uploaded)
        assertEquals(token, TokenStore(app).userId)
        assertEquals(listOf(mapOf("provider" to "tencent", "result" to "failure", "reason" to "NoGoogleServices")), events)

        // Same token, not forced: nothing is sent again.
        service(true).launchUpdate().join()
        assertEquals(1, uploaded.size)
    }

    @Test
    fun aTokenTheBackendRefusedIsNotStoredAndIsSentAgain() = runBlocking {
        backendAccepts = false
        service(true).launchUpdate(forced = true).join()
        assertEquals(null, TokenStore(app).userId)

        backendAccepts = true
        service(true).launchUpdate().join()
        assertEquals(2, uploaded.size)
        assertEquals(XGPushConfig.getToken(app), TokenStore(app).userId)
    }
}
