/*
 * Holds the state and actions behind the settings screen, exposing Compose-observable values
 * through read-only getters and turning UI, dialog and lifecycle events into calls on the injected
 * services. ON_START adds the pairing listener, subscribes to device-name and software-update
 * changes and seeds their current values. ON_STOP cancels the update subscription and calls pair()
 * and refresh() on the hub target. Unpairing runs in viewModelScope and is guarded by a flag so
 * that only one request is in flight. When pairing is reported lost, the onBackClicked callback
 * leaves the screen.
 */
package com.taldevo.webphone.app.mde.settings

import analytics.AnalyticsEvent
import analytics.AnalyticsEventSender
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taldevo.utils.Task2
import com.taldevo.webphone.app.mde.feed.logic.sw_update.SwUpdateRepository
import com.taldevo.webphone.app.mde.feed.logic.sw_update.toType
import com.taldevo.webphone.app.mde.navigation.page.PageNavigation
import com.taldevo.webphone.app.mde.ui.theme.ThemeState
import com.taldevo.webphone.app.mde.ui.toast.ToastLauncher
import com.taldevo.webphone.app.mde.utils.StubFeatureFlags
import com.taldevo.webphone.app.mde.utils.app_update_launcher.UpdateLauncher
import com.taldevo.webphone.applicationServices.transfer.CompressedFilesUriProvider
import com.taldevo.webphone.eula.EulaCopyAction
import com.taldevo.webphone.eula.EulaLinkActions
import com.taldevo.webphone.network.UnregisterDeviceTask
import com.taldevo.webphone.services.pairing.PairingStateListener
import com.taldevo.webphone.session.HubTarget
import com.taldevo.webphone.utils.ChineseLocaleHelper
import device.DeviceCategoryProvider
import app.share.FileAnalyticsReporter
import app.share.ShareEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import launcher.ActivityLauncher
import app.log.Logger2
import app.report.token.ReportConfig
import pages.AppPage
import swupdate.SwUpdateType

/**
 * Every collaborator is injected, and only navigation can be replaced later, through
 * setPageNavigation. onBackClicked is called whenever onPairChanged receives false. localeUtil is
 * read once, to seed _localeRtl.
 */
