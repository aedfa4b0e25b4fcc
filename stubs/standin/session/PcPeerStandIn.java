/*
 * STAND-IN (tests only, not part of the app): the PC app's side of a session.
 * It connects to the signaling stand-in as the
 * listener of the account (/listener:<accountId>), joins the room of the pairing (sid), answers
 * the phone's offer through the org.webrtc stand-in, and takes the phone's three data channels
 * (protocols main, secondary, low_latency). On them it speaks the app's framing (packet.Packet
 * WHOLE/BEGIN/ONGOING/END around RPC.Rpc.Message): request() sends a request its caller built and
 * returns its seq, response() waits for the reply to a seq, messages() holds everything else the
 * phone sends (events, QoS, Closed). sendVideo() sends the PC's display to the phone as a video
 * track. leave() is the PC closing the app: it leaves the room and closes its peer connection.
 * Start: new PcPeerStandIn(signaling.signalingUrl(), accountId, sid).start().
 */
package standin.session;

import RPC.Rpc;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.taldevo.proto.packet.Packet;

import io.socket.client.Ack;
import io.socket.client.IO;
import io.socket.client.Socket;

import java.io.ByteArrayOutputStream;
import java.net.URI;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;
import org.webrtc.CandidatePairChangeEvent;
import org.webrtc.DataChannel;
import org.webrtc.IceCandidate;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;
import org.webrtc.VideoFrame;
import org.webrtc.VideoSource;

public final class PcPeerStandIn implements AutoCloseable {
    private static final int MAX_PAYLOAD = 64 * 1024 - 128;

    private final String signalingUrl;
    private final String accountId;
    private final String sid;
    private final Map<String, Channel> channels = new ConcurrentHashMap<>();
    private final CountDownLatch channelsOpen = new CountDownLatch(3);
    private final CountDownLatch phoneLeft = new CountDownLatch(1);
    private final AtomicInteger nextSeq = new AtomicInteger(1);
    private final Map<Integer, BlockingQueue<Rpc.Response>> responses = new ConcurrentHashMap<>();
    private final BlockingQueue<Rpc.Message> messages = new LinkedBlockingQueue<>();
    private final List<String> receivedTypes = Collections.synchronizedList(new ArrayList<>());
    private volatile String phoneSocketId;
    private Socket socket;
    private PeerConnection peerConnection;

    public PcPeerStandIn(String signalingUrl, String accountId, String sid) {
        this.signalingUrl = signalingUrl;
        this.accountId = accountId;
        this.sid = sid;
    }

    public PcPeerStandIn start() throws Exception {
        URI base = URI.create(signalingUrl);
        IO.Options options = new IO.Options();
        options.path = base.getPath() + "socket.io";
        options.forceNew = true;
        options.multiplex = false;
        socket = IO.socket(new URI(base.getScheme(), null, base.getHost(), base.getPort(),
                "/listener:" + accountId, null, null).toString(), options);
        socket.on(Socket.EVENT_CONNECT, args -> join());
        socket.on("signalingRoomStateChanged", args -> {
            JSONObject state = (JSONObject) args[0];
            if (state.optInt("state", -1) == 0 && state.has("socketId")) {
                phoneSocketId = state.optString("socketId");
            } else if (state.optInt("state", -1) == 1) {
                phoneSocketId = null;
                phoneLeft.countDown();
            }
        });
        socket.on("signal", args -> {
            JSONArray list = ((JSONObject) args[0]).optJSONArray("messages");
            for (int i = 0; list != null && i < list.length(); i++) {
                onSignalMessage(parse(list.optString(i)));
            }
        });
        socket.connect();
        return this;
    }

    private void join() {
        JSONObject request = json("sid", sid, "instanceId", "", "stayInDiscoveryRoomAfterDiscovery", false);
        socket.emit("joinSignalingRoom", new Object[] {request}, (Ack) args -> {
            if (args.length > 1 && args[1] instanceof JSONObject && ((JSONObject) args[1]).has("socketId")) {
                phoneSocketId = ((JSONObject) args[1]).optString("socketId");
            }
        });
    }

