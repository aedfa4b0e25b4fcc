package timeout

import android.app.Application
import android.os.Handler
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The ack timeouts of SmsApi/NotificationsImpl: a fallback runs once after the delay unless cancelled. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TimeoutTimerTest {
    private val timer = TimeoutTimer(Handler(Looper.getMainLooper()), 15000)
    private val fired = mutableListOf<Long>()

    private fun advance(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun fallbackRunsOnceAfterTheDelayUnlessCancelled() {
        val late = timer.nextId()
        val acked = timer.nextId()
        timer.schedule(late) { fired.add(late) }
        timer.schedule(acked) { fired.add(acked) }
        advance(14999)
        timer.cancel(acked)
        assertTrue(timer.isPending(late))
        assertFalse(timer.isPending(acked))
        advance(1)
        advance(30000)
        assertEquals(listOf(late), fired)
        assertFalse(timer.isPending(late))
    }

    @Test
    fun clearDropsEveryPendingFallback() {
        timer.schedule(timer.nextId()) { fired.add(-1) }
        timer.clear()
        advance(20000)
        assertTrue(fired.isEmpty())
    }
}
