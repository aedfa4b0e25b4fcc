/*
 * Connects an RPC onboarding service to a legacy onboarding controller, and every handler runs
 * through the coroutine runner. Incoming calls read or change the controller's steps. Changes from
 * the controller are turned into StateChangedEvent messages and pushed to the one callback saved
 * by registerEventOnStateChanged. Changes reach this class only after addListener hands
 * onboardingStatesChanged to the controller, and stop clears the saved callback.
 */
package com.taldevo.webphone.services

import com.google.protobuf.RpcCallback
import com.google.protobuf.RpcController
import com.taldevo.proto.rpc.services.common.Empty
import com.taldevo.proto.rpc.services.onboarding.BtAddressRequest
import com.taldevo.proto.rpc.services.onboarding.Onboarding
import com.taldevo.proto.rpc.services.onboarding.OnboardingStepsResponse
import com.taldevo.proto.rpc.services.onboarding.StateChangedEvent
import com.taldevo.webphone.services.onboarding.legacy.OnboardingStatesChange
import com.taldevo.webphone.services.session.SessionController
import app.log.Logger2
import mapper.OnboardingProtoMapper.toOnboardingSate
import mapper.OnboardingProtoMapper.toProtoState
import mapper.OnboardingProtoMapper.toStepValue

class OnboardingImpl(
    private val onboardingApi: OnboardingLegacyController,
    private val safeLauncher: RpcCoroutineRunner
) : Onboarding(), SessionController {

    companion object {
        const val TAG = "OnboardingImpl"
    }

    /**
     * Holds the callback from the latest registerEventOnStateChanged call, and a later
     * registration replaces it. While it is null, change events are still built but go nowhere.
     */
    private var onboardingStatesS : RpcCallback<StateChangedEvent>? = null

    private fun tag(method: String) = RpcCoroutineRunner.MethodTag(TAG, method)

    private fun onboardingStatesChanged(change: OnboardingStatesChange) {
        safeLauncher.launch(tag("onboardingStatesChanged")) {
            val builder = StateChangedEvent.newBuilder()
            // Hidden states are dropped before mapping, so a change that has only hidden states
            // still sends an event with just the current step.
            val states = change.allStates
                .filter { it.isVisible }
                .map { it.toProtoState() }
            val event = builder.addAllStates(states).setCurrentStep(change.currentStep.toStepValue()).build()
            onboardingStatesS?.run(event)
            Logger2.logDebug(TAG, "onboardingStatesChanged: $event")
        }
    }

    override fun addListener(callback: SessionController.SessionStopListener) {
        safeLauncher.launch(tag("start")) {
            // The listener is told it has stopped as soon as this registration has run.
            onboardingApi.setOnboardingCallback(::onboardingStatesChanged)
            callback.onStopped()
        }
    }

    override fun getOnboardingSteps(
        controller: RpcController,
        request: Empty,
        done: RpcCallback<OnboardingStepsResponse>
    ) {
        safeLauncher.launch(tag("getOnboardingSteps")) {
            // Only the step of each mapped state goes into the response, and the other state
            // fields are dropped.
            val res = onboardingApi.getSteps().map { it.toProtoState().step }
            Logger2.logDebug(TAG, "getOnboardingSteps, res count: ${res.count()}")
            val response = OnboardingStepsResponse.newBuilder().addAllSteps(res).build()
            done.run(response)
        }
    }

    override fun registerEventOnStateChanged(
        controller: RpcController?,
        request: Empty?,
        done: RpcCallback<StateChangedEvent>?
    ) {
        safeLauncher.launch(tag("registerEventOnStateChanged"), controller) {
            // The callback is saved before finish() is called, so changes the controller reports
            // from then on are pushed to it.
            onboardingStatesS = done
            onboardingApi.finish()
        }
    }

    override fun setBtAddress(controller: RpcController?, request: BtAddressRequest?, done: RpcCallback<Empty>?) {
        safeLauncher.launch(tag("setBtAddress")) {
            // A null request passes a null address to the controller, and done is still answered.
            onboardingApi.setCurrentStep(request?.address)
            Logger2.logDebug(TAG, "setBtAddress: ${Logger2.describe(request?.address)}")
            done?.run(Empty.getDefaultInstance())
        }
    }

    override fun stateChanged(controller: RpcController?, request: StateChangedEvent, done: RpcCallback<Empty>) {
        safeLauncher.launch(tag("stateChanged"), controller) {
            // Only the first state in the event is used, so an empty list adds no step but the
            // call is still acknowledged.
            val currentState = request.statesList.firstOrNull()?.toOnboardingSate()
            currentState?.let { onboardingApi.addStep(it) }
            Logger2.logDebug(TAG, "stateChanged: ${currentState?.step}")
            done.run(Empty.getDefaultInstance())
        }
    }

    override fun stop() {
        safeLauncher.launch(tag("stop")) {
            // The controller gets begin() and then stop(), and after that the callback is cleared,
            // so changes reported later are not delivered.
            onboardingApi.begin()
            onboardingApi.stop()
            onboardingStatesS = null
        }
    }
}
