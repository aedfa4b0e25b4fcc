/*
 * Builds a fully wired PairingHandler for either QR or typed-code pairing. create picks the code
 * extractor and PairingMode from useQrCode and builds the policy client from the base URL and auth
 * headers. It shares one device category provider between the policy enforcer and, as Gson JSON,
 * the code handler.
 */
package com.taldevo.webphone.app.mde.connect.pair

import android.content.Context
import com.google.gson.Gson
import com.taldevo.webphone.applicationFeatures.FeaturesFactory
import com.taldevo.webphone.backend.HeaderData
import com.taldevo.webphone.backend.auth.AuthStateManager
import com.taldevo.webphone.backend.policy.PolicyEnforcer
import com.taldevo.webphone.backend.policy.RetrofitPolicyEnforcerClient
import com.taldevo.webphone.pairing.CodeHandlerFactory
import com.taldevo.webphone.pairing.PairingMode
import device.DeviceCategoryProviderFactory
import factory.ServiceFactory
import app.pairing.DashStrippingExtractor
import app.pairing.StringTransformer
import app.pairing.UriCodeExtractor
import player.SoundMuteChecker
import player.SoundPlayer
import app.url.UrlProviderFactory

class PairingHandlerFactory(
    private val context: Context,
    private val useQrCode: Boolean
) {
    fun create(): PairController {
        val appContext = context.applicationContext
        val deviceCategoryProviderFactory = DeviceCategoryProviderFactory()
        val deviceCategoryProvider = deviceCategoryProviderFactory.create(context)
        val urlProviderFactory = UrlProviderFactory()
        val urlProvider = urlProviderFactory.create(appContext)
        val codeParser: StringTransformer
        val mode: PairingMode
        // QR input goes through UriCodeExtractor in QR_CODE mode, and typed input goes through
        // DashStrippingExtractor in TEXT mode.
        if (useQrCode) {
            codeParser = UriCodeExtractor()
            mode = PairingMode.QR_CODE
        } else {
            codeParser = DashStrippingExtractor()
            mode = PairingMode.TEXT
        }
        val authStateManager = AuthStateManager.getInstance(context)
        // The policy client is built on the app's base URL, with headers drawn from the auth
        // state.
        val client = RetrofitPolicyEnforcerClient.getOrCreate(
                urlProvider.getBaseUrl(),
                HeaderData(authStateManager)
        )
        // The code handler receives the device category as a JSON string, while PolicyEnforcer
        // gets the provider object itself.
        val categoryJson = Gson().toJson(deviceCategoryProvider)
        val pairingCodeHandler = CodeHandlerFactory.create(context, mode, categoryJson)
        val featureSettings = FeaturesFactory.getFeatures(appContext)
        val soundConfig = SoundMuteChecker(appContext)
        val policyEnforcer = PolicyEnforcer(client, deviceCategoryProvider)
        val analyticsReport = ServiceFactory.createTracker(appContext)
        // useQrCode is passed as autoPlayEnabled, so the vibration and sound on extraction in
        // PairingHandler happen only in QR mode.
        return PairingHandler(
                appContext,
                codeParser,
                pairingCodeHandler,
                policyEnforcer,
                analyticsReport,
                featureSettings,
                SoundPlayer,
                soundConfig,
                useQrCode
        )
    }
}
