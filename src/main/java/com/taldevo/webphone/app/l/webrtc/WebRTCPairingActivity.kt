/*
 * Pairing screen that builds on the base pairing flow, supplying its own pairing state and view
 * binding and showing or hiding scan brackets according to an intent extra. Scans and back presses
 * first report an analytics event, then fall through to the base behavior. analyticsReport is
 * assigned in onCreate, so the overridden callbacks depend on onCreate having run first.
 */
package com.taldevo.webphone.app.l.webrtc

import android.os.Bundle
import android.view.View
import com.intel.mde.R
import com.taldevo.webphone.pairing.PairingActivity
import com.taldevo.webphone.pairing.PairingState
import analytics.AnalyticsEvent
import analytics.EventTracker
import tracking.AnalyticsProvider
import databinding.WebrtcPairingBinding

class WebRTCPairingActivity : PairingActivity() {
    private val pairingState = PairingState()

    /**
     * Lazy inflation returns the same binding instance on every access, so inflateBinding and
     * setupScanBanner work on one view tree.
     */
    private val binding by lazy { WebrtcPairingBinding.inflate(layoutInflater) }

    private lateinit var analyticsReport: EventTracker

    override fun providePairingState() = pairingState

    companion object {
        const val EXTRAS_SHOW_SCAN_BRACKETS = "EXTRAS_SHOW_SCAN_BRACKETS"
    }

    private fun setupScanBanner() {
        // A null intent and a missing extra both give false, so the brackets stay hidden by
        // default.
        val isShowScanBracketsIntent = intent?.getBooleanExtra(EXTRAS_SHOW_SCAN_BRACKETS, false)
            ?: false
        binding.scanBrackets.visibility = if (!isShowScanBracketsIntent) {
            View.GONE
        } else View.VISIBLE

        binding.scanBanner.setBannerText(R.string.london_scan_banner, getString(R.string.app_name))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analyticsReport = AnalyticsProvider.getAnalyticsReport(applicationContext)
        setupScanBanner()
    }

    override fun inflateBinding() = binding

    override fun onQrCodeScanned(text: String) {
        analyticsReport.reportEvent(AnalyticsEvent.QrScanned)
        super.onQrCodeScanned(text)
    }

    override fun onBackPressed() {
        analyticsReport.reportEvent(AnalyticsEvent.ScanQrCodeCanceled)
        super.onBackPressed()
    }
}
