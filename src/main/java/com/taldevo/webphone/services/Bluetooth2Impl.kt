/*
 * Serves the Bluetooth RPC calls by forwarding each one to one of two controllers and turning
 * their states into protocol enums: a toggle controller for power, discovery and the discoverable
 * name, and a BLE controller for advertising and the GATT service. Every RPC handler runs its body
 * through the coroutine runner under a method tag and answers through its done callback from
 * inside that body. addListener starts both controllers and installs state listeners that forward
 * changes to whatever event callbacks are registered at that moment. stop shuts the controllers
 * down and drops those callbacks, so the two callback fields are the state shared by the register
 * methods, the listeners and stop.
 */
package com.taldevo.webphone.services

import app.log.Logger2
import com.google.protobuf.RpcCallback
import com.google.protobuf.RpcController
import com.taldevo.proto.rpc.services.bluetooth2.BleAdvertisingEvent
import com.taldevo.proto.rpc.services.bluetooth2.BleAdvertisingState
import com.taldevo.proto.rpc.services.bluetooth2.BleAdvertisingStateResponse
import com.taldevo.proto.rpc.services.bluetooth2.Bluetooth
import com.taldevo.proto.rpc.services.bluetooth2.BluetoothDiscoveryState
import com.taldevo.proto.rpc.services.bluetooth2.BluetoothDiscoveryStateResponse
import com.taldevo.proto.rpc.services.bluetooth2.BluetoothState
import com.taldevo.proto.rpc.services.bluetooth2.BluetoothStateEvent
import com.taldevo.proto.rpc.services.bluetooth2.BluetoothStateResponse
import com.taldevo.proto.rpc.services.bluetooth2.BtPairingStatusMessage
import com.taldevo.proto.rpc.services.bluetooth2.DiscoverableNameResponse
import com.taldevo.proto.rpc.services.bluetooth2.GattCharacteristic
import com.taldevo.proto.rpc.services.bluetooth2.GattCharacteristicType
import com.taldevo.proto.rpc.services.bluetooth2.GattServiceResponse
import com.taldevo.proto.rpc.services.bluetooth2.PersistentBleAdvertisingStateRequest
import com.taldevo.proto.rpc.services.bluetooth2.PersistentBleAdvertisingStateResponse
import com.taldevo.proto.rpc.services.common.Empty
import com.taldevo.proto.rpc.services.common.NoResponse
import com.taldevo.proto.rpc.services.common.RequestResult
import com.taldevo.webphone.services.bluetooth.GattCharacteristicData
import com.taldevo.webphone.services.session.SessionController

/**
 * Bluetooth RPC service implementation.
 * It is backed by two APIs:
 * - a Bluetooth API for power state, discovery and the discoverable name.
 * - a BLE API for the advertising state and the GATT service with its characteristics.
 */
