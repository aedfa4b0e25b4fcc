/*
 * Builds a debug screen that lists labelled sections, each pairing a DebugSectionData title with a
 * composable view driven by a helper object. Helpers that need only the activity or shared config
 * objects are created as field initializers, while those that need applicationContext or stored
 * state are assigned in onCreate before setContent composes the list. Pairing status, read once in
 * onCreate, chooses whether Feed and Permissions or Server and Push Service sections lead the
 * list. Several helpers share one TestConfig and one callback that shows a restart toast. A
 * successful result for REQUEST_CODE is handed to the share helper, and the activity then closes.
 */
package com.taldevo.webphone.app.mde.debug

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.taldevo.universal_control.view.CursorDetectionAreaFactory
import com.taldevo.webphone.app.mde.debug.helpers.CrashTestHelper
import com.taldevo.webphone.app.mde.debug.helpers.DebugBleHelper
import com.taldevo.webphone.app.mde.debug.helpers.DebugLogsHelper
import com.taldevo.webphone.app.mde.debug.helpers.DebugPairMockConfig
import com.taldevo.webphone.app.mde.debug.helpers.DebugRateUsHelper
import com.taldevo.webphone.app.mde.debug.helpers.DebugServerHelper
import com.taldevo.webphone.app.mde.debug.helpers.DebugSwUpdateHelper
import com.taldevo.webphone.app.mde.debug.helpers.DebugTetheringHelper
import com.taldevo.webphone.app.mde.debug.helpers.DebugUniversalControlHelper
import com.taldevo.webphone.app.mde.debug.helpers.DownloadDebugHelper
import com.taldevo.webphone.app.mde.debug.helpers.ExtendedScreenSettings
import com.taldevo.webphone.app.mde.debug.helpers.FeedConfigHelper
import com.taldevo.webphone.app.mde.debug.helpers.MagicMoveSoundHelper
import com.taldevo.webphone.app.mde.debug.helpers.PushServiceHelper
import com.taldevo.webphone.app.mde.debug.helpers.ShareDebugHelper
import com.taldevo.webphone.app.mde.debug.helpers.WebRtcDebugHelper
import com.taldevo.webphone.app.mde.debug.view.items.DebugBleView
import com.taldevo.webphone.app.mde.debug.view.items.DebugCrashAppView
import com.taldevo.webphone.app.mde.debug.view.items.DebugEolView
import com.taldevo.webphone.app.mde.debug.view.items.DebugExtendedScreenView
import com.taldevo.webphone.app.mde.debug.view.items.DebugFeedView
import com.taldevo.webphone.app.mde.debug.view.items.DebugLogsView
import com.taldevo.webphone.app.mde.debug.view.items.DebugMagicMoveView
import com.taldevo.webphone.app.mde.debug.view.items.DebugPermissionsView
import com.taldevo.webphone.app.mde.debug.view.items.DebugPushServiceView
import com.taldevo.webphone.app.mde.debug.view.items.DebugRateUsView
import com.taldevo.webphone.app.mde.debug.view.items.DebugServerView
import com.taldevo.webphone.app.mde.debug.view.items.DebugSwUpdateView
import com.taldevo.webphone.app.mde.debug.view.items.DebugTetheringView
import com.taldevo.webphone.app.mde.debug.view.items.DebugTransferView
import com.taldevo.webphone.app.mde.debug.view.items.DebugUniversalControlView
import com.taldevo.webphone.app.mde.debug.view.items.DebugWebRtcView
import com.taldevo.webphone.app.mde.feed.logic.sw_update.SwUpdateRepositoryProvider
import com.taldevo.webphone.app.mde.feed.logic.sw_update.SwUpdateState
import com.taldevo.webphone.app.mde.ui.theme.MdeTheme
import com.taldevo.webphone.app.mde.ui.theme.colors.appColors
import com.taldevo.webphone.config.ConfigProvider
import com.taldevo.webphone.services.FeedConfigLoader
import com.taldevo.webphone.services.pairing.PairingConfigImpl
import com.taldevo.webphone.renriTro.data.ShareItemRepository
import com.taldevo.webphone.renriTro.data.persistance.ShareItemLimits
import com.taldevo.webphone.renriTro.logic.TestConfig
import app.transfer.TransferConfig
import app.onboarding.OnboardingPreferences
import app.share2.RenriTroModule
import app.url.ResourceUrlSource
import app.url.UrlProvider
import app.url.UrlProviderFactory
import push.test_config.PushServiceTestConfig
import device.DeviceCategoryProvider
import device.DeviceCategoryProviderFactory
import app.logging.DebugLogger
import pages.AppPage

/**
 * Debug activity for testing.
 */

class TestActivity : ComponentActivity() {

    /**
     * Held only to be handed to ShareDebugHelper, whose handleSharedIntent consumes share results
     * in onActivityResult.
     */
    private val renriTroStore: ShareItemRepository = RenriTroModule.provideFeedUriProvider()
    private val persistence = ShareItemLimits()

    /**
     * Assigned in onCreate from the same feed config that debugSwUpdateHelper receives; only the
     * Permissions section reads it, and only once composition starts.
     */
    private lateinit var debugPermissionsHelper: FeedConfigHelper