    private void onSignalMessage(JSONObject message) {
        String type = message.optString("type", message.has("candidate") ? "candidate" : "");
        receivedTypes.add(type);
        if (!"offer".equals(type)) {
            return;
        }
        peerConnection = new PeerConnectionFactory().createPeerConnection(
                new PeerConnection.RTCConfiguration(Collections.emptyList()), new Observer());
        SessionDescription offer = new SessionDescription(SessionDescription.Type.OFFER, message.optString("sdp"));
        peerConnection.setRemoteDescription(new Sdp(), offer);
        peerConnection.createAnswer(new Sdp() {
            @Override
            public void onCreateSuccess(SessionDescription answer) {
                peerConnection.setLocalDescription(new Sdp(), answer);
                sendSignal(json("type", "answer", "sdp", answer.description).toString());
            }
        }, null);
    }

    private void sendSignal(String message) {
        JSONObject request = json("socketId", phoneSocketId, "messages", new JSONArray().put(message));
        socket.emit("signal", new Object[] {request}, (Ack) args -> { });
    }

    private static JSONObject json(Object... keysAndValues) {
        try {
            JSONObject object = new JSONObject();
            for (int i = 0; i < keysAndValues.length; i += 2) {
                object.put((String) keysAndValues[i], keysAndValues[i + 1]);
            }
            return object;
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static JSONObject parse(String text) {
        try {
            return new JSONObject(text);
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Waits until the phone's three data channels are open. */
    public boolean awaitChannels(long timeout, TimeUnit unit) throws InterruptedException {
        return channelsOpen.await(timeout, unit);
    }

    /** Waits until the signaling server reports that the phone left the room. */
    public boolean awaitPhoneLeft(long timeout, TimeUnit unit) throws InterruptedException {
        return phoneLeft.await(timeout, unit);
    }

    /** The protocols of the data channels the phone opened. */
    public List<String> channelProtocols() {
        return new ArrayList<>(channels.keySet());
    }

    /** The simple-peer message types the phone sent through signaling, in order. */
    public List<String> signalTypes() {
        return new ArrayList<>(receivedTypes);
    }

    /** Sends an RPC request on a channel ("main", "secondary", "low_latency"); returns its seq. */
    public int request(String channel, String method, MessageLite payload) {
        int seq = nextSeq.getAndIncrement();
        responses.put(seq, new LinkedBlockingQueue<>());
        Rpc.Message message = Rpc.Message.newBuilder().setType(Rpc.Message.Type.REQUEST)
                .setRequest(Rpc.Request.newBuilder().setSeq(seq).setMethod(method).setPayload(payload.toByteString()))
                .build();
        channels.get(channel).send(message.toByteArray());
        return seq;
    }

    /** The next reply to a request (events answer on the same seq again), or null on timeout. */
    public Rpc.Response response(int seq, long timeout, TimeUnit unit) throws InterruptedException {
        return responses.get(seq).poll(timeout, unit);
    }

    /** Messages from the phone that are not replies to a request of ours (QoS, Closed). */
    public BlockingQueue<Rpc.Message> messages() {
        return messages;
    }

    /** The PC sends its display as a video track on the session; its frames have this size. */
    public void sendVideo(int width, int height) {
        PeerConnectionFactory factory = new PeerConnectionFactory();
        VideoSource source = factory.createVideoSource(true);
        peerConnection.addTrack(factory.createVideoTrack("display", source), Collections.singletonList("display"));
        source.getCapturerObserver().onFrameCaptured(new VideoFrame(new VideoFrame.Buffer() {
            @Override
            public int getWidth() {
                return width;
            }

            @Override
            public int getHeight() {
                return height;
            }
        }, 0, System.nanoTime()));
    }

    /** The PC closes: it leaves the signaling room and its peer connection. */
    public void leave() {
        if (socket != null) {
            socket.disconnect();
            socket.off();
        }
        if (peerConnection != null) {
            peerConnection.dispose();
            peerConnection = null;
        }
    }

    @Override
    public void close() {
        leave();
    }

    private void onMessage(byte[] bytes) {
        try {
            Rpc.Message message = Rpc.Message.parseFrom(bytes);
            if (message.getType() == Rpc.Message.Type.RESPONSE && responses.containsKey(message.getResponse().getSeq())) {
                responses.get(message.getResponse().getSeq()).add(message.getResponse());
            } else {
                messages.add(message);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** One data channel end with the app's packet framing. */
    private final class Channel implements DataChannel.Observer {
        private final DataChannel channel;
        private final ByteArrayOutputStream reassembly = new ByteArrayOutputStream();

        Channel(DataChannel channel) {
            this.channel = channel;
        }

        synchronized void send(byte[] payload) {
            int count = Math.max(1, (payload.length + MAX_PAYLOAD - 1) / MAX_PAYLOAD);
            for (int i = 0; i < count; i++) {
                int from = i * MAX_PAYLOAD;
                Packet.Type type = count == 1 ? Packet.Type.WHOLE
                        : i == 0 ? Packet.Type.BEGIN : i < count - 1 ? Packet.Type.ONGOING : Packet.Type.END;
                byte[] packet = Packet.newBuilder().setType(type)
                        .setPayload(ByteString.copyFrom(payload, from, Math.min(MAX_PAYLOAD, payload.length - from)))
                        .build().toByteArray();
                channel.send(new DataChannel.Buffer(ByteBuffer.wrap(packet), true));
            }
        }

        @Override
        public void onBufferedAmountChange(long previousAmount) {
        }

        @Override
        public void onStateChange() {
            if (channel.state() == DataChannel.State.OPEN) {
                channelsOpen.countDown();
            }
        }

        @Override
        public void onMessage(DataChannel.Buffer buffer) {
            try {
                byte[] bytes = new byte[buffer.data.remaining()];
                buffer.data.get(bytes);
                Packet packet = Packet.parseFrom(bytes);
                if (packet.getType() == Packet.Type.WHOLE) {
                    PcPeerStandIn.this.onMessage(packet.getPayload().toByteArray());
                    return;
                }
                reassembly.write(packet.getPayload().toByteArray());
                if (packet.getType() == Packet.Type.END) {
                    PcPeerStandIn.this.onMessage(reassembly.toByteArray());
                    reassembly.reset();
                }
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private final class Observer implements PeerConnection.Observer {
        @Override
        public void onDataChannel(DataChannel dataChannel) {
            Channel channel = new Channel(dataChannel);
            channels.put(dataChannel.protocol(), channel);
            dataChannel.registerObserver(channel);
        }

        @Override public void onSignalingChange(PeerConnection.SignalingState newState) { }
        @Override public void onIceConnectionChange(PeerConnection.IceConnectionState newState) { }
        @Override public void onIceConnectionReceivingChange(boolean receiving) { }
        @Override public void onIceGatheringChange(PeerConnection.IceGatheringState newState) { }
        @Override public void onIceCandidate(IceCandidate candidate) { }
        @Override public void onIceCandidatesRemoved(IceCandidate[] candidates) { }
        @Override public void onSelectedCandidatePairChanged(CandidatePairChangeEvent event) { }
        @Override public void onAddStream(MediaStream stream) { }
        @Override public void onRemoveStream(MediaStream stream) { }
        @Override public void onRenegotiationNeeded() { }
    }

    private static class Sdp implements SdpObserver {
        @Override public void onCreateSuccess(SessionDescription sdp) { }
        @Override public void onSetSuccess() { }
        @Override public void onCreateFailure(String error) { }
        @Override public void onSetFailure(String error) { }
    }
}
