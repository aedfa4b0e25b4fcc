package ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.LinkAnnotation
import java.time.Duration
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer

/**
 * MainActivity launched from the manifest as a launcher tap does (the launcher intent, through
 * onCreate, onStart and onResume), and its composed screen read and clicked through the Compose
 * semantics of every window (a Compose dialog is a window of its own).
 */
class LaunchedApp private constructor(val controller: ActivityController<Activity>) {
    val activity: Activity get() = controller.get()

    /** The welcome gallery animates without end: the clock is moved on by a bounded time. */
    fun idle(millis: Long = 500) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun nodes(): List<SemanticsNode> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>
        return views.flatMap { composeRoots(it) }
            .flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    private fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty()

    private fun SemanticsNode.tag() = config.getOrNull(SemanticsProperties.TestTag)

    fun texts(): List<String> = nodes().flatMap { node -> node.texts().map { it.text } }

    /** A node with this test tag or text, or a text that holds it, is on the screen. */
    fun shows(text: String): Boolean = nodes().any { node -> node.tag() == text || node.texts().any { it.text.contains(text) } }

    /** Waits (bounded) until a node with this test tag or text is on the screen. */
    fun await(text: String) {
        repeat(40) {
            if (shows(text)) return
            idle(250)
        }
        assertTrue("\"$text\" is not on the screen: ${texts()}", shows(text))
    }

    /** Clicks the node with this test tag or text, through its semantics click action. */
    fun click(text: String) {
        await(text)
        val node = nodes().first { node -> node.tag() == text || node.texts().any { it.text == text } }
        val target = generateSequence(node) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
        target.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** Clicks the link span with this text inside a text on the screen. */
    fun clickLink(text: String) {
        await(text)
        val string = nodes().flatMap { it.texts() }.first { string -> string.text.contains(text) }
        val link = string.getLinkAnnotations(0, string.length).first { string.text.substring(it.start, it.end) == text }
        (link.item as LinkAnnotation.Clickable).linkInteractionListener!!.onClick(link.item)
        idle()
    }

    companion object {
        private const val MAIN_ACTIVITY = "com.taldevo.webphone.app.mde.MainActivity"
        private val launched = mutableListOf<ActivityController<Activity>>()

        /**
         * Ends the launched activities and runs the frame still pending on the Choreographer: it
         * outlives the test, and a frame left scheduled at the end of one test would never come in
         * the next (the looper's queue is emptied between tests), stopping its recompositions.
         */
        fun closeAll() {
            launched.filter { !it.get().isDestroyed }.forEach { it.pause().stop().destroy() }
            launched.clear()
            ShadowChoreographer.setPaused(false)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }

        fun launch(): LaunchedApp {
            @Suppress("UNCHECKED_CAST")
            val activityClass = Class.forName(MAIN_ACTIVITY) as Class<Activity>
            val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            // Paused, Robolectric's Choreographer runs frames only as the clock is moved on.
            ShadowChoreographer.setPaused(true)
            val app = LaunchedApp(Robolectric.buildActivity(activityClass, launch).create().start().resume().visible())
            launched += app.controller
            app.idle(1000)
            return app
        }
    }
}