    private val stateStore = TransferConfig()
    /**
     * One TestConfig instance is shared by the transfer, extended screen, WebRTC, Magic Move,
     * Universal Control and EOL helpers, so anything written through one section is visible to the
     * others through this same object.
     */
    private val feedController = TestConfig()
    /**
     * Property initializers run top to bottom, so feedController, persistence and stateStore must
     * stay declared above this helper or it would receive them before they are set.
     */
    private val feedHelper =
        DownloadDebugHelper(
            this,
            feedController,
            this.persistence,
            this.stateStore
        )

    private val routeHelper = OnboardingPreferences(this)

    private val feedUpdateHelper =
        ShareDebugHelper(this, renriTroStore)
    /**
     * The trailing lambda runs whenever the helper calls it and only shows the restart toast; the
     * WebRTC, Magic Move and Universal Control helpers get the same callback.
     */
    private val connectionHelper = ExtendedScreenSettings(feedController) {
        notifyRestart()
    }
    private val webRtcHelper = WebRtcDebugHelper(feedController) {
        notifyRestart()
    }
    private val magicMoveHelper = MagicMoveSoundHelper(feedController) {
        notifyRestart()
    }
    private val ratingHelper = DebugRateUsHelper(this)
    /**
     * These lateinit fields are assigned in onCreate because they need applicationContext, which
     * exists only once the activity's base context is attached. Section lambdas read them only
     * when composed after those assignments; reading one earlier would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var debugUniversalControlHelper: DebugUniversalControlHelper
    private lateinit var debugTetheringHelper: DebugTetheringHelper
    private lateinit var urlProvider: UrlProvider
    private lateinit var categoryProvider: DeviceCategoryProvider
    private val crashHelper =
        CrashTestHelper(
            this
        )
    private lateinit var pushServiceTestConfig: PushServiceTestConfig
    private lateinit var debugServerHelper: DebugServerHelper
    private lateinit var debugServiceHelper: PushServiceHelper
    private lateinit var debugLogsHelper: DebugLogsHelper
    private lateinit var loggerDebug: DebugLogger
    private lateinit var debugBleHelper: DebugBleHelper
    private lateinit var debugSwUpdateHelper: DebugSwUpdateHelper

    /**
     * Passed to DebugBleHelper as a function reference so the helper can start the runtime request
     * for Bluetooth connect, advertise and scan permissions. Request code 3 keeps these results
     * apart from REQUEST_CODE 101, which is used for activity results.
     */
    private fun askBlePermissions() {
        requestPermissions(
            arrayOf(
                Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_ADVERTISE,
                Manifest.permission.BLUETOOTH_SCAN
            ),
            3
        )
    }

    /**
     * Returns twelve sections in a fixed display order. The list is mutable so getData can insert
     * the pairing-dependent sections at its front. includeDebugInfo reaches only the Logs section.
     */
    private fun getDefaultData(includeDebugInfo: Boolean): MutableList<Pair<DebugSectionData, @Composable () -> Unit>> {
        val items = mutableListOf<Pair<DebugSectionData, @Composable () -> Unit>>()

        items.add(Pair(DebugSectionData("Transfer"), @Composable {
            DebugTransferView(feedHelper)
        }))

        items.add(Pair(DebugSectionData("Extended screen"), @Composable {
            DebugExtendedScreenView(connectionHelper)
        }))

        items.add(Pair(DebugSectionData("Universal Control"), @Composable {
            DebugUniversalControlView(debugUniversalControlHelper)
        }))

        items.add(Pair(DebugSectionData("Magic Move"), @Composable {
            DebugMagicMoveView(magicMoveHelper)
        }))

        items.add(Pair(DebugSectionData("WebRTC"), @Composable {
            DebugWebRtcView(webRtcHelper)
        }))

        items.add(Pair(DebugSectionData("Rate Us"), @Composable {
            DebugRateUsView(ratingHelper)
        }))

        items.add(Pair(DebugSectionData("Tethering"), @Composable {
            DebugTetheringView(debugTetheringHelper)
        }))

        items.add(Pair(DebugSectionData("BLE"), @Composable {
            DebugBleView(debugBleHelper)
        }))

        items.add(Pair(DebugSectionData("Crash app"), @Composable {
            DebugCrashAppView(crashHelper)
        }))

        items.add(Pair(DebugSectionData("Logs"), @Composable {
            // includeDebugInfo is captured here, so the welcome-page check made in onCreate holds
            // for the whole life of the activity.
            DebugLogsView(debugLogsHelper, includeDebugInfo)
        }))

        items.add(Pair(DebugSectionData("EOL Announcement"), @Composable {
            // A new DebugPairMockConfig and PairingConfigImpl are created each time this lambda
            // composes, while feedController remains the shared instance.
            DebugEolView(DebugPairMockConfig(PairingConfigImpl(), feedController))
        }))

        items.add(Pair(DebugSectionData("Software Update State"), @Composable {
            DebugSwUpdateView(debugSwUpdateHelper)
        }))

        return items
    }

