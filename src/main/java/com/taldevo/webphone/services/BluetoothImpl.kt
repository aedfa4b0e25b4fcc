/*
 * Serves the Bluetooth RPC service by turning ToggleController's power state and display name into
 * protobuf replies. Each RPC handler runs its work through safeLauncher.launch, with a tag made
 * from TAG and the method name and with the RPC controller passed along. The reply is sent through
 * done from inside that launched block. The GATT and pairing-report calls reply with default
 * instances, and stop does nothing.
 */
package com.taldevo.webphone.services

import app.log.Logger2
import com.google.protobuf.RpcCallback
import com.google.protobuf.RpcController
import com.taldevo.proto.rpc.services.bluetooth.Bluetooth
import com.taldevo.proto.rpc.services.bluetooth.BluetoothState
import com.taldevo.proto.rpc.services.bluetooth.BluetoothStateResponse
import com.taldevo.proto.rpc.services.bluetooth.BtPairingStatusMessage
import com.taldevo.proto.rpc.services.bluetooth.DiscoverableNameResponse
import com.taldevo.proto.rpc.services.bluetooth.GattServiceResponse
import com.taldevo.proto.rpc.services.common.Empty
import com.taldevo.proto.rpc.services.common.NoResponse
import com.taldevo.webphone.services.session.SessionController

class BluetoothImpl(
    private val bluetoothApi: ToggleController,
    private val safeLauncher: SafeLauncher
) : Bluetooth(), SessionController {
    /**
     * Pairs the class-wide TAG with a per-call label, so each launch carries both, e.g. TAG with
     * "getBluetoothState".
     */
    private fun createLaunchTag(tag: String) = SafeLauncher.LaunchTag(TAG, tag)

    /**
     * The when is used as a return value, so it must cover every ToggleState value; adding a new
     * value fails compilation here until it is mapped.
     */
    private fun toBluetoothState(state: ToggleController.ToggleState): BluetoothState {
        return when (state) {
            ToggleController.ToggleState.On -> BluetoothState.BT_POWERED_ON
            ToggleController.ToggleState.Off -> BluetoothState.BT_POWERED_OFF
        }
    }

    override fun registerEventBluetoothStateChanged(
        controller: RpcController?,
        empty: Empty?,
        callback: RpcCallback<BluetoothStateResponse>?
    ) {
    }

    override fun addListener(callback: SessionController.SessionStopListener) {
        // Reports the session as stopped right away through the launcher, under the tag "start",
        // rather than waiting for stop().
        safeLauncher.launch(createLaunchTag("start")) {
            callback.onStopped()
        }
    }

    override fun stop() {
        // do nothing
    }

    override fun getBluetoothState(
        controller: RpcController?,
        request: Empty?,
        done: RpcCallback<BluetoothStateResponse>
    ) {
        safeLauncher.launch(createLaunchTag("getBluetoothState"), controller) {
            // The state is read from bluetoothApi when the launched block runs, not when the
            // request arrives.
            val state = toBluetoothState(bluetoothApi.getState())
            Logger2.logDebug(TAG, "getBluetoothState: $state")
            done.run(
                BluetoothStateResponse.newBuilder().setState(state).build()
            )
        }
    }

    override fun getDiscoverableName(
        controller: RpcController?,
        request: Empty?,
        done: RpcCallback<DiscoverableNameResponse>
    ) {
        safeLauncher.launch(createLaunchTag("getDiscoverableName"), controller) {
            // The name is read from bluetoothApi.displayName at reply time.
            done.run(
                DiscoverableNameResponse.newBuilder().setName(bluetoothApi.displayName).build()
            )
        }
    }

    override fun getGattService(
        controller: RpcController?,
        request: Empty?,
        done: RpcCallback<GattServiceResponse>
    ) {
        safeLauncher.launch(createLaunchTag("getGattService"), controller) {
            done.run(
                GattServiceResponse.getDefaultInstance()
            )
        }
    }

    override fun reportCurrentDeviceBtState(
        controller: RpcController?,
        request: BtPairingStatusMessage?,
        done: RpcCallback<NoResponse>
    ) {
        // The incoming pairing status is not read, and the call is answered with an empty
        // NoResponse.
        safeLauncher.launch(createLaunchTag("reportCurrentDeviceBtState"), controller) {
            done.run(NoResponse.getDefaultInstance())
        }
    }

    companion object {
        const val TAG = "BluetoothImpl"
    }
}
