/*
 * Serves the bluetooth3 RPC service by turning each protobuf request into calls on a
 * ToggleController (reported as Bluetooth power and discovery state) and a BleServiceController
 * (BLE advertising and GATT data), then replying through the done callback with a message built by
 * the private mapping extensions at the end of the file. Every RPC body runs inside
 * safeLauncher.launch with a LaunchTag naming the method, while session start and stop go through
 * launchDetached. Two event streams flow back to clients: a client registers a callback, which is
 * kept in a field, and the controller listeners installed in addListener forward each state change
 * to it. stop clears both callbacks, so later events reach no client until one registers again.
 */
package com.taldevo.webphone.services

import app.log.Logger2
import com.google.protobuf.RpcCallback
import com.google.protobuf.RpcController
import com.taldevo.proto.rpc.services.bluetooth3.BleAdvertisingEvent
import com.taldevo.proto.rpc.services.bluetooth3.BleAdvertisingState
import com.taldevo.proto.rpc.services.bluetooth3.BleAdvertisingStateResponse
import com.taldevo.proto.rpc.services.bluetooth3.Bluetooth
import com.taldevo.proto.rpc.services.bluetooth3.BluetoothDiscoveryState
import com.taldevo.proto.rpc.services.bluetooth3.BluetoothDiscoveryStateResponse
import com.taldevo.proto.rpc.services.bluetooth3.BluetoothState
import com.taldevo.proto.rpc.services.bluetooth3.BluetoothStateEvent
import com.taldevo.proto.rpc.services.bluetooth3.BluetoothStateResponse
import com.taldevo.proto.rpc.services.bluetooth3.BtPairingStatusMessage
import com.taldevo.proto.rpc.services.bluetooth3.DiscoverableNameResponse
import com.taldevo.proto.rpc.services.bluetooth3.GattCharacteristic
import com.taldevo.proto.rpc.services.bluetooth3.GattCharacteristicType
import com.taldevo.proto.rpc.services.bluetooth3.GattServiceResponse
import com.taldevo.proto.rpc.services.bluetooth3.PersistentBleAdvertisingStateRequest
import com.taldevo.proto.rpc.services.bluetooth3.PersistentBleAdvertisingStateResponse
import com.taldevo.proto.rpc.services.bluetooth3.StartAdHocAdvertisingRequest
import com.taldevo.proto.rpc.services.bluetooth3.StartAdHocAdvertisingResponse
import com.taldevo.proto.rpc.services.common.Empty
import com.taldevo.proto.rpc.services.common.NoResponse
import com.taldevo.proto.rpc.services.common.RequestResult
import com.taldevo.webphone.services.bluetooth.GattCharacteristicData
import com.taldevo.webphone.services.SafeLauncher.LaunchTag
import com.taldevo.webphone.services.session.SessionController

