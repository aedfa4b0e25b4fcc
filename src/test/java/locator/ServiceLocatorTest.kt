package locator

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

/** Services register while they run; listeners (WebRtcSession, AccessibilityPermission) hear both ways. */
class ServiceLocatorTest {
    private class Binder

    @Test
    fun registerAndUnregisterReachListenersAndLookups() {
        val events = mutableListOf<String>()
        val listener = object : ServiceLocator.ServiceListener {
            override fun onServiceConnected(serviceClass: Class<*>) { events.add("+" + serviceClass.simpleName) }
            override fun onServiceDisconnected(serviceClass: Class<*>) { events.add("-" + serviceClass.simpleName) }
        }
        val locator = ServiceLocator.getInstance()
        locator.addListener(listener)
        try {
            val binder = Binder()
            locator.register(Binder::class.java, binder)
            assertSame(binder, locator.getService(Binder::class.java))
            locator.register(Binder::class.java, null)
            assertNull(locator.getService(Binder::class.java))
            locator.unregister(Binder::class.java)
            assertEquals(listOf("+Binder", "-Binder"), events)
        } finally {
            locator.removeListener(listener)
        }
    }
}
