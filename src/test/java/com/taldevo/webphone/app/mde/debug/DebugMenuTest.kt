package com.taldevo.webphone.app.mde.debug

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.taldevo.webphone.config.ConfigProvider
import com.taldevo.webphone.renriTro.logic.TestConfig
import displayconfig.DisplayConfigBuilder
import launcher.ConnectionBridge
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The debug menu as the app opens it: the launcher's launchDebugMenu starts TestActivity (the
 * version row, the welcome headline and the connect page call it only while StubFeatureFlags is on,
 * and it is off in this build), and a switch there changes what the extended screen is started with.
 */
@RunWith(RobolectricTestRunner::class)
class DebugMenuTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    /** The config store is one per process: a pairing made by an earlier test would still be there. */
    @Before
    fun unpaired() {
        ConfigProvider.getInstance(context).pairingClientId = null
    }

    @Test
    fun blockScreenshotSwitchReachesTheExtendedScreenConfig() {
        ConnectionBridge(context).launchDebugMenu()
        val intent = shadowOf(context).nextStartedActivity
        assertEquals(TestActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(TestActivity::class.java, intent).setup().get()
        assertTrue(DisplayConfigBuilder(TestConfig(context)).build().isSecureWindow)

        val root = root(activity)
        assertNull(findText(root(activity), "Block screenshot"))
        clickable(root, "Extended screen")!!.config[SemanticsActions.OnClick].action!!.invoke()
        waitUntil { findText(root(activity), "Block screenshot") != null }
        switchAfter(root(activity), "Block screenshot").config[SemanticsActions.OnClick].action!!.invoke()
        idle()

        assertFalse(DisplayConfigBuilder(TestConfig(context)).build().isSecureWindow)
        assertEquals("Please restart the connection to apply changes.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun unpairedMenuOffersServerAndPushButNotFeed() {
        val activity = Robolectric.buildActivity(TestActivity::class.java).setup().get()
        val root = root(activity)
        assertNotNull(findText(root, "Server"))
        assertNotNull(findText(root, "Push Service"))
        assertNull(findText(root, "Feed"))
        assertNull(findText(root, "Permissions"))
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Recomposition waits for the next frame: idle the main looper until the condition holds (bounded). */
    private fun waitUntil(condition: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    private fun root(activity: TestActivity): SemanticsNode {
        idle()
        return composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
    }

    private fun composeRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }

    private fun findText(node: SemanticsNode, text: String): SemanticsNode? =
        if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) node
        else node.children.firstNotNullOfOrNull { findText(it, text) }

    /** The clickable node (a section header) that holds the text. */
    private fun clickable(node: SemanticsNode, text: String): SemanticsNode? =
        if (node.config.getOrNull(SemanticsActions.OnClick) != null && findText(node, text) != null) node
        else node.children.firstNotNullOfOrNull { clickable(it, text) }

    /** The switch of a toggle row: the first toggleable node after the row's title. */
    private fun switchAfter(root: SemanticsNode, title: String): SemanticsNode {
        val siblings = findText(root, title)!!.parent!!.children
        val index = siblings.indexOfFirst { findText(it, title) != null }
        return siblings.drop(index + 1).first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
    }
}
