package com.taldevo.webphone.services.calls

import android.app.Application
import android.net.Uri
import android.telecom.Call
import android.telecom.InCallAdapter
import android.telecom.Phone
import android.telecom.VideoProfile
import com.android.internal.telecom.IInCallAdapter
import com.taldevo.common.services.notifications.sources.CallSourceRegistry
import com.taldevo.common.services.notifications.sources.CallSourceRegistry.CallSource
import java.lang.reflect.Proxy
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.CallDetailsBuilder
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * The telecom framework hands CallService each new call; a ringing one is published to the
 * notification side, and the PC's answer or decline (published back as a call source) is carried
 * out on that call.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CallServiceTest {
    /** What the telecom framework was asked to do, as "method id argument". */
    private val telecom = LinkedBlockingQueue<String>()

    private fun ringingCall(id: String, number: String): Call {
        val adapter = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IInCallAdapter::class.java)) { _, method, args ->
            if (method.name == "answerCall" || method.name == "rejectCallWithReason") telecom.add("${method.name} ${args[0]} ${args[1]}")
            null
        } as IInCallAdapter
        val call = ReflectionHelpers.callConstructor(
            Call::class.java,
            ClassParameter.from(Phone::class.java, null),
            ClassParameter.from(String::class.java, id),
            ClassParameter.from(InCallAdapter::class.java, InCallAdapter(adapter)),
            ClassParameter.from(String::class.java, "com.intel.mde"),
            ClassParameter.from(Int::class.javaPrimitiveType, 35)
        )
        shadowOf(call).setDetails(CallDetailsBuilder.newBuilder().setHandle(Uri.parse("tel:$number")).setState(Call.STATE_RINGING).build())
        shadowOf(call).setState(Call.STATE_RINGING)
        return call
    }

    /** Publishes the PC's choice until the service, which subscribes on its own thread, acts on it. */
    private fun pcChooses(source: CallSource): String {
        repeat(50) {
            CallSourceRegistry.cache.publish(source)
            telecom.poll(100, TimeUnit.MILLISECONDS)?.let { return it }
        }
        return "nothing"
    }

    @Test
    fun ringingCallIsPublishedAndThePcDeclinesOrAnswersIt() {
        val service = Robolectric.setupService(CallService::class.java)

        val first = ringingCall("call1", "+12025550142")
        service.onCallAdded(first)
        assertSame(first, (CallSourceRegistry.cache.latestValue as CallSource.TelecomCallSource).call)
        assertEquals("rejectCallWithReason call1 ${Call.REJECT_REASON_DECLINED}", pcChooses(CallSource.UnknownCallSource("tel:+12025550142")))

        val second = ringingCall("call2", "+12025550101")
        service.onCallAdded(second)
        assertEquals("answerCall call2 ${VideoProfile.STATE_AUDIO_ONLY}", pcChooses(CallSource.ContactCallSource("tel:+12025550101")))
    }
}
