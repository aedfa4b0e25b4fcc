/*
 * Manages a set of RPC servers tied to WebRTC data channels across signaling events.
 * onRemoteHangup creates three servers and hands them to the callback. When the callback reports
 * ready, the servers are started on the call's handler if the call is still connecting.
 * onSignalingReady creates the peer connection and one data channel per server, then counts
 * completions so an offer is created once every channel is attached. onRoomJoined stops and drops
 * the servers. The channels map is the shared state, and it is replaced as a whole rather than
 * changed in place.
 */
package com.taldevo.webphone.session

import com.taldevo.webphone.rpc.toRpcReason
import com.taldevo.webphone.rpc.PeerRpcConnection
import com.taldevo.webphone.rpc.PeerRpcServer
import com.taldevo.webphone.rpc.RpcServersCallback
import com.taldevo.webphone.services.session.ServerChannel
import com.taldevo.webrtc.CallContext
import com.taldevo.webrtc.SignalingEvents
import com.taldevo.webrtc.apprtc.DataChannelWrapper
import com.taldevo.webrtc.apprtc.PeerConnectionClient
import java.util.concurrent.atomic.AtomicInteger
import org.webrtc.PeerConnection

class DataChannelsLifecycle(private val rpcReadyCallback: RpcServersCallback) : SignalingEvents {
    /**
     * A new map is assigned on each setup or teardown, so a captured server can be compared by
     * identity to detect a stale set.
     */
    private var channels = emptyMap<ServerChannel, PeerRpcServer>()

    companion object {
        const val TAG = "DataChannelsLifecycle"
    }

    // SignalingEvents
    override fun onConnected() {
        // Do not do anything here
    }

    override fun onRoomJoined(callContext: CallContext, reason: CallContext.DisconnectReason) {
        for (server in channels.values) {
            // Each server is stopped with the disconnect reason converted to its RPC form, before
            // the map is emptied.
            server.stop(toRpcReason(reason))
        }
        channels = emptyMap()
    }

    override fun onRemoteHangup(callContext: CallContext) {
        val mainChannel = PeerRpcServer()
        // Only the primary server gets a listen callback, and that callback connects to the room.
        mainChannel.onListenCallback = Runnable {
            onAllChannelsDone(callContext)
        }
        channels = mapOf(
            ServerChannel.Primary to mainChannel,
            ServerChannel.Secondary to PeerRpcServer(),
            ServerChannel.LowLatency to PeerRpcServer()
        )
        rpcReadyCallback.onServersReady(channels) {
            onRpcReady(callContext, this, mainChannel, it)
        }
    }

    override fun onSignalingReady(
        callContext: CallContext,
        peerConnectionClient: PeerConnectionClient,
        iceServers: List<PeerConnection.IceServer>?
    ) {
        peerConnectionClient.createPeerConnection(iceServers)
        // Counts down once per channel. With three channels, the offer is created on the third
        // completion. With an empty map, no channel is connected and no offer is created.
        val remainingChannels = AtomicInteger(channels.size)
        val onDone = Runnable {
            onChannelDone(remainingChannels, callContext)
        }
        channels.forEach {
            connectChannel(
                callContext,
                label = it.key.displayName,
                protocol = it.key.key,
                peerConnectionClient,
                rpcServer = it.value,
                done = onDone
            )
        }
    }

    private fun connectChannel(
        callContext: CallContext,
        label: String,
        protocol: String,
        peerConnectionClient: PeerConnectionClient?,
        rpcServer: PeerRpcServer,
        done: Runnable
    ) {
        val init = PeerConnectionClient.DataChannelParams(
            true,
            -1,
            -1,
            protocol,
            false,
            -1
        )
        val rpcConnection = PeerRpcConnection()
        // A missing client still counts the channel as done, so the countdown can reach zero.
        if (peerConnectionClient == null) {
            done.run()
            return
        }
        peerConnectionClient.createDataChannel(init, label, rpcConnection.createChannelListener()) {
            onChannelConnected(callContext, rpcConnection, rpcServer, done, it)
        }
    }

    private fun onChannelConnected(
        callContext: CallContext,
        rpcConnection: PeerRpcConnection,
        rpcServer: PeerRpcServer,
        done: Runnable,
        it: DataChannelWrapper
    ) {
        // Moves the attach step onto the call context's handler, so the server is updated there
        // rather than inside the data channel callback.
        callContext.runOnHandler {
            attachConnection(rpcConnection, it, rpcServer, done)
        }
    }

    private fun attachConnection(
        rpcConnection: PeerRpcConnection,
        channel: DataChannelWrapper,
        rpcServer: PeerRpcServer,
        done: Runnable
    ) {
        rpcConnection.setChannel(channel)
        rpcServer.addConnection(rpcConnection)
        // Completion is signalled only after the connection is registered with its server.
        done.run()
    }

    private fun onChannelDone(remainingChannels: AtomicInteger, callContext: CallContext) {
        val remaining = remainingChannels.decrementAndGet()
        if (remaining > 0) return
        callContext.createOfferIfInitiator()
    }

    private fun onAllChannelsDone(callContext: CallContext) {
        callContext.connectToRoom()
    }

    private fun onRpcReady(
        callContext: CallContext,
        lifecycle: DataChannelsLifecycle,
        mainChannel: PeerRpcServer,
        stopResult: CallContext.StopResult
    ) {
        // Continue on the session controller's handler
        callContext.runOnHandler {
            startChannelsIfConnecting(lifecycle, mainChannel, callContext)
        }
    }

    private fun startChannelsIfConnecting(
        lifecycle: DataChannelsLifecycle,
        mainChannel: PeerRpcServer,
        callContext: CallContext
    ) {
        // Bail out if the channels are no longer valid
        if (lifecycle.channels[ServerChannel.Primary] !== mainChannel) {
            // This is reached when onRoomJoined or a later onRemoteHangup replaced the map after
            // the ready callback was registered.
            return
        }
        // Only start the servers while the session is still connecting
        if (callContext.getState() != CallContext.ConnectionState.CONNECTING) {
            return
        }
        for (server in lifecycle.channels.values) {
            server.start()
        }
    }
}