class Bluetooth3Impl(
    private val bluetoothApi: ToggleController,
    private val bleApi: BleServiceController,
    private val safeLauncher: SafeLauncher
) : Bluetooth(), SessionController {
    /**
     * Latest client callback for BLE advertising events. It is set by
     * registerEventOnBleAdvertisingStateChanged and each later registration overwrites it, so only
     * one client receives events. The listener installed in addListener invokes it, and stop
     * resets it to null.
     */
    private var bleAdvertisingCallback: RpcCallback<BleAdvertisingEvent>? = null
    /**
     * Latest client callback for power events. It is set by registerEventOnBluetoothStateChanged,
     * replaced by every later registration, read by the listener from addListener, and cleared by
     * stop.
     */
    private var bluetoothStateCallback: RpcCallback<BluetoothStateEvent>? = null

    /**
     * Pairs TAG with the RPC name, which each handler passes as a string literal. Nothing ties
     * that literal to the Kotlin method name, so it has to be updated by hand when a method is
     * renamed.
     */
    private fun createLaunchContext(method: String): LaunchTag {
        return LaunchTag(TAG, method)
    }

    override fun setPersistentBleAdvertisingState(
        controller: RpcController?,
        request: PersistentBleAdvertisingStateRequest,
        done: RpcCallback<PersistentBleAdvertisingStateResponse>
    ) {
        // Logging, the controller call and the reply all run inside the launched block, and done
        // is called only there. If the block does not reach done.run, this method sends no
        // response.
        safeLauncher.launch(createLaunchContext("setPersistentBleAdvertisingState"), controller) {
            Logger2.logDebug(
                TAG,
                "setPersistentBleAdvertisingState ${request.state}"
            )
            // Maps the requested state through mapState and turns the Boolean from
            // updateBluetoothState into the result. For example, ENABLED becomes Enabled; a true
            // return then yields SUCCESS, and a false one yields FAILURE.
            val result =
                if (bleApi.updateBluetoothState(request.state.mapState)) {
                    RequestResult.SUCCESS
                } else {
                    RequestResult.FAILURE
                }
            Logger2.logDebug(
                TAG,
                "setPersistentBleAdvertisingState result: $result"
            )
            done.run(
                PersistentBleAdvertisingStateResponse
                    .newBuilder()
                    .setResult(result)
                    .build()
            )
        }
    }

    override fun startAdHocBleAdvertising(
        controller: RpcController?,
        request: StartAdHocAdvertisingRequest,
        done: RpcCallback<StartAdHocAdvertisingResponse>
    ) {
        safeLauncher.launch(createLaunchContext("startAdHocBleAdvertising"), controller) {
            Logger2.logDebug(
                TAG,
                "startAdHocBleAdvertising $request"
            )
            // The result depends only on whether bleApi.isConnected returns true for the request's
            // uuid. No other field of the request is read.
            val result =
                if (bleApi.isConnected(request.uuid)) {
                    RequestResult.SUCCESS
                } else {
                    RequestResult.FAILURE
                }
            Logger2.logDebug(
                TAG,
                "startAdHocBleAdvertising result: $result"
            )
            done.run(
                StartAdHocAdvertisingResponse
                    .newBuilder()
                    .setResult(result)
                    .build()
            )
        }
    }

    override fun stopAdHocBleAdvertising(
        controller: RpcController?,
        emptyRequest: Empty?,
        done: RpcCallback<Empty>
    ) {
        safeLauncher.launch(createLaunchContext("stopAdHocBleAdvertising"), controller) {
            Logger2.logDebug(
                TAG,
                "stopAdHocBleAdvertising"
            )
            // Releases the BLE controller and replies with an empty message. Because no result is
            // reported, the client cannot learn from the reply what the release did.
            bleApi.release()
            done.run(Empty.getDefaultInstance())
        }
    }

    override fun reportCurrentDeviceBtState(
        controller: RpcController?,
        request: BtPairingStatusMessage?,
        done: RpcCallback<NoResponse>
    ) {
        // Only logs the reported pairing status and acknowledges it. The message is neither stored
        // nor passed to either controller.
        safeLauncher.launch(createLaunchContext("reportCurrentDeviceBtState"), controller) {
            Logger2.logDebug(
                TAG,
                "reportCurrentDeviceBtState $request"
            )
            done.run(NoResponse.getDefaultInstance())
        }
    }

    override fun registerEventOnBleAdvertisingStateChanged(
        controller: RpcController?,
        request: Empty?,
        callback: RpcCallback<BleAdvertisingEvent>
    ) {
        safeLauncher.launch(
            createLaunchContext("registerEventOnBleAdvertisingStateChanged"),
            controller
        ) {
            // The BLE controller is refreshed before the callback is stored. If refresh fires the
            // state listener synchronously, that event goes to the previously stored callback, if
            // there is one. Otherwise the new client first hears from the listener when it next
            // fires.
            bleApi.refresh()
            bleAdvertisingCallback = callback
        }
    }

    override fun getBleAdvertisingState(
        controller: RpcController?,
        request: Empty?,
        done: RpcCallback<BleAdvertisingStateResponse>
    ) {
        safeLauncher.launch(createLaunchContext("getBleAdvertisingState"), controller) {
            // Maps the controller's ServiceState to the proto enum: Started becomes STARTED and
            // Stopped becomes STOPPED.
            val result = bleApi.getState().buildBleAdvertisingState
            Logger2.logDebug(
                TAG,
                "getBleAdvertisingState: $result"
            )
            done.run(
                BleAdvertisingStateResponse
                    .newBuilder()
                    .setState(result)
                    .build()
            )
        }
    }

    override fun getGattService(
        controller: RpcController?,
        request: Empty?,
        done: RpcCallback<GattServiceResponse>
    ) {
        safeLauncher.launch(createLaunchContext("getGattService"), controller) {
            // Copies the service UUID and converts each characteristic with
            // buildGattCharacteristic, keeping their order. An empty characteristic list yields a
            // response that holds only the UUID.
            bleApi.getGattService().let {
                done.run(
                    GattServiceResponse.newBuilder()
                        .setUuid(it.serviceUuid)
                        .addAllCharacteristics(
                            it.characteristics.map { item ->
                                item.buildGattCharacteristic
                            }
                        )
                        .build()
                )
            }
        }
    }

    override fun getBluetoothState(
        controller: RpcController?,
        request: Empty?,
        done: RpcCallback<BluetoothStateResponse>
    ) {
        safeLauncher.launch(createLaunchContext("getBluetoothState"), controller) {
            val result = bluetoothApi.getState().buildBluetoothState
            Logger2.logDebug(
                TAG,
                "getBluetoothState: $result"
            )
            done.run(
                BluetoothStateResponse
                    .newBuilder()
                    .setState(result)
                    .build()
            )
        }
    }

    override fun registerEventOnBluetoothStateChanged(
        controller: RpcController?,
        request: Empty?,
        callback: RpcCallback<BluetoothStateEvent>
    ) {
        safeLauncher.launch(createLaunchContext("registerEventOnBluetoothStateChanged"), controller) {
            // Only stores the callback. Unlike the BLE registration, nothing is refreshed, so no
            // event arrives until the toggle listener next reports a change.
            bluetoothStateCallback = callback
        }
    }

    override fun getBluetoothDiscoveryState(
        controller: RpcController?,
        request: Empty?,
        done: RpcCallback<BluetoothDiscoveryStateResponse>
    ) {
        safeLauncher.launch(createLaunchContext("getBluetoothDiscoveryState"), controller) {
            // Discovery is reported as ACTIVE exactly when bluetoothApi.isRunning() returns true,
            // and as NOT_ACTIVE otherwise.
            if (bluetoothApi.isRunning()) {
                BluetoothDiscoveryState.ACTIVE
            } else {
                BluetoothDiscoveryState.NOT_ACTIVE
            }.let { result ->
                Logger2.logDebug(
                    TAG,
                    "getBluetoothDiscoveryState result: $result"
                )
                done.run(
                    BluetoothDiscoveryStateResponse
                        .newBuilder()
                        .setState(result)
                        .build()
                )
            }
        }
    }

    override fun turnOnBluetooth(
        controller: RpcController?,
        emptyRequest: Empty?,
        done: RpcCallback<Empty>
    ) {
        safeLauncher.launch(createLaunchContext("turnOnBluetooth"), controller) {
            // Turning Bluetooth on is done by restarting the toggle controller. The empty reply
            // carries no success flag.
            bluetoothApi.restart()
            done.run(Empty.getDefaultInstance())
        }
    }

    override fun startBluetoothDiscovery(
        controller: RpcController?,
        request: Empty?,
        done: RpcCallback<Empty>
    ) {
        safeLauncher.launch(createLaunchContext("startBluetoothDiscovery"), controller) {
            // Starting discovery calls clearState on the toggle controller and then replies with
            // an empty message.
            bluetoothApi.clearState()
            done.run(Empty.getDefaultInstance())
        }
    }

    override fun getDiscoverableName(
        controller: RpcController?,
        request: Empty?,
        done: RpcCallback<DiscoverableNameResponse>
    ) {
        safeLauncher.launch(createLaunchContext("getDiscoverableName"), controller) {
            // The toggle controller's display name is returned unchanged as the discoverable name.
            bluetoothApi.getDisplayName().let {
                done.run(DiscoverableNameResponse.newBuilder().setName(it).build())
            }
        }
    }

    override fun addListener(callback: SessionController.SessionStopListener) {
        // Session setup runs through launchDetached, with no RpcController passed. Both
        // controllers are started before their listeners are attached.
        safeLauncher.launchDetached(createLaunchContext("start")) {
            bluetoothApi.start()
            bleApi.start()
            bleApi.setStateListener { event ->
                Logger2.logDebug(
                    TAG,
                    "onBleAdvertisingStateChanged: $event"
                )
                // Forwards the mapped state to whichever client callback is stored at that moment.
                // If no callback is registered, the event is dropped.
                bleAdvertisingCallback?.run(
                    BleAdvertisingEvent.newBuilder()
                        .setState(event.buildBleAdvertisingState).build()
                )
            }
            bluetoothApi.setOnStateChanged { on ->
                Logger2.logDebug(
                    TAG,
                    "onBluetoothStateChanged: $on"
                )
                // The toggle listener delivers a Boolean: true maps to BT_POWERED_ON and false to
                // BT_POWERED_OFF before the event is forwarded.
                val event = if (on) BluetoothState.BT_POWERED_ON else BluetoothState.BT_POWERED_OFF
                bluetoothStateCallback?.run(
                    BluetoothStateEvent.newBuilder().setState(event).build()
                )
            }

            // Report back once both controllers run and their listeners are attached
            callback.onStopped()
        }
    }

    override fun stop() {
        // Stops both controllers, then clears the callbacks so that no later event from the
        // listeners is forwarded to a client. The listeners themselves are not detached here.
        safeLauncher.launchDetached(createLaunchContext("stop")) {
            bluetoothApi.stop()
            bleApi.stop()
            bleAdvertisingCallback = null
            bluetoothStateCallback = null
        }
    }

    companion object {
        /**
         * Log tag for every message here, and the first part of every LaunchTag.
         */
        const val TAG = "Bluetooth3Impl"
    }
}

