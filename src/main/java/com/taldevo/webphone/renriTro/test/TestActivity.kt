/*
 * Builds a debug screen as a Compose list of titled sections, each pairing a DebugItem label with
 * a composable bound to one helper object. Helpers declared with initializers are created when the
 * activity object is constructed. The lateinit ones are created in onCreate from the application
 * context before setContent runs, so the composables can read them. onCreate reads the pairing
 * state once and passes the list from getData to DebugScaffold. onActivityResult sends a
 * successful result for the request code to the intent helper, then closes the activity.
 */
package com.taldevo.webphone.renriTro.test

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.taldevo.webphone.app.mde.feed.view.universal_control.UniversalControlView
import com.taldevo.webphone.app.mde.debug.DebugItem
import com.taldevo.webphone.app.mde.debug.DebugScaffold
import com.taldevo.webphone.app.mde.debug.helpers.CrashHelper
import com.taldevo.webphone.app.mde.debug.helpers.DeviceInfoHelper
import com.taldevo.webphone.app.mde.debug.helpers.FeedHelper
import com.taldevo.webphone.app.mde.debug.helpers.IntentHelper
import com.taldevo.webphone.app.mde.debug.helpers.LogsHelper
import com.taldevo.webphone.app.mde.debug.helpers.RateUsHelper
import com.taldevo.webphone.app.mde.debug.helpers.ServerHelper
import com.taldevo.webphone.app.mde.debug.helpers.ServiceHelper
import com.taldevo.webphone.app.mde.debug.helpers.TetheringHelper
import com.taldevo.webphone.app.mde.debug.helpers.TransferHelper
import com.taldevo.webphone.app.mde.debug.helpers.UniversalControlHelper
import com.taldevo.webphone.app.mde.debug.helpers.WebRtcHelper
import com.taldevo.webphone.app.mde.debug.view.items.CrashItem
import com.taldevo.webphone.app.mde.debug.view.items.DeviceInfoItem
import com.taldevo.webphone.app.mde.debug.view.items.ExtendedScreenItem
import feed.model.FeedItem
import com.taldevo.webphone.app.mde.debug.view.items.LogsItem
import com.taldevo.webphone.app.mde.debug.view.items.ServiceItem
import com.taldevo.webphone.app.mde.debug.view.items.RateUsItem
import com.taldevo.webphone.app.mde.debug.view.items.ServerItem
import com.taldevo.webphone.app.mde.debug.view.items.TetheringItem
import app.transfer.TransferItem
import com.taldevo.webphone.app.mde.debug.view.items.UniversalControlItem
import com.taldevo.webphone.app.mde.debug.view.items.WebRtcItem
import com.taldevo.webphone.app.mde.ui.theme.AppTheme
import com.taldevo.webphone.app.mde.ui.theme.colors.appColors
import com.taldevo.webphone.services.pairing.PairingChecker
import feedrepository.FeedRepositoryHolder
import com.taldevo.webphone.renriTro.data.persistance.FeedStorage
import com.taldevo.webphone.app.mde.feed.logic.FeedLogic
import com.taldevo.webphone.renriTro.data.FeedRepository
import cache.ItemCache
import devicecategory.CategoryProviderFactory
import devicecategory.CategoryProvider
import push.test_config.PushServiceTestConfig
import app.url.UrlProviderFactory
import app.url.UrlProvider
import app.url.ResourceUrlSource

class TestActivity : ComponentActivity() {

    companion object {
        /**
         * onActivityResult only handles results that come back with this request code.
         */
        const val ACTIVITY_REQUEST_CODE = 101
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and results with other request codes skip intentHelper entirely.
        if (requestCode == ACTIVITY_REQUEST_CODE && resultCode == RESULT_OK) {
            intentHelper.handleResult(data)
        }
        // finish runs for every result delivered here, whether or not it was handled, so returning
        // to this activity with a result closes the debug screen.
        finish()
    }

    /**
     * Resolved from the shared holder when the activity is constructed, before onCreate. It is the
     * same repository later handed to intentHelper.
     */
    private val feedRepository: FeedRepository = FeedRepositoryHolder.instance.feedRepository()
    private val feedStorage = FeedStorage()
    private val itemCache = ItemCache()
    private val feedLogic = FeedLogic()

    /**
     * These need applicationContext, or providers built from it, so they are assigned in onCreate.
     * Reading any of them before onCreate has run throws UninitializedPropertyAccessException.
     */
    private lateinit var debugUniversalControlHelper: UniversalControlHelper
    private lateinit var debugTetheringHelper: TetheringHelper
    private lateinit var urlProvider: UrlProvider
    private lateinit var categoryProvider: CategoryProvider
    private lateinit var pushServiceTestConfig: PushServiceTestConfig
    private lateinit var debugServerHelper: ServerHelper
    private lateinit var debugServiceHelper: ServiceHelper
    private lateinit var debugDeviceInfoHelper: DeviceInfoHelper

