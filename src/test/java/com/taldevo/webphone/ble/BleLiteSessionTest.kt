package com.taldevo.webphone.ble

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattServer
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.crypto.AesGcmCipher
import app.crypto.KeyHandle
import app.crypto.RandomBytesGenerator
import app.crypto2.CryptoResult
import app.crypto2.MessageCodec
import com.google.protobuf.ByteString
import com.taldevo.ble.BlePersistentConnectionClient
import com.taldevo.proto.rpc.services.hotspot_lite.ErrorType
import com.taldevo.proto.rpc.services.hotspot_lite.StartHotspotResponse
import com.taldevo.proto.rpc.services.session_lite.HandshakeRequestLite
import com.taldevo.proto.rpc.services.session_lite.HandshakeResponseLite
import com.taldevo.webphone.applicationFeatures.FeaturesFactory
import com.taldevo.webphone.rpc_lite.RpcLiteServer
import com.taldevo.webphone.rpc_lite.RpcLiteServiceFactory
import com.taldevo.webphone.rpc_lite.RpcLiteServiceRepository
import com.taldevo.webphone.rpc_lite.SupportedServiceProvider
import com.veltafen.elabstapdetector.ShadowElabsTapDetector
import java.security.Key
import java.util.UUID
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertNotNull
import javax.crypto.spec.SecretKeySpec
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBluetoothGattServer
import plugin.SignaturePluginStandIn
import rpc_lite.RpcLiteOuterClass.Request2
import rpc_lite.RpcLiteOuterClass.Response2
import rpc_lite.RpcLiteOuterClass.RpcMessage

/**
 * The BLE lite path: the PC writes an AES-GCM WireMessages envelope to the phone's GATT server;
 * BleTransport decrypts it and RpcLiteServer hands the request to SessionLiteImpl, whose handshake
 * sets up the hotspot and tap services the PC asks for; StartHotspot then starts the phone's
 * hotspot through Android's tethering service (the signature plugin stand-in serves it).
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = Application::class,
    shadows = [BleLiteSessionTest.IndicatingGattServer::class, ShadowElabsTapDetector::class],
    instrumentedPackages = ["com.veltafen.elabstapdetector"],
)
class BleLiteSessionTest {

    /** The PC's end of the link: what the phone indicates on the characteristic. */
    @Implements(BluetoothGattServer::class)
    class IndicatingGattServer : ShadowBluetoothGattServer() {
        @Implementation
        fun notifyCharacteristicChanged(
            device: BluetoothDevice, characteristic: BluetoothGattCharacteristic, confirm: Boolean, value: ByteArray
        ): Int {
            indicated.add(value)
            return 0
        }
    }

    companion object {
        val indicated = LinkedBlockingQueue<ByteArray>()
    }

    private val companion = "11:22:33:44:55:66"
    private val service = UUID.fromString("6698ACE1-1569-4DD4-84A6-3C5FF7894FFF")
    private val indicate = UUID.fromString("E5FFD1C9-41BC-43B9-B3E8-2C00BFDE3339")
    private val write = UUID.fromString("CF47EAEB-1119-40F6-98B5-F4D132306E1E")
    private val read = UUID.fromString("CF47EAEB-1119-40F6-98B5-F4D132306E1A")

    // The out-of-band key both sides hold after the WebRTC handshake.
    private val sharedKey = object : KeyHandle {
        val key = SecretKeySpec(ByteArray(32) { it.toByte() }, "AES")
        override fun get(): Key = key
        override fun getSecretKey(): Key = key
        override fun delete() {}
    }

    @Test
    fun encryptedHandshakeSetsUpTheHotspotThatStartHotspotStarts() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val plugin = SignaturePluginStandIn(app).apply { install() }
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        shadowOf(adapter).setState(BluetoothAdapter.STATE_ON)
        val client = BlePersistentConnectionClient(app, companion, service, indicate, write, read)
        client.start({}, {})
        val channel = client.channel!!
        val gatt = Shadow.extract<ShadowBluetoothGattServer>(channel.server)

        val codec = MessageCodec(AesGcmCipher(sharedKey, RandomBytesGenerator()))
        val rpcLiteServer = RpcLiteServer(
            RpcLiteServiceRepository(RpcLiteServiceFactory(app), SupportedServiceProvider(FeaturesFactory.getFeatures(app)))
        )
        val transport = BleTransport(codec, rpcLiteServer)
        transport.startServer(channel)

        val callback = gatt.gattServerCallback
        val pc = adapter.getRemoteDevice(companion)
        val gattService = channel.server!!.getService(service)
        callback.onConnectionStateChange(pc, 0, BluetoothProfile.STATE_CONNECTED)
        callback.onDescriptorWriteRequest(
            pc, 1, gattService.getCharacteristic(indicate).getDescriptor(UUID.fromString(BlePersistentConnectionClient.CCCD_UUID)),
            false, true, 0, BluetoothGattDescriptor.ENABLE_INDICATION_VALUE
        )

        fun send(seq: Int, service: String, method: String, data: ByteString): Response2 {
            val request = RpcMessage.newBuilder().setRequest(
                Request2.newBuilder().setSeq(seq).setService(service).setMethod(method).setData(data)
            ).build()
            callback.onCharacteristicWriteRequest(pc, seq, gattService.getCharacteristic(write), false, true, 0, codec.encrypt(request.toByteArray()))
            // The phone acknowledges a write whose request names a service it has.
            assertArrayEquals(byteArrayOf(0x01), gatt.responses.last())
            // Tethering reports on the main looper.
            var reply: ByteArray? = null
            for (i in 0 until 100) {
                shadowOf(Looper.getMainLooper()).idle()
                reply = indicated.poll(100, TimeUnit.MILLISECONDS)
                if (reply != null) break
            }
            assertNotNull("no indication", reply)
            val response = RpcMessage.parseFrom((codec.decrypt(reply!!) as CryptoResult.Payload).data).response
            assertEquals(seq, response.requestSeq)
            return response
        }

        val services = listOf("hotspot_lite.HotspotLite", "magic_move_lite.MagicMoveLite")
        val handshake = send(1, "session_lite.SessionLite", "Handshake", HandshakeRequestLite.newBuilder().addAllServices(services).build().toByteString())
        assertEquals(services.toSet(), HandshakeResponseLite.parseFrom(handshake.data).servicesList.toSet())

        val started = send(2, "hotspot_lite.HotspotLite", "StartHotspot", ByteString.EMPTY)
        assertEquals(ErrorType.NoError, StartHotspotResponse.parseFrom(started.data).error)
        assertNotNull(plugin.hotspotSsid())
        transport.stopServer()
    }
}