/**
 * UNDEFINED and UNRECOGNIZED both map to Undefined; protobuf uses UNRECOGNIZED for wire values
 * this build does not know. Because the when is used as an expression, adding a proto enum value
 * stops compilation until the new value is mapped.
 */
private val PersistentBleAdvertisingStateRequest.State.mapState: BleServiceController.BluetoothState2
    get() = when (this) {
        PersistentBleAdvertisingStateRequest.State.UNDEFINED -> BleServiceController.BluetoothState2.Undefined
        PersistentBleAdvertisingStateRequest.State.ENABLED -> BleServiceController.BluetoothState2.Enabled
        PersistentBleAdvertisingStateRequest.State.DISABLED -> BleServiceController.BluetoothState2.Disabled
        PersistentBleAdvertisingStateRequest.State.UNRECOGNIZED -> BleServiceController.BluetoothState2.Undefined
    }

/**
 * Copies the UUID and maps each operation one-to-one onto a characteristic type; for example,
 * Notify becomes NOTIFY.
 */
private val GattCharacteristicData.buildGattCharacteristic: GattCharacteristic
    get() = GattCharacteristic.newBuilder()
        .setUuid(uuid)
        .setType(
            when (operation) {
                GattCharacteristicData.Operation.Read -> GattCharacteristicType.READ
                GattCharacteristicData.Operation.Write -> GattCharacteristicType.WRITE
                GattCharacteristicData.Operation.Indicate -> GattCharacteristicType.INDICATE
                GattCharacteristicData.Operation.Notify -> GattCharacteristicType.NOTIFY
            }
        ).build()

/**
 * Started and Stopped are the only two cases. Both getBleAdvertisingState and the advertising
 * listener use this mapping, so polled and pushed states agree.
 */
private val BleServiceController.ServiceState.buildBleAdvertisingState: BleAdvertisingState
    get() = when (this) {
        BleServiceController.ServiceState.Started -> BleAdvertisingState.STARTED
        BleServiceController.ServiceState.Stopped -> BleAdvertisingState.STOPPED
    }

/**
 * On maps to BT_POWERED_ON and Off to BT_POWERED_OFF, which matches the Boolean mapping in the
 * toggle listener set up in addListener.
 */
private val ToggleController.ToggleState.buildBluetoothState: BluetoothState
    get() = when (this) {
        ToggleController.ToggleState.On -> BluetoothState.BT_POWERED_ON
        ToggleController.ToggleState.Off -> BluetoothState.BT_POWERED_OFF
    }
