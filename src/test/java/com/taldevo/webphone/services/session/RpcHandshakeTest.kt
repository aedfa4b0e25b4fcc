package com.taldevo.webphone.services.session

import android.content.ComponentName
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.os.HandlerThread
import android.os.Looper
import app.permission.PermissionChecker
import app.stream.ScreenSession
import com.taldevo.proto.rpc.AbsRpcServer
import com.taldevo.proto.rpc.services.session.HandshakeRequest
import com.taldevo.proto.rpc.services.session.HandshakeResponse
import com.taldevo.proto.rpc.services.session.ProtocolVersion
import com.taldevo.webphone.applicationFeatures.FeaturesFactory
import com.taldevo.webphone.permissions.request.PermissionRequestFactory
import com.taldevo.webphone.rpc.PeerRpcServer
import com.taldevo.webphone.services.PermissionsService
import com.taldevo.webrtc.RendererEvents
import com.taldevo.webrtc.apprtc.PcRpcLink
import dependencies.DefaultSessionDependencies
import java.lang.reflect.Proxy
import java.security.Security
import java.security.Provider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodecList
import org.robolectric.util.ReflectionHelpers

/**
 * The PC's handshake on the main channel, answered by the session's RpcSessionManager as the
 * session service starts it: a matching version gets the phone's version and OS after every
 * service it builds has started; another major version is refused with the local version alone.
 */
@RunWith(RobolectricTestRunner::class)
class RpcHandshakeTest {
    private val context = RuntimeEnvironment.getApplication()
    private val link = PcRpcLink()
    private val rpcThread = HandlerThread("MainRpcSessionManager").apply { start() }
    private val errors = mutableListOf<RpcSessionManager.CompatibilityError>()
    private val manager: RpcSessionManager

    init {
        // The phone's system key store (stubs/standin/keystore), where the OOB key is kept.
        Security.addProvider(Class.forName("keystore.AndroidKeyStoreStandIn").getDeclaredConstructor().newInstance() as Provider)
        // As on a phone without the vendor's signature plugin: its service cannot be bound.
        shadowOf(context).declareComponentUnbindable(
            ComponentName("com.taldevo.signatureplugin", "com.taldevo.signatureplugin.PluginService"))
        // As on a phone: an AVC decoder, which the extended screen reads its frame rates from.
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("c2.phone.avc.decoder")
            .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                .setMediaFormat(MediaFormat.createVideoFormat("video/avc", 1920, 1080))
                .setColorFormats(intArrayOf(MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible)).build()).build())
        manager = RpcSessionManager(context,
            DefaultSessionDependencies(context, FeaturesFactory.getFeatures(context),
                PermissionChecker(context), PermissionRequestFactory(context)),
            rpcThread.looper) { error, _, _ -> errors.add(error) }
        val servers = mapOf<ServerChannel, AbsRpcServer>(
            ServerChannel.Primary to ReflectionHelpers.getField(link, "server"),
            ServerChannel.Secondary to PeerRpcServer(),
            ServerChannel.LowLatency to PeerRpcServer())
        // As the session service does on create: the session's permissions, then the servers.
        manager.init()
        manager.start(servers, none(ScreenSession::class.java), none(RendererEvents::class.java)) {}
        shadowOf(rpcThread.looper).idle()
    }

    @After
    fun tearDown() {
        link.close()
        rpcThread.quitSafely()
    }

    private fun <T> none(type: Class<T>): T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ ->
        if (method.returnType == Boolean::class.javaPrimitiveType) false else null
    })

    private fun handshake(major: Int): HandshakeResponse {
        link.send(1, "session.Session.handshake", HandshakeRequest.newBuilder()
            .setVersion(ProtocolVersion.newBuilder().setMajor(major).setMinor(3).setFlavor("lisbon")).build())
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            link.responseOrNull(20)?.let { return HandshakeResponse.parseFrom(it.payload) }
        }
        throw AssertionError("no handshake reply")
    }

    @Test
    fun matchingVersionIsAcceptedOnceTheServicesStarted() {
        val response = handshake(2)
        assertEquals(listOf(2, 14, "lisbon"), listOf(response.version.major, response.version.minor, response.version.flavor))
        assertEquals("Android", response.osName)
        assertTrue(errors.isEmpty())
    }

    @Test
    fun olderPcIsRefusedWithTheLocalVersion() {
        val response = handshake(1)
        assertEquals(2, response.version.major)
        assertEquals("", response.osName)
        assertEquals(listOf(RpcSessionManager.CompatibilityError.RemoteVersionOutdated), errors)
    }

    @Test
    fun sessionStoppedWhileThePluginIsSoughtBuildsNoServices() {
        shadowOf(Looper.getMainLooper()).idle()
        link.send(1, "session.Session.handshake", HandshakeRequest.newBuilder()
            .setVersion(ProtocolVersion.newBuilder().setMajor(2).setMinor(3).setFlavor("lisbon")).build())
        // The handshake asks for the vendor's plugin on the main thread; the PC leaves meanwhile.
        var waits = 0
        while (shadowOf(Looper.getMainLooper()).isIdle && waits++ < 500) Thread.sleep(10)
        manager.stop()
        shadowOf(rpcThread.looper).idle()
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(rpcThread.looper).idle()
        assertNull(manager.getService(PermissionsService::class.java))
    }
}
