package com.taldevo.webphone.services

import android.app.Application
import android.os.Handler
import app.onboarding.OnboardingPreferences
import com.taldevo.common.services.permissions.PermissionManager
import com.taldevo.proto.rpc.services.common.Empty
import com.taldevo.proto.rpc.services.onboarding.BtAddressRequest
import com.taldevo.proto.rpc.services.onboarding.OnboardingState
import com.taldevo.proto.rpc.services.onboarding.OnboardingStep
import com.taldevo.proto.rpc.services.onboarding.OnboardingStepState
import com.taldevo.proto.rpc.services.onboarding.OnboardingStepsResponse
import com.taldevo.proto.rpc.services.onboarding.StateChangedEvent
import com.taldevo.webphone.applicationFeatures.FeaturesFactory
import com.taldevo.webphone.services.onboarding.legacy.OnboardingFlow
import com.taldevo.webrtc.apprtc.PcRpcLink
import kotlinx.coroutines.android.asCoroutineDispatcher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OnboardingServiceTest {
    private val context = RuntimeEnvironment.getApplication()
    private val link = PcRpcLink()
    private val preferences = OnboardingPreferences(context)

    @After
    fun tearDown() = link.close()

    @Test
    fun pcReadsTheStepsAndIsToldTheFinishStep() {
        val flow = OnboardingFlow(context, FeaturesFactory.getFeatures(context), preferences)
        val service = OnboardingImpl(
            OnboardingApi(flow, PermissionManager(link.looper), preferences),
            RpcCoroutineRunner(Handler(link.looper).asCoroutineDispatcher(), RpcExceptionHandlerFactory(OnboardingImpl.TAG, null))
        )
        link.register(service)
        val started = CountDownLatch(1)
        service.addListener { started.countDown() }
        assertTrue(started.await(5, TimeUnit.SECONDS))

        val steps = OnboardingStepsResponse.parseFrom(
            link.call(1, "onboarding.Onboarding.getOnboardingSteps", Empty.getDefaultInstance()).payload
        ).stepsList
        // The minimal onboarding: connect and connecting are hidden, only the finish step is shown.
        assertEquals(listOf(OnboardingStep.FinishStep), steps)

        // Subscribing moves the flow on: nothing was pending, so the PC is sent the finish step once.
        link.send(2, "onboarding.Onboarding.registerEventOnStateChanged", Empty.getDefaultInstance())
        val event = StateChangedEvent.parseFrom(link.response().also { assertEquals(2, it.seq) }.payload)
        assertEquals(OnboardingStep.FinishStep, event.currentStep)
        assertEquals(listOf(OnboardingStep.FinishStep), event.statesList.map { it.step })
        assertEquals(OnboardingStepState.Default, event.statesList.single().state)
        assertTrue(preferences.isOnboardingCompleteReported)

        assertTrue(link.call(3, "onboarding.Onboarding.setBtAddress",
            BtAddressRequest.newBuilder().setAddress("00:11:22:33:44:55").build()).ok)
        assertEquals("00:11:22:33:44:55", preferences.btCompanionAddress)

        // The PC finishes the onboarding: the phone's pages (PageNavigation) move to the finish page.
        val finishedFromPc = CountDownLatch(1)
        flow.setFinishFromWebListener { finishedFromPc.countDown() }
        assertTrue(link.call(4, "onboarding.Onboarding.stateChanged", StateChangedEvent.newBuilder()
            .setCurrentStep(OnboardingStep.FinishStep)
            .addStates(OnboardingState.newBuilder().setStep(OnboardingStep.FinishStep).setState(OnboardingStepState.Accepted)).build()).ok)
        assertTrue(finishedFromPc.await(5, TimeUnit.SECONDS))
    }
}