    /**
     * Property initializers run top to bottom, so feedLogic, feedStorage and itemCache already
     * exist here. The transfer, feed and WebRTC helpers share the same feedLogic instance.
     */
    private val transferHelper = TransferHelper(this, feedLogic, feedStorage, itemCache)
    private val intentHelper = IntentHelper(this, feedRepository)
    private val feedHelper = FeedHelper(feedLogic)
    private val webRtcHelper = WebRtcHelper(feedLogic)
    private val rateUsHelper = RateUsHelper(this)
    private val crashHelper = CrashHelper(this)
    private val logsHelper = LogsHelper(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val pairingChecker = PairingChecker()
        // Pairing is checked only once per onCreate and captured in this val. The set of sections
        // does not change if the pairing state changes while the screen stays open.
        val isPaired = pairingChecker.isPaired()

        debugUniversalControlHelper =
            UniversalControlHelper(
                feedLogic,
                UniversalControlView(applicationContext, true)
            )

        debugTetheringHelper = TetheringHelper(applicationContext)

        // The URL provider, push config and category provider must be created before the server,
        // service and device-info helpers below, which take them as constructor arguments.
        urlProvider = UrlProviderFactory().create(applicationContext)
        pushServiceTestConfig = PushServiceTestConfig.create(applicationContext)
        categoryProvider = CategoryProviderFactory().create(applicationContext)
        debugServerHelper = ServerHelper(this, urlProvider, ResourceUrlSource(applicationContext.resources))
        debugServiceHelper = ServiceHelper(pushServiceTestConfig)
        debugDeviceInfoHelper = DeviceInfoHelper(categoryProvider)

        setContent {
            AppTheme {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.appColors.screenBackground
                ) {
                    // getData is called inside the composition, so each recomposition of this
                    // block builds a new list.
                    DebugScaffold(getData(isPaired))
                } // Surface(...)
            } // AppTheme
        }
    }

    /**
     * Gives 11 entries when unpaired (Server, Push Service and Device Info, then the eight
     * defaults). Gives 9 entries when paired (Feed, then the eight defaults).
     */
    @Composable
    fun getData(isPaired: Boolean): MutableList<Pair<DebugItem, @Composable () -> Unit>> {
        val data = getDefaultData()
        // Inserting at index 0 puts the pairing-specific entries ahead of the defaults and keeps
        // their own order.
        data.addAll(
            0,
            if (!isPaired) getUnpairedData() else getPairedData()
        )
        return data
    }

    /**
     * Each call returns a new list, so the insertion in getData never changes a list shared
     * between calls.
     */
    private fun getDefaultData(): MutableList<Pair<DebugItem, @Composable () -> Unit>> {
        return mutableListOf(
            Pair(DebugItem("Transfer")) {
                TransferItem(transferHelper)
            },
            Pair(DebugItem("Extended screen")) {
                ExtendedScreenItem(feedHelper)
            },
            Pair(DebugItem("Universal Control")) {
                UniversalControlItem(debugUniversalControlHelper)
            },
            Pair(DebugItem("WebRTC")) {
                WebRtcItem(webRtcHelper)
            },
            Pair(DebugItem("Rate Us")) {
                RateUsItem(rateUsHelper)
            },
            Pair(DebugItem("Tethering")) {
                TetheringItem(debugTetheringHelper)
            },
            Pair(DebugItem("Crash app")) {
                CrashItem(crashHelper)
            },
            Pair(DebugItem("Logs")) {
                LogsItem(logsHelper)
            }
        )
    }

    /**
     * Used only when the device is paired; its single Feed entry uses intentHelper.
     */
    private fun getPairedData(): MutableList<Pair<DebugItem, @Composable () -> Unit>> {
        return mutableListOf(
            Pair(DebugItem("Feed")) {
                FeedItem(intentHelper)
            }
        )
    }

    /**
     * Used only when the device is not paired; these entries use the helpers created in onCreate.
     */
    private fun getUnpairedData(): MutableList<Pair<DebugItem, @Composable () -> Unit>> {
        return mutableListOf(
            Pair(DebugItem("Server")) {
                ServerItem(debugServerHelper)
            },
            Pair(DebugItem("Push Service")) {
                ServiceItem(debugServiceHelper)
            },
            Pair(DebugItem("Device Info")) {
                DeviceInfoItem(debugDeviceInfoHelper)
            }
        )
    }
}
