package mapper

import app.consent.ConsentStatus
import com.taldevo.proto.rpc.services.onboarding.OnboardingState
import com.taldevo.proto.rpc.services.onboarding.OnboardingStepState
import com.taldevo.webphone.services.onboarding.legacy.OnboardingState2
import com.taldevo.webphone.services.onboarding.legacy.OnboardingStep
import com.taldevo.proto.rpc.services.onboarding.OnboardingStep as ProtoStep

/** Onboarding steps and their states between the app's flow and the onboarding protocol. */
object OnboardingProtoMapper {
    private val STEPS = mapOf(
        OnboardingStep.CONNECTING_STEP to ProtoStep.ConnectStep,
        OnboardingStep.CONNECT_STEP to ProtoStep.ConnectStep,
        OnboardingStep.CONTACTS_STEP to ProtoStep.ContactsStep,
        OnboardingStep.STORAGE_STEP to ProtoStep.StorageStep,
        OnboardingStep.MISSED_CALLS_STEP to ProtoStep.MissedCallsNotificationsStep,
        OnboardingStep.SPECIAL_NOTIFICATIONS_STEP to ProtoStep.SpecialNotificationsStep,
        OnboardingStep.SPECIAL_NOTIFICATIONS_DIALOG_STEP to ProtoStep.NotificationsDialogStep,
        OnboardingStep.NOTIFICATIONS_STEP to ProtoStep.NotificationsStep,
        OnboardingStep.NOTIFICATIONS_DIALOG_STEP to ProtoStep.NotificationsDialogStep,
        OnboardingStep.BATTERY_OPTIMIZATION_SUB_STEP to ProtoStep.BackgroundWorkStep,
        OnboardingStep.BATTERY_OPTIMIZATION_STEP to ProtoStep.SpecialBatteryOptimizationStep,
        OnboardingStep.LINK_PHONE_STEP to ProtoStep.LinkPhoneStep,
        OnboardingStep.SPECIAL_SMS_STEP to ProtoStep.SpecialSmsStep,
        OnboardingStep.SMS_STEP to ProtoStep.SmsStep,
        OnboardingStep.FINISH_STEP to ProtoStep.FinishStep,
        OnboardingStep.FINISH_ADHOC_STEP to ProtoStep.FinishAdHocStep,
        OnboardingStep.BLUETOOTH_PAIR_STEP to ProtoStep.BluetoothPairStep,
        OnboardingStep.BLUETOOTH_DISCOVERY_STEP to ProtoStep.BluetoothDiscoveryStep,
        OnboardingStep.BLUETOOTH_PAIRING_IN_PROGRESS to ProtoStep.BluetoothPairingInProgressStep,
    )

    /** Protocol step to app step; where two app steps share one protocol step the first counts. */
    private val APP_STEPS: Map<ProtoStep, OnboardingStep> =
        STEPS.entries.reversed().associate { (app, proto) -> proto to app }

    fun OnboardingStep.toStepValue(): ProtoStep = STEPS.getValue(this)

    fun OnboardingState2.toProtoState(): OnboardingState = OnboardingState.newBuilder()
        .setStep(step.toStepValue())
        .setState(
            when (state) {
                ConsentStatus.Default -> OnboardingStepState.Default
                ConsentStatus.Accepted -> OnboardingStepState.Accepted
                ConsentStatus.Skipped -> OnboardingStepState.Skipped
            }
        )
        .build()

    /** Null for a protocol step the app has no step for. A declined step counts as skipped. */
    fun OnboardingState.toOnboardingSate(): OnboardingState2? {
        val appStep = APP_STEPS[step] ?: return null
        val status = when (state) {
            OnboardingStepState.Accepted -> ConsentStatus.Accepted
            OnboardingStepState.Skipped, OnboardingStepState.Declined -> ConsentStatus.Skipped
            else -> ConsentStatus.Default
        }
        return OnboardingState2(appStep, status)
    }
}
