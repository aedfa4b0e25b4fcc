/*
 * Turns analytics events into an event name plus a string property map and hands both to the
 * injected AnalyticsSink. Every public send method builds its map the same way: caller extras,
 * then the event's shared extras from eventExtras, then the method's own keys. These are joined
 * with Kotlin map plus, so on a duplicate key the later map wins. Each method then logs the event
 * at debug level under TAG before forwarding it. The shared extras read ReportContext when the
 * call happens, so context and method must be set before sending for them to appear.
 */
package analytics

import com.taldevo.report.analytics.AnalyticsSink
import app.log.Logger2

/**
 * Open so that PermissionReport can reuse these send methods while acting as an onboarding
 * listener.
 */
open class AnalyticsEventSender(
    private val analyticsReporter: AnalyticsSink
) {

    /**
     * Picks the properties shared by a group of events. Events not listed get an empty map, so for
     * them only caller keys and method-specific keys are sent.
     */
    private fun eventExtras(event: AnalyticsEvent): Map<String, String> {
        return when (event) {
            AnalyticsEvent.QrScanned,
            AnalyticsEvent.WelcomeScreenShown,
            AnalyticsEvent.ConnectToPcTapped,
            AnalyticsEvent.ScanQrCodeTapped,
            AnalyticsEvent.ScanQrCodeCanceled,
            AnalyticsEvent.UseCodeTapped,
            AnalyticsEvent.CodeEntryFilled,
            AnalyticsEvent.CodeEntryRejected,
            AnalyticsEvent.CodeEntryConnectTapped,
            AnalyticsEvent.CodeEntryBackTapped,
            AnalyticsEvent.CantFindThePcAppTapped,
            AnalyticsEvent.ShareAppLinkTapped ->
                mapOf("context" to ReportContext.context)
            // This group yields the same single context entry as the group above.
            AnalyticsEvent.ContactsPermissionsTapped,
            AnalyticsEvent.FilePermissionsTapped,
            AnalyticsEvent.CallsPermissionsTapped,
            AnalyticsEvent.CameraPermissionTapped,
            AnalyticsEvent.SmsPermissionsTapped,
            AnalyticsEvent.BluetoothPermissionsTapped,
            AnalyticsEvent.BluetoothPairedSuccess,
            AnalyticsEvent.BluetoothPairedFailure,
            AnalyticsEvent.NotificationPermissionsTapped,
            AnalyticsEvent.NotificationPermissionDialogTapped,
            AnalyticsEvent.MissedCallsAccessTapped,
            AnalyticsEvent.BatteryPermissionDialogTapped,
            AnalyticsEvent.MissedCallsPermissionsTapped ->
                mapOf("context" to ReportContext.context)

            // Pairing outcomes also carry the method. For example, they carry context onboarding
            // and method qr while ReportContext still holds its defaults.
            AnalyticsEvent.DevicePairingFailed,
            AnalyticsEvent.DeviceRoleUnauthorizedForPairing,
            AnalyticsEvent.DevicePaired ->
            mapOf(
                "context" to ReportContext.context,
                "method" to ReportContext.method
            )

            else -> emptyMap()
        }
    }

    /**
     * Supplies the single origin key used by sendWithOrigin and sendPermissionWithOrigin.
     */
    private fun originExtras(origin: AnalyticsPriority): Map<String, String> {
        return mapOf("origin" to origin.value)
    }

    /**
     * Report a display change event.
     *
     * @param oldDisplay old (previous) display mode
     * @param newDisplay new display mode
     */
    fun sendDisplayChange(
        event: AnalyticsEvent,
        oldDisplay: DisplayMode,
        newDisplay: DisplayMode,
        extraValues: Map<String, String> = emptyMap()
    ) {
        val extraByType = mapOf(
            "type" to "display",
            "old value" to oldDisplay.value,
            "new value" to newDisplay.value
        )
        // Order matters here. A caller key named type, old value or new value is replaced by the
        // display values, and a caller context is replaced for events that eventExtras covers.
        val data = extraValues + eventExtras(event) + extraByType
        Logger2.logDebug(TAG, "${event.eventName}: $data")
        analyticsReporter.trackEventWithProperties(event.eventName, data)
    }

    /**
     * Report an event together with its origin.
     *
     * @param origin origin of the event
     */
    fun sendWithOrigin(
        event: AnalyticsEvent,
        origin: AnalyticsPriority,
        extraValues: Map<String, String> = emptyMap()
    ) {
        // For DevicePaired with caller extras {context=x}, x is overwritten by the current
        // ReportContext.context, method is added from ReportContext, and origin comes last.
        val data = (extraValues + eventExtras(event) + originExtras(origin))
        Logger2.logDebug(TAG, "${event.eventName}: $data")
        analyticsReporter.trackEventWithProperties(event.eventName, data)
    }

    /**
     * Report a permission result together with its origin.
     *
     * @param origin origin of the event
     * @param granted whether the permission was granted
     */
    fun sendPermissionWithOrigin(
        event: AnalyticsEvent,
        origin: AnalyticsPriority,
        granted: Boolean,
        extraValues: Map<String, String> = emptyMap()
    ) {
        // Origin is folded into the caller extras here. sendPermissionResult then adds the event
        // extras and the result key on top, and since eventExtras never produces an origin key,
        // the origin survives.
        val data = (extraValues + originExtras(origin))
        sendPermissionResult(event, if (granted) PermissionResult.Accepted else PermissionResult.Denied, data)
    }

    /**
     * Shared endpoint for every permission-result report in this class and in PermissionReport.
     * The result key is added last, so it always reflects permissionResult.
     */
    fun sendPermissionResult(
        event: AnalyticsEvent,
        permissionResult: PermissionResult,
        extraValues: Map<String, String> = emptyMap()
    ) {
        val extraByType = mapOf(
            "result" to permissionResult.value
        )
        val data = extraValues + eventExtras(event) + extraByType
        Logger2.logDebug(TAG, "${event.eventName}: $data")
        analyticsReporter.trackEventWithProperties(event.eventName, data)
    }

    fun sendRole(event: AnalyticsEvent, role: ScannedRole, extraValues: Map<String, String> = emptyMap()) {
        val extraByType = mapOf(
            "scannedRole" to role.role
        )
        val data = extraValues + eventExtras(event) + extraByType
        Logger2.logDebug(TAG, "${event.eventName}: $data")
        analyticsReporter.trackEventWithProperties(event.eventName, data)
    }

    fun sendStepAction(
        event: AnalyticsEvent,
        stepAction: StepAction,
        extraValues: Map<String, String> = emptyMap()
    ) {
        val extraByType = mapOf(
            "action" to stepAction.value
        )
        val data = extraValues + eventExtras(event) + extraByType
        Logger2.logDebug(TAG, "${event.eventName}: $data")
        analyticsReporter.trackEventWithProperties(event.eventName, data)
    }

    /**
     * Report an event with a list of extra values.
     *
     * @param event event analytics name
     * @param extraValues extra values for the event
     */
    fun send(event: AnalyticsEvent, extraValues: Map<String, String> = emptyMap()) {
        // Caller keys that clash with the event's context or method are overwritten by the current
        // ReportContext values.
        val data = extraValues + eventExtras(event)
        Logger2.logDebug(TAG, "${event.eventName}: $data")
        analyticsReporter.trackEventWithProperties(event.eventName, data)
    }

    /**
     * Maps true to Accepted and false to Denied, so AutoApproved cannot be reported through this
     * method.
     */
    fun sendPermissionResultFlag(
        event: AnalyticsEvent,
        granted: Boolean,
        extraValues: Map<String, String> = emptyMap()
    ) {
        sendPermissionResult(event, if (granted) PermissionResult.Accepted else PermissionResult.Denied, extraValues)
    }

    /**
     * Report PC mac address validity
     *
     * @param valid mac address valid flag
     */
    fun reportPcMacAddressValid(valid: Boolean) {
        val event = AnalyticsEvent.PcMacAddressReceived
        // PcMacAddressReceived is in no eventExtras group, so the map holds only the flag, e.g.
        // {Valid address=true}.
        val data = eventExtras(event) + mapOf("Valid address" to valid.toString())
        Logger2.logDebug(TAG, "${event.eventName}: $data")
        analyticsReporter.trackEventWithProperties(event.eventName, data)
    }

    /**
     * Report location service state
     *
     * @param enabled whether location services are enabled
     */
    fun reportLocationServicesState(enabled: Boolean) {
        val event = AnalyticsEvent.LinkYourPhoneScreenShown
        // LinkYourPhoneScreenShown also falls into the empty branch of eventExtras, leaving just
        // the location flag.
        val data = eventExtras(event) + mapOf("Location services enabled" to enabled.toString())
        Logger2.logDebug(TAG, "${event.eventName}: $data")
        analyticsReporter.trackEventWithProperties(event.eventName, data)
    }

    companion object {
        /**
         * Public so that PermissionReport logs its mapping errors under the same tag.
         */
        const val TAG = "AnalyticsReport"
    }
}