class Bluetooth2Impl(
    private val bluetoothApi: ToggleController,
    private val bleApi: BleServiceController,
    private val safeLauncher: RpcCoroutineRunner
) : Bluetooth(),
    SessionController {
    companion object {
        const val TAG = "Bluetooth2Impl"
    }

    /**
     * Holds only the latest subscriber: a second registration replaces the first, so only one
     * client gets events. While it is null, state changes are dropped by the safe call in the
     * listener.
     */
    private var bleCallback: RpcCallback<BleAdvertisingEvent>? = null
    private var bluetoothStateCallback: RpcCallback<BluetoothStateEvent>? = null

    /**
     * Starts both controllers before installing their listeners, all inside one launched block.
     * The given session listener is invoked at the end of that block, after the listeners are in
     * place.
     */
    override fun addListener(callback: SessionController.SessionStopListener) {
        safeLauncher.launch(newLabel("start")) {
            bluetoothApi.start() // manage BT service
            bleApi.start() // manage BT ble
            // The listener reads bleCallback each time an event arrives rather than when it is
            // installed, so a client that registers after start still receives later events.
            bleApi.setStateListener {
                Logger2.logDebug(TAG, "onBleAdvertisingStateChanged: $it")
                bleCallback?.run(
                    BleAdvertisingEvent
                        .newBuilder().setState(it.toBleAdvertisingState()).build()
                )
            }
            // The toggle controller reports power as a Boolean: true becomes BT_POWERED_ON and
            // false becomes BT_POWERED_OFF.
            bluetoothApi.setOnStateChanged { onStateChanged ->
                Logger2.logDebug(TAG, "onBluetoothStateChanged: $onStateChanged")
                val state = if (onStateChanged) BluetoothState.BT_POWERED_ON else BluetoothState.BT_POWERED_OFF
                bluetoothStateCallback?.run(BluetoothStateEvent.newBuilder().setState(state).build())
            }
            callback.onStopped()
        }
    }

    override fun getBleAdvertisingState(
        controller: RpcController?,
        request: Empty?,
        done: RpcCallback<BleAdvertisingStateResponse>
    ) {
        // Queries the BLE controller's current state on every call instead of caching it. Started
        // maps to STARTED and Stopped maps to STOPPED.
        safeLauncher.launch(newLabel("getBleAdvertisingState"), controller) {
            val bluetoothState = bleApi.getState().toBleAdvertisingState()
            Logger2.logDebug(TAG, "getBleAdvertisingState: $bluetoothState")
            done.run(
                BleAdvertisingStateResponse
                    .newBuilder()
                    .setState(bluetoothState)
                    .build()
            )
        }
    }

    override fun getBluetoothDiscoveryState(
        controller: RpcController?,
        request: Empty?,
        done: RpcCallback<BluetoothDiscoveryStateResponse>
    ) {
        safeLauncher.launch(newLabel("getBluetoothDiscoveryState"), controller) {
            // Discovery is reported from whether the toggle controller is running, not from a
            // separate discovery query: running gives ACTIVE and anything else gives NOT_ACTIVE.
            val response = if (bluetoothApi.isRunning()) BluetoothDiscoveryState.ACTIVE else BluetoothDiscoveryState.NOT_ACTIVE
            Logger2.logDebug(TAG, "getBluetoothDiscoveryState result: $response")
            done.run(
                BluetoothDiscoveryStateResponse
                    .newBuilder()
                    .setState(response)
                    .build()
            )
        }
    }

    override fun getBluetoothState(
        controller: RpcController?,
        request: Empty?,
        done: RpcCallback<BluetoothStateResponse>
    ) {
        safeLauncher.launch(newLabel("getBluetoothState"), controller) {
            val toBluetoothState = bluetoothApi.getState().toBluetoothState()
            Logger2.logDebug(TAG, "getBluetoothState: $toBluetoothState")
            done.run(BluetoothStateResponse.newBuilder().setState(toBluetoothState).build())
        }
    }

    override fun getDiscoverableName(
        controller: RpcController?,
        request: Empty?,
        done: RpcCallback<DiscoverableNameResponse>
    ) {
        safeLauncher.launch(newLabel("getDiscoverableName"), controller) {
            val result = bluetoothApi.getDisplayName()
            done.run(DiscoverableNameResponse.newBuilder().setName(result).build())
        }
    }

    override fun getGattService(
        controller: RpcController?,
        request: Empty?,
        done: RpcCallback<GattServiceResponse>
    ) {
        // Each characteristic becomes a UUID plus type pair in the same order. An empty
        // characteristic list yields a response that carries only the service UUID.
        safeLauncher.launch(newLabel("getGattService"), controller) {
            val gattService = bleApi.getGattService()
            done.run(
                GattServiceResponse
                    .newBuilder()
                    .setUuid(gattService.serviceUuid)
                    .addAllCharacteristics(gattService.characteristics.map { it.toGattCharacteristic() })
                    .build()
            )
        }
    }

    override fun registerEventOnBleAdvertisingStateChanged(
        controller: RpcController?,
        request: Empty?,
        callback: RpcCallback<BleAdvertisingEvent>
    ) {
        // Stores the callback instead of running it, so the only answers this call gets are later
        // advertising-state events sent from the listener installed in addListener.
        safeLauncher.launch(newLabel("registerEventOnBleAdvertisingStateChanged"), controller) {
            bleCallback = callback
        }
    }

    override fun registerEventOnBluetoothStateChanged(
        controller: RpcController?,
        request: Empty?,
        callback: RpcCallback<BluetoothStateEvent>
    ) {
        // Same pattern as the BLE registration: the callback is kept for power events and replaces
        // any earlier one.
        safeLauncher.launch(newLabel("registerEventOnBluetoothStateChanged"), controller) {
            bluetoothStateCallback = callback
        }
    }

    override fun reportCurrentDeviceBtState(
        controller: RpcController?,
        request: BtPairingStatusMessage?,
        done: RpcCallback<NoResponse>
    ) {
        // Only logs the pairing status and acknowledges it. A null request is logged as null and
        // still gets a NoResponse.
        safeLauncher.launch(newLabel("reportCurrentDeviceBtState"), controller) {
            Logger2.logDebug(TAG, "reportCurrentDeviceBtState $request")
            done.run(NoResponse.getDefaultInstance())
        }
    }

    override fun setPersistentBleAdvertisingState(
        controller: RpcController?,
        request: PersistentBleAdvertisingStateRequest,
        done: RpcCallback<PersistentBleAdvertisingStateResponse>
    ) {
        safeLauncher.launch(newLabel("setPersistentBleAdvertisingState"), controller) {
            Logger2.logDebug(TAG, "setPersistentBleAdvertisingState ${request.state}")

            // The requested state is converted and then applied. For example, ENABLED becomes
            // Enabled; if updateBluetoothState returns true the reply is SUCCESS, otherwise
            // FAILURE.
            val requestResult = if (bleApi.updateBluetoothState(request.state.convertPersistentState())) {
                RequestResult.SUCCESS
            } else {
                RequestResult.FAILURE
            }
            Logger2.logDebug(TAG, "setPersistentBleAdvertisingState result: $requestResult")
            done
                .run(
                    PersistentBleAdvertisingStateResponse
                        .newBuilder()
                        .setResult(requestResult)
                        .build()
                )
        }
    }

    override fun startBluetoothDiscovery(
        controller: RpcController?,
        request: Empty?,
        done: RpcCallback<Empty>
    ) {
        safeLauncher.launch(newLabel("startBluetoothDiscovery"), controller) {
            // Starting discovery here consists only of clearing the toggle controller's state,
            // followed by an empty acknowledgement.
            bluetoothApi.clearState()

            done.run(Empty.getDefaultInstance())
        }
    }

    /**
     * Stops the controllers first and then clears both callbacks, so no further events are
     * forwarded and the next session must register again.
     */
    override fun stop() {
        safeLauncher.launch(newLabel("stop")) {
            bluetoothApi.stop()
            bleApi.stop()
            bleCallback = null
            bluetoothStateCallback = null
        }
    }

    override fun turnOnBluetooth(
        controller: RpcController?,
        request: Empty?,
        done: RpcCallback<Empty>
    ) {
        safeLauncher.launch(newLabel("turnOnBluetooth"), controller) {
            // Power-on is done by restarting the toggle controller, and the empty reply is sent
            // after restart returns inside the launched block.
            bluetoothApi.restart()
            done.run(Empty.getDefaultInstance())
        }
    }

    /**
     * Pairs the class TAG with the RPC name, giving the runner a label for each launched call.
     */
    private fun newLabel(functionName: String) = RpcCoroutineRunner.MethodTag(TAG, functionName)

    /**
     * UNRECOGNIZED is a protobuf enum value outside the known numbers. It folds into Undefined,
     * the same as an explicit UNDEFINED.
     */
    private fun PersistentBleAdvertisingStateRequest.State.convertPersistentState(): BleServiceController.BluetoothState2 {
        return when (this) {
            PersistentBleAdvertisingStateRequest.State.UNDEFINED -> BleServiceController.BluetoothState2.Undefined
            PersistentBleAdvertisingStateRequest.State.ENABLED -> BleServiceController.BluetoothState2.Enabled
            PersistentBleAdvertisingStateRequest.State.DISABLED -> BleServiceController.BluetoothState2.Disabled
            PersistentBleAdvertisingStateRequest.State.UNRECOGNIZED -> BleServiceController.BluetoothState2.Undefined
        }
    }

    /**
     * The when is used as an expression, so it must cover every Operation. Adding an operation
     * requires a new branch here before this compiles.
     */
    private fun GattCharacteristicData.toGattCharacteristic(): GattCharacteristic {
        val type = when (this.operation) {
            GattCharacteristicData.Operation.Read -> GattCharacteristicType.READ
            GattCharacteristicData.Operation.Write -> GattCharacteristicType.WRITE
            GattCharacteristicData.Operation.Indicate -> GattCharacteristicType.INDICATE
            GattCharacteristicData.Operation.Notify -> GattCharacteristicType.NOTIFY
        }
        return GattCharacteristic
            .newBuilder()
            .setUuid(uuid)
            .setType(type)
            .build()
    }

    /**
     * Maps the BLE controller's two service states one-to-one onto the advertising enum. The
     * exhaustive when means a new service state needs a branch here.
     */
    private fun BleServiceController.ServiceState.toBleAdvertisingState(): BleAdvertisingState {
        return when (this) {
            BleServiceController.ServiceState.Started -> BleAdvertisingState.STARTED
            BleServiceController.ServiceState.Stopped -> BleAdvertisingState.STOPPED
        }
    }

    /**
     * Maps On and Off onto the powered-on and powered-off values used by getBluetoothState. The
     * Boolean listener in addListener produces the same two values.
     */
    private fun ToggleController.ToggleState.toBluetoothState(): BluetoothState {
        return when (this) {
            ToggleController.ToggleState.On -> BluetoothState.BT_POWERED_ON
            ToggleController.ToggleState.Off -> BluetoothState.BT_POWERED_OFF
        }
    }
}
