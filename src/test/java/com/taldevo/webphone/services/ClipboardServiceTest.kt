package com.taldevo.webphone.services

import android.app.Application
import com.taldevo.webrtc.apprtc.PcRpcLink
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.taldevo.clipboard.ClipboardApiProvider
import com.taldevo.proto.rpc.services.clipboard.GetClipboardResponse
import com.taldevo.proto.rpc.services.clipboard.SetClipboardRequest
import com.taldevo.proto.rpc.services.common.Empty
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ClipboardServiceTest {
    private val context = RuntimeEnvironment.getApplication()
    private val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    private val link = PcRpcLink().apply {
        register(ClipboardImpl(ClipboardApiProvider.create(context), launcher()))
    }

    @After
    fun tearDown() = link.close()

    private fun phoneClipText() = clipboard.primaryClip?.getItemAt(0)?.text?.toString()

    @Test
    fun pcSetsThePhoneClipboardAndGetWaitsForTheNextPhoneClip() {
        link.send(
            1, "clipboard.Clipboard.set",
            SetClipboardRequest.newBuilder()
                .setClipData(com.taldevo.proto.rpc.services.clipboard.ClipData.newBuilder().setContent("from the PC").setTime(5))
                .build()
        )
        val deadline = System.currentTimeMillis() + 5000
        while (phoneClipText() != "from the PC" && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals("from the PC", phoneClipText())

        link.send(2, "clipboard.Clipboard.get", Empty.getDefaultInstance())
        // set has no reply (NoResponse) and get is a long poll: nothing comes before the phone copies.
        assertNull(link.responseOrNull(500))
        clipboard.setPrimaryClip(ClipData.newPlainText("label", "copied on the phone"))

        val response = link.response()
        assertEquals(2, response.seq)
        assertTrue(response.ok)
        val clip = GetClipboardResponse.parseFrom(response.payload).clipData
        assertEquals("copied on the phone", clip.content)
        assertTrue(clip.time > 0)
    }
}