class SettingsViewModel(
    val themeState: ThemeState,
    private val route: AppPage,
    private var navigation: PageNavigation,
    private val unregisterDevice: UnregisterDeviceTask,
    private val pairingStatus: PairingStateListener,
    private val legalDocumentLauncher: EulaLinkActions,
    private val reportConfig: ReportConfig,
    private val clearFeedTask: Task2<Boolean>,
    private val analyticsReport: AnalyticsEventSender,
    private val fileAnalyticsReport: FileAnalyticsReporter,
    private val activityLauncher: ActivityLauncher,
    private val debugMenuProvider: StubFeatureFlags,
    private val toastLauncher: ToastLauncher,
    private val connectionNameRepository: HubTarget,
    private val deviceCategoryProvider: DeviceCategoryProvider,
    private val compressedLogsUriProvider: CompressedFilesUriProvider,
    private val swUpdate: SwUpdateRepository,
    private val appLauncher: UpdateLauncher,
    private val appFilingAction: EulaCopyAction,
    private val onBackClicked: () -> Unit,
    localeUtil: ChineseLocaleHelper
) : ViewModel() {

    companion object {
        const val TAG = "SettingsViewModel"
    }

    /**
     * Set by observeSwUpdate on each ON_START and cancelled in cancelSwUpdateObserver on ON_STOP.
     */
    private var swUpdateJob: Job? = null

    /**
     * Each of these Compose states is read through a matching public getter, so composables
     * reading them recompose when the value changes. _localeRtl starts from isSimplifiedChinese()
     * and can later be overwritten through setLocaleRtl.
     */
    private val _localeRtl = mutableStateOf(localeUtil.isSimplifiedChinese())
    private val _reportEnabled = mutableStateOf(reportConfig.isReportEnabled())
    private val _unpairing = mutableStateOf(false)
    val version = "20.30.8495"
    private val _swUpdateInfo = mutableStateOf<SwUpdateType?>(null)
    private val _peerName = mutableStateOf("")
    private val _hubName = mutableStateOf("")
    private val _showClearFeedDialog = mutableStateOf(false)
    private val _showUnpairConfirm = mutableStateOf(false)

    // Cleared while an unpair request is running, so that no second one starts
    private var _unpairAllowed = true

    // Forwards pairing state changes to onPairChanged
    private val pairingStateListener = object : PairingStateListener.PairingResultListener {
        override fun onStateChanged(isPaired: Boolean) {
            onPairChanged(isPaired)
        }
    }

    val isUnpairing: Boolean
        get() {
            return _unpairing.value
        }

    val hubName: String
        get() {
            return _hubName.value
        }

    val localeRtl: Boolean
        get() {
            return _localeRtl.value
        }

    val isReportEnabled: Boolean
        get() {
            return _reportEnabled.value
        }

    /**
     * This value and featureEnabled are not stored in Compose state; each read asks the provider
     * again, so a change in the provider does not by itself trigger recomposition.
     */
    val isTablet: Boolean
        get() {
            return deviceCategoryProvider.isTablet()
        }

    val featureEnabled: Boolean
        get() {
            return debugMenuProvider.isFeatureEnabled()
        }

    val showClearFeedDialog: Boolean
        get() {
            return _showClearFeedDialog.value
        }

    val showUnpairConfirm: Boolean
        get() {
            return _showUnpairConfirm.value
        }

    val peerName: String
        get() {
            return _peerName.value
        }

    val swUpdateInfo: SwUpdateType?
        get() {
            return _swUpdateInfo.value
        }

    /**
     * Removes the listener added in start() and, after a successful unpair, in unpair(), so
     * pairing changes no longer reach this cleared instance.
     */
    override fun onCleared() {
        super.onCleared()
        Logger2.logDebug(TAG, "onCleared")
        pairingStatus.removeStateListener(pairingStateListener)
    }

    fun setPageNavigation(pageNavigation: PageNavigation) {
        this.navigation = pageNavigation
    }

    /**
     * ON_RESUME re-reads the stored report flag, so the toggle shows the persisted value even if
     * it changed while the screen was paused, and then asks the pairing service to start pairing.
     * Events other than start, resume and stop are ignored.
     */
    fun onLifecycleEvent(event: Lifecycle.Event) {
        Logger2.logDebug(TAG, "handle: event $event")
        when (event) {
            Lifecycle.Event.ON_START -> start()
            Lifecycle.Event.ON_RESUME -> {
                _reportEnabled.value = reportConfig.isReportEnabled()
                pairingStatus.startPairing()
            }
            Lifecycle.Event.ON_STOP -> cancelSwUpdateObserver()
            else -> {}
        }
    }

    /**
     * Each event maps to one action; the legal links go through legalDocumentLauncher, and screens
     * and external apps go through navigation and activityLauncher.
     */
    fun onUiEvent(event: SettingsEvent) {
        Logger2.logDebug(TAG, "handle: event $event")
        when (event) {
            SettingsEvent.UnpairClicked -> showUnpairConfirm()
            SettingsEvent.DebugMenuClicked -> launchDebugMenu()
            SettingsEvent.LicenseClicked -> showLicense()
            SettingsEvent.SendStatsClicked -> toggleReport()
            SettingsEvent.TermsClicked -> legalDocumentLauncher.openSupportPage()
            SettingsEvent.PolicyClicked -> legalDocumentLauncher.openTermsOfService()
            SettingsEvent.ClearClicked -> showClearFeedDialog()
            SettingsEvent.SendLogsClicked -> sendLogs()
            SettingsEvent.SupportClicked -> onSupportClicked()
            SettingsEvent.PermissionClicked -> onPermissionClicked()
            SettingsEvent.ThemeClicked -> showTheme()
            SettingsEvent.UpdateClicked -> requestUpdate()
            SettingsEvent.AppFilingIdLongClicked -> appFilingAction.copyToClipboard()
            SettingsEvent.AppFilingLinkClicked -> legalDocumentLauncher.openLicenseAgreement()
        }
    }

    /**
     * Each dialog event maps to exactly one action. Only UnpairConfirmed starts network work, through
     * unpair().
     */
    fun onDialogEvent(event: SettingsDialogEvent) {
        when (event) {
            SettingsDialogEvent.ClearFeedConfirmed -> clearFeedCache()
            SettingsDialogEvent.ClearFeedDismissed -> hideClearFeedDialog()
            SettingsDialogEvent.UnpairDismissed -> hideUnpairConfirm()
            SettingsDialogEvent.ProgressDismissed -> resetUnpairing()
            SettingsDialogEvent.UnpairConfirmed -> {
                if (_unpairAllowed) {
                    unpair()
                }
            }
        }
    }

    /**
     * Listeners are registered before the current values are read, so both names are filled at
     * once rather than only after the next change. The peer name is seeded from getHubId().
     */
    private fun observeDeviceNames() {
        connectionNameRepository.addListener(::peerNameChanged)
        connectionNameRepository.setHubListener(::hubNameChanged)
        peerNameChanged(connectionNameRepository.getHubId())
        hubNameChanged(connectionNameRepository.getHubName())
    }

    private fun resetUnpairing() {
        _unpairing.value = false
    }

    private fun hideUnpairConfirm() {
        _showUnpairConfirm.value = false
    }

    /**
     * Also calls pair() and refresh() on the hub target through stopConnectionNameTracking before
     * cancelling the update job.
     */
    private fun cancelSwUpdateObserver() {
        stopConnectionNameTracking()
        swUpdateJob?.cancel()
    }

    /**
     * Seeds the banner from the latest cached value, then follows updates. A null state maps to a
     * null swUpdateInfo, which clears the banner information.
     */
    private fun observeSwUpdate() {
        _swUpdateInfo.value = swUpdate.swUpdateState.latestValue?.toType()
        swUpdateJob = swUpdate.swUpdateState.subscribe {
            Logger2.logDebug(TAG, "SwUpdate changed to: $it")
            _swUpdateInfo.value = it?.toType()
        }
    }

    /**
     * The pairing listener is added before the names are observed, so a pairing loss reported from
     * this point on closes the screen.
     */
    private fun start() {
        Logger2.logDebug(TAG, "start")
        pairingStatus.addStateListener(pairingStateListener)
        observeDeviceNames()
        observeSwUpdate()
    }

    /**
     * The confirm dialog is hidden and the progress flag raised before the coroutine starts, so
     * the UI switches to progress at once.
     */
    private fun unpair() {
        Logger2.logDebug(TAG, "unpair")
        _showUnpairConfirm.value = false
        _unpairing.value = true
        analyticsReport.send(AnalyticsEvent.UnpairButtonTapped)
        viewModelScope.launch {
            Logger2.logDebug(TAG, "unpair start")
            // Blocks further UnpairConfirmed events in onDialogEvent until the request finishes,
            // whichever way it ends.
            _unpairAllowed = false
            val unregistered = unregisterDevice.unregister()
            // On success _unpairing stays true, and onPairChanged(false) then invokes
            // onBackClicked to leave the screen. On failure the progress is cleared and an error
            // toast is shown, so the user can try again.
            if (unregistered) {
                Logger2.logDebug(TAG, "unpair success")
                toastLauncher.show(SettingsMessage.Done)
                pairingStatus.addStateListener(pairingStateListener)
                clearFeedTask.execute()
                analyticsReport.send(AnalyticsEvent.DeviceUnpaired)
                onPairChanged(false)
            } else {
                _unpairing.value = false
                toastLauncher.show(SettingsMessage.UnpairFailed)
            }
            Logger2.logDebug(TAG, "unpair end")
            // Set back to true on both paths, so a failed attempt can be retried.
            _unpairAllowed = true
        }
    }

    private fun launchDebugMenu() {
        Logger2.logDebug(TAG, "launchDebugMenu")
        activityLauncher.launchDebugMenu()
    }

    /**
     * The compressed-logs URI is read on the IO dispatcher, keeping that work off the main thread
     * before the share sheet is launched.
     */
    private fun sendLogs(): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            Logger2.logDebug(TAG, "sendLogs")
            val uri = compressedLogsUriProvider.compressedFilesUri
            activityLauncher.shareLogs(uri)
        }
    }

    /**
     * Flips the in-memory flag first, then persists the new value; the same boolean is passed for
     * both arguments. For example, true becomes false, and setReportEnabled(false, false) is
     * called.
     */
    private fun toggleReport() {
        Logger2.logDebug(TAG, "reportConfig")
        _reportEnabled.value = !_reportEnabled.value
        Logger2.logDebug(TAG, "sending report: ${_reportEnabled.value}")
        reportConfig.setReportEnabled(_reportEnabled.value, _reportEnabled.value)
    }

    private fun requestUpdate() {
        Logger2.logDebug(TAG, "Update Requested")
        analyticsReport.send(AnalyticsEvent.UpdateManagerBannerClicked)
        appLauncher.launch()
    }

    /**
     * The dialog is hidden before the cache is cleared, and the Done toast follows as soon as
     * execute() returns.
     */
    private fun clearFeedCache() {
        Logger2.logDebug(TAG, "clearFeedCache")
        hideClearFeedDialog()
        fileAnalyticsReport.reportEvent(ShareEvent.FileClearCache)
        clearFeedTask.execute()
        toastLauncher.show(SettingsMessage.Done)
    }

    private fun stopConnectionNameTracking() {
        connectionNameRepository.pair()
        connectionNameRepository.refresh()
    }

    private fun showLicense() {
        Logger2.logDebug(TAG, "showLicense")
        navigation.navigateToLicense(route)
    }

    private fun showTheme() {
        Logger2.logDebug(TAG, "showTheme")
        navigation.navigateToTheme(route)
    }

    private fun showClearFeedDialog() {
        _showClearFeedDialog.value = true
    }

    private fun hideClearFeedDialog() {
        _showClearFeedDialog.value = false
    }

    private fun showUnpairConfirm() {
        _showUnpairConfirm.value = true
    }

    private fun onPermissionClicked() {
        Logger2.logDebug(TAG, "permissionClicked")
        activityLauncher.launchPermissionSettings()
    }

    /**
     * launchSupportEmail returns false when the email screen could not be opened, and only then is
     * the error toast shown.
     */
    private fun onSupportClicked() {
        Logger2.logDebug(TAG, "supportClicked")
        val result = activityLauncher.launchSupportEmail()
        if (!result) {
            toastLauncher.show(SettingsMessage.EmailError)
        }
    }

    private fun peerNameChanged(name: String) {
        Logger2.logDebug(TAG, "peerNameChanged: ${Logger2.describe(name)}")
        _peerName.value = name
    }

    private fun hubNameChanged(name: String) {
        Logger2.logDebug(TAG, "hubNameChanged: ${Logger2.describe(name)}")
        _hubName.value = name
    }

    // callbacks
    private fun onPairChanged(isPaired: Boolean) {
        Logger2.logDebug(TAG, "onPairChanged: $isPaired")
        if (!isPaired) {
            onBackClicked.invoke()
        }
    }

    /**
     * These setters write straight into the Compose state, outside the hub-name and peer-name
     * listeners, so a later listener callback overwrites what they set.
     */
    fun setLocaleRtl(rtl: Boolean) {
        _localeRtl.value = rtl
    }

    fun setHubName(name: String) {
        _hubName.value = name
    }

    fun setPeerName(name: String) {
        _peerName.value = name
    }
}
