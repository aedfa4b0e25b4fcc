package start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import appstart.ApplicationStartTest
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import java.util.zip.ZipFile
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer

/**
 * The README's start command (`mvn -B -o test -Dtest=StartApp`; no test pattern matches the name, so
 * the normal test run leaves it out). It starts the program under Robolectric as a launcher tap
 * would: the manifest's Application (WebPhoneApplication), then MainActivity through onCreate,
 * onStart and onResume; it prints the texts on the screen (the Compose semantics tree) and writes
 * target/screen.png (Robolectric's native graphics).
 */
class StartApp {
    @Test
    fun start() {
        prepareFonts()
        val result = JUnitCore.runClasses(Screen::class.java)
        result.failures.forEach { println(it.trace) }
        assertTrue("MainActivity did not start", result.wasSuccessful())
    }

    /**
     * Native graphics copies the classpath's fonts/ (fonts.xml and the font files of Robolectric's
     * native runtime) to a temporary directory, and fails on the fonts that fonts.xml names but the
     * runtime does not ship. A full fonts/ is laid in target/test-classes (first on the class path),
     * each missing font being a copy of one it has (a collection for a collection).
     */
    private fun prepareFonts() {
        val dir = File("target/test-classes/fonts")
        if (File(dir, "fonts.xml").isFile) return
        val url = javaClass.classLoader.getResource("fonts/fonts.xml") ?: return
        val jar = File(url.path.substringAfter("file:").substringBefore("!"))
        dir.mkdirs()
        ZipFile(jar).use { zip ->
            zip.entries().asSequence().filter { it.name.startsWith("fonts/") && !it.isDirectory }.forEach { entry ->
                File(dir, entry.name.removePrefix("fonts/")).outputStream().use { zip.getInputStream(entry).copyTo(it) }
            }
        }
        val named = Regex(""">\s*([\w-]+\.(ttf|otf|ttc))\s*<""").findAll(File(dir, "fonts.xml").readText())
        named.map { it.groupValues[1] }.toSet().filter { !File(dir, it).exists() }.forEach { name ->
            val source = if (name.endsWith(".ttc")) "NotoSansCJK-Regular.ttc" else "Roboto-Regular.ttf"
            File(dir, source).copyTo(File(dir, name))
        }
    }

    @RunWith(RobolectricTestRunner::class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(application = ApplicationStartTest.StartingApplication::class)
    class Screen {
        @Test
        fun launchMainActivity() {
            println("Application: ${RuntimeEnvironment.getApplication().javaClass.name}")
            @Suppress("UNCHECKED_CAST")
            val activityClass = Class.forName(MAIN_ACTIVITY) as Class<Activity>
            val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            // The pages run endless animations (the welcome gallery). Robolectric's unpaused
            // Choreographer answers each frame request by moving the clock on a frame and running it
            // at once, so each lifecycle step's looper idle would run frames without end; paused, it
            // runs frames only as the clock is advanced below.
            ShadowChoreographer.setPaused(true)
            val activity = Robolectric.buildActivity(activityClass, launch)
                .create().start().resume().visible().get()
            // The looper's clock is advanced by a bounded time: idling until nothing is left would
            // never end while the gallery animates.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            println("Activity: ${activity.javaClass.name} (${activity.lifecycleState()})")

            val decor = activity.window.decorView
            println("Texts on the screen:")
            composeRoots(decor).forEach { root -> printTexts(root.semanticsOwner.unmergedRootSemanticsNode) }

            val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            decor.draw(Canvas(bitmap))
            val png = File("target/screen.png")
            FileOutputStream(png).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screen: ${png.absolutePath} (${bitmap.width}x${bitmap.height})")
        }

        private fun Activity.lifecycleState() =
            (this as? androidx.lifecycle.LifecycleOwner)?.lifecycle?.currentState?.name ?: "?"

        private fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
            is ViewRootForTest -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
            else -> emptyList()
        }

        private fun printTexts(node: SemanticsNode, depth: Int = 0) {
            val config = node.config
            val texts = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                config.getOrNull(SemanticsProperties.EditableText)?.text.let { listOfNotNull(it) }
            val descriptions = config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
            val tag = config.getOrNull(SemanticsProperties.TestTag)
            texts.forEach { println("  ".repeat(depth + 1) + "\"$it\"" + (tag?.let { " [$it]" } ?: "")) }
            descriptions.forEach { println("  ".repeat(depth + 1) + "(description) $it") }
            node.children.forEach { printTexts(it, depth + 1) }
        }
    }

    private companion object {
        const val MAIN_ACTIVITY = "com.taldevo.webphone.app.mde.MainActivity"
    }
}
