/*
 * Listens to onboarding and permission callbacks and turns each one into an event reported through
 * the inherited AnalyticsEventSender methods. Onboarding steps are translated by two tables, one
 * for access taps sent with a request or skip action and one for permission outcomes. A third
 * table translates raw Android permission strings. Steps missing from a table make it throw
 * IllegalArgumentException. The permission-change and auto-approve callbacks catch that exception
 * and log it, while the request and skip callbacks pass it on to their caller.
 */
package analytics

import android.Manifest
import android.content.pm.PackageManager
import com.taldevo.report.analytics.AnalyticsSink
import com.taldevo.webphone.services.onboarding.legacy.OnboardingStep
import app.log.Logger2

class PermissionReport(analyticsReporter: AnalyticsSink) : AnalyticsEventSender(analyticsReporter), OnboardingListener {
    /**
     * Map a permission name to its analytics event
     *
     * @param permission permission name
     */
    private fun permissionToEvent(permission: String): AnalyticsEvent {
        // Several permissions share one event, e.g. all four SMS-related ones map to
        // SmsPermissionsTapped, so onPermissionsResult can merge them. Anything unlisted becomes
        // Unknown and is dropped there.
        return when (permission) {
            Manifest.permission.READ_CONTACTS -> AnalyticsEvent.ContactsPermissionsTapped
            Manifest.permission.WRITE_CONTACTS -> AnalyticsEvent.ContactsPermissionsTapped
            Manifest.permission.READ_SMS -> AnalyticsEvent.SmsPermissionsTapped
            Manifest.permission.RECEIVE_SMS -> AnalyticsEvent.SmsPermissionsTapped
            Manifest.permission.SEND_SMS -> AnalyticsEvent.SmsPermissionsTapped
            Manifest.permission.RECEIVE_MMS -> AnalyticsEvent.SmsPermissionsTapped
            Manifest.permission.READ_CALL_LOG -> AnalyticsEvent.MissedCallsPermissionsTapped
            Manifest.permission.CAMERA -> AnalyticsEvent.CameraPermissionTapped
            Manifest.permission.READ_EXTERNAL_STORAGE -> AnalyticsEvent.FilePermissionsTapped
            Manifest.permission.READ_PHONE_STATE -> AnalyticsEvent.CallsPermissionsTapped
            else -> AnalyticsEvent.Unknown
        }
    }

    /**
     * Map an onboarding step to its access (tap) event
     *
     * @param step onboarding step
     */
    private fun stepToAccessEvent(step: OnboardingStep): AnalyticsEvent {
        // The battery optimization step and its sub-step share one event, and any step not listed
        // throws.
        return when (step) {
            OnboardingStep.CONTACTS_STEP -> AnalyticsEvent.ContactAccessTapped
            OnboardingStep.STORAGE_STEP -> AnalyticsEvent.FileAccessTapped
            OnboardingStep.SPECIAL_SMS_STEP -> AnalyticsEvent.SpecialMessageAccessTapped
            OnboardingStep.SMS_STEP -> AnalyticsEvent.MessageAccessTapped
            OnboardingStep.LINK_PHONE_STEP -> AnalyticsEvent.LinkYourPhoneTimeoutScreenRetryTapped
            OnboardingStep.MISSED_CALLS_STEP -> AnalyticsEvent.MissedCallsAccessTapped
            OnboardingStep.BATTERY_OPTIMIZATION_STEP, OnboardingStep.BATTERY_OPTIMIZATION_SUB_STEP -> AnalyticsEvent.BatteryOptimizationAccessTapped
            OnboardingStep.BLUETOOTH_DISCOVERY_STEP -> AnalyticsEvent.BluetoothAccessTapped
            else -> throw IllegalArgumentException("no access event for: ${step.name}")
        }
    }

    /**
     * Map an onboarding step to its permission event
     *
     * @param step onboarding step
     */
    private fun stepToPermissionEvent(step: OnboardingStep): AnalyticsEvent {
        return when (step) {
            OnboardingStep.CONTACTS_STEP -> AnalyticsEvent.ContactsPermissionsTapped
            OnboardingStep.STORAGE_STEP -> AnalyticsEvent.FilePermissionsTapped
            OnboardingStep.MISSED_CALLS_STEP -> AnalyticsEvent.MissedCallsPermissionsTapped
            // LINK_PHONE_STEP maps to the same retry event as in the access table. Battery steps
            // have no entry here, so their permission changes end in the logged exception rather
            // than an event.
            OnboardingStep.LINK_PHONE_STEP -> AnalyticsEvent.LinkYourPhoneTimeoutScreenRetryTapped
            OnboardingStep.SPECIAL_SMS_STEP -> AnalyticsEvent.SmsPermissionsTapped
            OnboardingStep.SMS_STEP -> AnalyticsEvent.SmsPermissionsTapped
            OnboardingStep.BLUETOOTH_DISCOVERY_STEP -> AnalyticsEvent.BluetoothPermissionsTapped
            else -> throw IllegalArgumentException("no permission event for: ${step.name}")
        }
    }

    override fun onRequestStep(onboardingStep: OnboardingStep) {
        // For a step without an access event, the exception from stepToAccessEvent is not caught
        // here.
        sendStepAction(stepToAccessEvent(onboardingStep), StepAction.Request)
    }

    override fun onStepPermissionChanged(onboardingStep: OnboardingStep, granted: Boolean) {
        try {
            sendPermissionResultFlag(stepToPermissionEvent(onboardingStep), granted)
        } catch (e: IllegalArgumentException) {
            Logger2.logError(AnalyticsEventSender.TAG, e.message)
        }
    }

    override fun onSkipStep(onboardingStep: OnboardingStep) {
        sendStepAction(stepToAccessEvent(onboardingStep), StepAction.Skip)
    }

    override fun onBluetoothPermissionChanged(granted: Boolean) {
        sendPermissionResultFlag(AnalyticsEvent.BluetoothPermissionsTapped, granted)
    }

    override fun onNotificationPermissionChanged(granted: Boolean) {
        sendPermissionResultFlag(AnalyticsEvent.NotificationPermissionsTapped, granted)
    }

    override fun onAutoApproved(onboardingStep: OnboardingStep) {
        try {
            val event = stepToPermissionEvent(onboardingStep)
            // This is the only shown path that reports AutoApproved.
            sendPermissionResult(event, PermissionResult.AutoApproved)
        } catch (e: IllegalArgumentException) {
            Logger2.logError(AnalyticsEventSender.TAG, e.message)
        }
    }

    override fun onPermissionsResult(permissions: Array<out String>, results: IntArray) {
        // PERMISSION_GRANTED becomes true, and any other result code becomes false.
        val resultsFlags = results.map { it == PackageManager.PERMISSION_GRANTED }
        // map permissions to events
        val events = permissions.map { permission ->
            val event = permissionToEvent(permission)
            event
        }

        // Group by event: if one of the permissions is denied, the whole event is considered denied
        events.zip(resultsFlags).filter {
            it.first != AnalyticsEvent.Unknown
        }.fold(mutableMapOf<AnalyticsEvent, Boolean>()) { acc, pair ->
            acc[pair.first] = (acc[pair.first] ?: true) && pair.second
            acc
        }.forEach {
            // mutableMapOf keeps insertion order, so one report per event is sent in order of
            // first appearance. Empty input sends nothing.
            sendPermissionResultFlag(it.key, it.value)
        }
    }
}
