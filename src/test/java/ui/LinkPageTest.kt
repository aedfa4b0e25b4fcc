package ui

import analytics.AnalyticsEventSender
import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.PendingIntent
import android.bluetooth.BluetoothAdapter
import android.companion.CompanionDeviceManager
import android.content.Intent
import android.location.LocationManager
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.test.core.app.ApplicationProvider
import app.permission2.PermissionRequestLauncher2
import com.taldevo.companion.CompanionDeviceStoreProvider
import com.taldevo.report.analytics.AnalyticsSink
import com.taldevo.webphone.app.mde.onboarding.link.LinkEvent
import com.taldevo.webphone.app.mde.onboarding.link.LinkViewModel
import com.taldevo.webphone.app.mde.onboarding.link.LinkViewModelFactory
import com.taldevo.webphone.app.mde.onboarding.link.LinkViewState
import com.taldevo.webphone.app.mde.onboarding.location.LocationViewModel
import com.taldevo.webphone.app.mde.onboarding.location.LocationViewModelFactory
import com.taldevo.webphone.permissions.request.BtEnableLauncher
import com.taldevo.webphone.permissions.request.CompanionLinkLauncher
import com.taldevo.webphone.services.bluetooth.DefaultBluetoothStatus
import com.taldevo.webphone.services.onboarding.legacy.OnboardingFlow
import java.lang.reflect.Proxy
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pages.AppPage

/**
 * The onboarding page that links the phone to the PC over Bluetooth (a companion association), with
 * the launchers MainActivity gives it, and the location page it leads to when location is off.
 */
@RunWith(RobolectricTestRunner::class)
class LinkPageTest {
    private val analytics = AnalyticsEventSender(
        Proxy.newProxyInstance(AnalyticsSink::class.java.classLoader, arrayOf(AnalyticsSink::class.java)) { _, _, _ -> null }
            as AnalyticsSink
    )

    private val context: Application = ApplicationProvider.getApplicationContext()

    /**
     * Process-wide: they would keep a test's steps and companion device manager (with its
     * association) for the next tests.
     */
    @Before
    @After
    fun forgetSingletons() {
        listOf(OnboardingFlow::class.java to "sharedInstance", CompanionDeviceStoreProvider::class.java to "instance")
            .forEach { (owner, name) -> owner.getDeclaredField(name).apply { isAccessible = true }.set(null, null) }
    }

    private class LinkPage(val activity: ComponentActivity, val pages: NavigatedPages, val page: LinkViewModel)

    /** The launchers register for results while the activity is created, as in MainActivity. */
    private fun linkPage(): LinkPage {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).create()
        val activity = controller.get()
        val link = CompanionLinkLauncher(activity.lifecycleScope, activity, activity)
        val btEnable = BtEnableLauncher(activity, DefaultBluetoothStatus(), PermissionRequestLauncher2(activity, activity))
        controller.start().postCreate(null).resume().visible()
        val pages = NavigatedPages(activity, AppPage.LinkPage)
        val page = LinkViewModelFactory(AppPage.LinkPage, activity.applicationContext, pages.navigation(), link, btEnable, analytics)
            .create(LinkViewModel::class.java)
        return LinkPage(activity, pages, page)
    }

    private fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun bluetoothOnTheChosenPcLinksAndOnboardingMovesOn() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        val link = linkPage()

        link.page.addLifecycleObserver(Lifecycle.Event.ON_RESUME)
        idle()
        val companion = link.activity.getSystemService(CompanionDeviceManager::class.java)
        assertNotNull(shadowOf(companion).lastAssociationRequest)
        // The system found the PC; the person picks it in the chooser.
        val chooser = PendingIntent.getActivity(link.activity, 0, Intent(), PendingIntent.FLAG_IMMUTABLE).intentSender
        shadowOf(companion).lastAssociationCallback.onDeviceFound(chooser)
        val request = shadowOf(link.activity).lastIntentSenderRequest
        // The chosen PC is associated (the page reads the application's manager).
        shadowOf(context.getSystemService(CompanionDeviceManager::class.java)).addAssociation("00:11:22:33:44:55")
        link.activity.activityResultRegistry.dispatchResult(request.requestCode, Activity.RESULT_OK, null)

        link.pages.awaitRoute(AppPage.ConnectPage.route)
    }

    @Test
    fun refusedBluetoothAsksAgainOrWithLocationOffOpensTheLocationPageUntilLocationIsOn() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false)
        shadowOf(context).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE)
        val location = shadowOf(context.getSystemService(LocationManager::class.java))
        location.setLocationEnabled(true)
        val link = linkPage()

        link.page.addLifecycleObserver(Lifecycle.Event.ON_RESUME)
        refuseBluetooth(link)
        assertEquals(LinkEvent.Confirm, link.page.getLinkStatus())

        // Asked again: refused with location off.
        location.setLocationEnabled(false)
        link.page.accept(LinkViewState.LinkViewStateSecond)
        refuseBluetooth(link)
        link.pages.awaitRoute(AppPage.LocationTroubleshootPage.route)

        val locationPage = LocationViewModelFactory(AppPage.LocationTroubleshootPage, context, link.pages.navigation(), analytics)
            .create(LocationViewModel::class.java)
        locationPage.addObserver(Lifecycle.Event.ON_RESUME)
        idle()
        link.pages.awaitRoute(AppPage.LocationTroubleshootPage.route)
        // Back from the location settings with location on: onboarding moves on.
        location.setLocationEnabled(true)
        locationPage.addObserver(Lifecycle.Event.ON_RESUME)
        link.pages.awaitRoute(AppPage.ConnectPage.route)
    }

    /** The system's Bluetooth dialog, started for a result, is answered No. */
    private fun refuseBluetooth(link: LinkPage) {
        idle()
        val enable = shadowOf(link.activity).nextStartedActivityForResult
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, enable.intent.action)
        shadowOf(link.activity).receiveResult(enable.intent, Activity.RESULT_CANCELED, null)
        idle()
    }
}
