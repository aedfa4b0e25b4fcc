package settings

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * Finds composed nodes of an activity's window by test tag or text and taps them as a user would.
 * [close] destroys the activity: a composition left alive observes the process-wide states that
 * the next test changes.
 */
class SettingsScreen(private val controller: ActivityController<out Activity>) {
    private val activity: Activity = controller.get()

    fun close() {
        if (!controller.get().isDestroyed) controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    fun click(tagOrText: String) {
        waitUntil { find(tagOrText) != null }
        // The text itself may sit inside the clickable node.
        var node: SemanticsNode? = find(tagOrText)
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    fun shows(tagOrText: String): Boolean {
        shadowOf(Looper.getMainLooper()).idle()
        return find(tagOrText) != null
    }

    /** Compose roots created after this screen: the dialogs' windows. */
    private val created = mutableListOf<ViewRootForTest>()

    init {
        ViewRootForTest.onViewCreatedCallback = { created.add(it) }
    }

    private fun composeRoots(): List<ViewRootForTest> =
        created.filter { it.view.isAttachedToWindow }.reversed() + roots(activity.window.decorView)

    private fun find(tagOrText: String): SemanticsNode? = composeRoots().firstNotNullOfOrNull {
        find(it.semanticsOwner.unmergedRootSemanticsNode, tagOrText)
    }

    /** The tags and texts on the screen, for a failure message. */
    private fun dump(): String = composeRoots().joinToString(" | ") { root -> texts(root.semanticsOwner.unmergedRootSemanticsNode).joinToString() }

    private fun texts(node: SemanticsNode): List<String> =
        listOfNotNull(node.config.getOrNull(SemanticsProperties.TestTag)) +
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.children.flatMap { texts(it) }

    private fun roots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun find(node: SemanticsNode, tagOrText: String): SemanticsNode? =
        if (node.config.getOrNull(SemanticsProperties.TestTag) == tagOrText ||
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == tagOrText }
        ) node
        else node.children.firstNotNullOfOrNull { find(it, tagOrText) }

    /** Work is done by coroutines off the main thread: waits for it (bounded). */
    fun waitUntil(condition: () -> Boolean) {
        repeat(500) {
            // The clock moves on too, for pages whose frames run only as it moves.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out on: " + dump())
    }
}