    /**
     * Sections shown only when pairing is established; they are driven by the share helper and the
     * feed-config helper.
     */
    private fun getPairedData(): List<Pair<DebugSectionData, @Composable () -> Unit>> {
        return listOf(
            Pair(DebugSectionData("Feed"), @Composable {
                DebugFeedView(feedUpdateHelper)
            }),
            Pair(DebugSectionData("Permissions"), @Composable {
                DebugPermissionsView(debugPermissionsHelper)
            }),
        )
    }

    /**
     * Sections shown only without an established pairing; they are driven by the server URL helper
     * and the push service test config.
     */
    private fun getUnpairedData(): List<Pair<DebugSectionData, @Composable () -> Unit>> {
        return listOf(
            Pair(DebugSectionData("Server"), @Composable {
                DebugServerView(debugServerHelper)
            }),
            Pair(DebugSectionData("Push Service"), @Composable {
                DebugPushServiceView(debugServiceHelper)
            }),
        )
    }

    /**
     * Used as the change callback for four helpers. It only informs the user and leaves the
     * restart itself to them.
     */
    private fun notifyRestart() {
        Toast.makeText(this, "Please restart the connection to apply changes.", Toast.LENGTH_SHORT)
            .show()
    }

    /**
     * Runs during composition, so each recomposition rebuilds the whole list. Example: with paired
     * true the result has fourteen entries: Feed, Permissions, Transfer, Extended screen and so on
     * up to Software Update State. With paired false, Server and Push Service take the first two
     * places instead.
     */
    @Composable
    fun getData(paired: Boolean, includeDebugInfo: Boolean): List<Pair<DebugSectionData, @Composable () -> Unit>> {
        val defaultData = getDefaultData(includeDebugInfo)
        defaultData.addAll(
            0,
            if (paired) {
                getPairedData()
            } else {
                getUnpairedData()
            }
        )
        return defaultData
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for REQUEST_CODE is treated as share data. data may be null and
        // is passed on unchanged.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            feedUpdateHelper.handleSharedIntent(data)
        }
        // The activity closes after any result, including a cancelled one or one with a different
        // request code.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pairing status is read once here, so the section set does not follow later pairing
        // changes until the activity is created again. The welcome-page check below becomes the
        // Logs section's includeDebugInfo flag: with no stored page or the welcome page id it is
        // true, and with any other stored page it is false.
        val isPaired = PairingConfigImpl().isPairingEstablished()
        // No stored page counts as the welcome page.
        val isWelcomeScreen = (routeHelper.lastPreonboardingPage ?: AppPage.WelcomePage.id) == AppPage.WelcomePage.id

        // Built here rather than as a field initializer because CursorDetectionAreaFactory is
        // given applicationContext.
        debugUniversalControlHelper =
            DebugUniversalControlHelper(
                feedController,
                CursorDetectionAreaFactory(
                    applicationContext,
                    true
                )
            ) {
                notifyRestart()
            }

        debugTetheringHelper =
            DebugTetheringHelper(applicationContext)

        urlProvider = UrlProviderFactory()
            .create(applicationContext)

        pushServiceTestConfig = PushServiceTestConfig
            .getInstance(applicationContext)

        categoryProvider = DeviceCategoryProviderFactory()
            .create(applicationContext)

        // The server helper receives the activity, the URL provider created above and a
        // ResourceUrlSource over the app's resources.
        debugServerHelper = DebugServerHelper(
            this,
            urlProvider,
            ResourceUrlSource(applicationContext.resources)
        )

        debugServiceHelper = PushServiceHelper(
            pushServiceTestConfig
        )

        loggerDebug = DebugLogger(applicationContext)

        debugLogsHelper = DebugLogsHelper(
            this,
            loggerDebug
        )

        debugBleHelper = DebugBleHelper(applicationContext, ::askBlePermissions)

        // The repository's latest value is captured once; when it is null, GoodToGo is used, so
        // the Software Update section starts from that state.
        val swUpdateState =
            SwUpdateRepositoryProvider.getRepository(applicationContext).swUpdateState.latestValue ?: SwUpdateState.GoodToGo
        val configProvider = ConfigProvider.getInstance(applicationContext)
        // The single loaded feed config is passed to both debugSwUpdateHelper and
        // debugPermissionsHelper.
        val feedConfig = FeedConfigLoader.load(applicationContext)

        debugSwUpdateHelper = DebugSwUpdateHelper(
            swUpdateState,
            configProvider,
            feedConfig
        )

        debugPermissionsHelper = FeedConfigHelper(
            feedConfig
        )

        // setContent comes after every lateinit assignment, so all helpers read by the section
        // lambdas are set when the list first composes.
        setContent {
            MdeTheme {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.appColors.background
                ) {
                    // getData reruns on recomposition but always uses the isPaired and
                    // isWelcomeScreen values captured when onCreate ran.
                    DebugSectionList(
                        getData(
                            isPaired,
                            isWelcomeScreen
                        )
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Compared with requestCode in onActivityResult; any other code skips share handling but
         * still finishes the activity.
         */
        const val REQUEST_CODE = 101
    }
}
