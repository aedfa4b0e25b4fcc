/* Stand-in for the served org.webrtc library (io.github.webrtc-sdk:android), whose native libraries a JVM
 * can't load: only the members the app calls. Media is inert; see PeerConnection for how two peers
 * in one JVM are linked once offer and answer went through signaling. */
package org.webrtc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A peer connection of the stand-in. Each SDP carries a session id ("o=- ID ..."). When one
 * connection holds an offer and an answer whose ids point at another connection in this JVM
 * that holds the same pair the other way round, the two are linked: the offerer's data channels
 * get their counterparts on the answerer (announced through Observer.onDataChannel), every pair
 * opens, and both sides see ICE and the connection as CONNECTED. Channel messages are copied to
 * the other end, and the frames of a video track that one side adds reach the other's stream.
 * Closing one side closes its channels and reports DISCONNECTED to the other.
 * Callbacks run on one thread per connection, as the real library's signaling thread.
 */
public class PeerConnection {

    public enum IceGatheringState { NEW, GATHERING, COMPLETE }

    public enum IceConnectionState { NEW, CHECKING, CONNECTED, COMPLETED, FAILED, DISCONNECTED, CLOSED }

    public enum PeerConnectionState { NEW, CONNECTING, CONNECTED, DISCONNECTED, FAILED, CLOSED }

    public enum SignalingState { STABLE, HAVE_LOCAL_OFFER, HAVE_LOCAL_PRANSWER, HAVE_REMOTE_OFFER, HAVE_REMOTE_PRANSWER, CLOSED }

    public enum TcpCandidatePolicy { ENABLED, DISABLED }

    public enum BundlePolicy { BALANCED, MAXBUNDLE, MAXCOMPAT }

    public enum RtcpMuxPolicy { NEGOTIATE, REQUIRE }

    public enum ContinualGatheringPolicy { GATHER_ONCE, GATHER_CONTINUALLY }

    public enum KeyType { RSA, ECDSA }

    public enum SdpSemantics { PLAN_B, UNIFIED_PLAN }

    public static class IceServer {
        public final String uri;
        public final List<String> urls;
        public final String username;
        public final String password;

        public IceServer(String uri, String username, String password) {
            this.uri = uri;
            this.urls = Collections.singletonList(uri);
            this.username = username;
            this.password = password;
        }

        @Override
        public String toString() {
            return urls + " [" + username + ":" + password + "]";
        }
    }

    public static class RTCConfiguration {
        public List<IceServer> iceServers;
        public TcpCandidatePolicy tcpCandidatePolicy = TcpCandidatePolicy.ENABLED;
        public BundlePolicy bundlePolicy = BundlePolicy.BALANCED;
        public RtcpMuxPolicy rtcpMuxPolicy = RtcpMuxPolicy.REQUIRE;
        public ContinualGatheringPolicy continualGatheringPolicy = ContinualGatheringPolicy.GATHER_ONCE;
        public KeyType keyType = KeyType.ECDSA;
        public SdpSemantics sdpSemantics = SdpSemantics.UNIFIED_PLAN;

        public RTCConfiguration(List<IceServer> iceServers) {
            this.iceServers = iceServers;
        }
    }

    public interface Observer {
        void onSignalingChange(SignalingState newState);
        void onIceConnectionChange(IceConnectionState newState);
        default void onStandardizedIceConnectionChange(IceConnectionState newState) {}
        default void onConnectionChange(PeerConnectionState newState) {}
        void onIceConnectionReceivingChange(boolean receiving);
        void onIceGatheringChange(IceGatheringState newState);
        void onIceCandidate(IceCandidate candidate);
        default void onIceCandidateError(Object event) {}
        void onIceCandidatesRemoved(IceCandidate[] candidates);
        default void onSelectedCandidatePairChanged(CandidatePairChangeEvent event) {}
        void onAddStream(MediaStream stream);
        void onRemoveStream(MediaStream stream);
        void onDataChannel(DataChannel dataChannel);
        void onRenegotiationNeeded();
        default void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams) {}
        default void onRemoveTrack(RtpReceiver receiver) {}
        default void onTrack(RtpTransceiver transceiver) {}
    }

    private static final AtomicLong NEXT_SESSION_ID = new AtomicLong(System.nanoTime() & 0xffffffffL);
    private static final Pattern SESSION_ID = Pattern.compile("(?m)^o=\\S+ (\\d+) ");
    private static final Map<String, PeerConnection> REGISTRY = new HashMap<>();
    private static final Object LOCK = new Object();

    private final Observer observer;
    private final ExecutorService thread = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "webrtc-standin-pc");
        t.setDaemon(true);
        return t;
    });
    private final String sessionId = Long.toString(NEXT_SESSION_ID.incrementAndGet());
    private final List<DataChannel> channels = new ArrayList<>();
    private SessionDescription localDescription;
    private SessionDescription remoteDescription;
    private PeerConnection linkedPeer;
    private boolean closed;

    PeerConnection(Observer observer) {
        this.observer = observer;
    }

    /** A connection disposed meanwhile, on whatever thread, drops the callback. */
    void post(Runnable runnable) {
        try {
            thread.execute(runnable);
        } catch (RejectedExecutionException disposed) {
            // as the real library, which calls no observer after dispose
        }
    }

    private static String sessionIdOf(SessionDescription sdp) {
        Matcher m = SESSION_ID.matcher(sdp.description);
        return m.find() ? m.group(1) : "";
    }

    private SessionDescription describe(SessionDescription.Type type) {
        String sdp = "v=0\r\n"
                + "o=- " + sessionId + " 2 IN IP4 0.0.0.0\r\n"
                + "s=-\r\n"
                + "t=0 0\r\n"
                + "a=group:BUNDLE 0\r\n"
                + "m=application 9 UDP/DTLS/SCTP webrtc-datachannel\r\n"
                + "c=IN IP4 0.0.0.0\r\n"
                + "a=mid:0\r\n"
                + "a=setup:" + (type == SessionDescription.Type.OFFER ? "actpass" : "active") + "\r\n"
                + "a=sctp-port:5000\r\n";
        return new SessionDescription(type, sdp);
    }

    public void createOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
        post(() -> sdpObserver.onCreateSuccess(describe(SessionDescription.Type.OFFER)));
    }

    public void createAnswer(SdpObserver sdpObserver, MediaConstraints constraints) {
        post(() -> {
            if (remoteDescription == null) {
                sdpObserver.onCreateFailure("no remote offer");
            } else {
                sdpObserver.onCreateSuccess(describe(SessionDescription.Type.ANSWER));
            }
        });
    }

    public void setLocalDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        synchronized (LOCK) {
            localDescription = sdp;
            REGISTRY.put(sessionIdOf(sdp), this);
        }
        post(sdpObserver::onSetSuccess);
        tryLink();
    }

    public void setRemoteDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        synchronized (LOCK) {
            remoteDescription = sdp;
        }
        post(sdpObserver::onSetSuccess);
        tryLink();
    }

    public SessionDescription getLocalDescription() {
        return localDescription;
    }

    public SessionDescription getRemoteDescription() {
        return remoteDescription;
    }

    public boolean addIceCandidate(IceCandidate candidate) {
        return true;
    }

    public boolean removeIceCandidates(IceCandidate[] candidates) {
        return true;
    }

    public DataChannel createDataChannel(String label, DataChannel.Init init) {
        DataChannel channel = new DataChannel(this, label, init.protocol, init.id);
        PeerConnection peer;
        synchronized (LOCK) {
            channels.add(channel);
            peer = linkedPeer;
        }
        if (peer != null) {
            openPair(channel, peer);
        }
        return channel;
    }

    private void tryLink() {
        PeerConnection peer;
        List<DataChannel> offered;
        synchronized (LOCK) {
            if (linkedPeer != null || closed || localDescription == null || remoteDescription == null) {
                return;
            }
            peer = REGISTRY.get(sessionIdOf(remoteDescription));
            if (peer == null || peer == this || peer.closed || peer.remoteDescription == null || peer.localDescription == null
                    || !sessionIdOf(peer.remoteDescription).equals(sessionId)) {
                return;
            }
            linkedPeer = peer;
            peer.linkedPeer = this;
            REGISTRY.remove(sessionId);
            REGISTRY.remove(peer.sessionId);
            offered = new ArrayList<>(channels);
            offered.addAll(peer.channels);
        }
        for (DataChannel channel : offered) {
            openPair(channel, channel.owner == this ? peer : this);
        }
        connected();
        peer.connected();
    }

    /** Creates the counterpart of a channel on the other peer and opens both ends. */
    private static void openPair(DataChannel channel, PeerConnection other) {
        DataChannel counterpart = new DataChannel(other, channel.label(), channel.protocol(), channel.id());
        channel.remote = counterpart;
        counterpart.remote = channel;
        synchronized (LOCK) {
            other.channels.add(counterpart);
        }
        other.post(() -> {
            other.observer.onDataChannel(counterpart);
            counterpart.setState(DataChannel.State.OPEN);
        });
        channel.owner.post(() -> channel.setState(DataChannel.State.OPEN));
    }

    private void connected() {
        post(() -> {
            observer.onSignalingChange(SignalingState.STABLE);
            observer.onIceGatheringChange(IceGatheringState.COMPLETE);
            observer.onIceConnectionChange(IceConnectionState.CONNECTED);
            observer.onConnectionChange(PeerConnectionState.CONNECTED);
        });
    }

    public boolean getStats(StatsObserver statsObserver, MediaStreamTrack track) {
        post(() -> statsObserver.onComplete(new StatsReport[0]));
        return true;
    }

    /** A video track added once linked reaches the peer as a stream of its own (onAddStream). */
    public RtpSender addTrack(MediaStreamTrack track, List<String> streamIds) {
        PeerConnection peer;
        synchronized (LOCK) {
            peer = linkedPeer;
        }
        if (peer != null && track instanceof VideoTrack) {
            VideoTrack received = new VideoTrack(track.id());
            MediaStream stream = new MediaStream();
            stream.videoTracks.add(received);
            ((VideoTrack) track).addSink(received::onFrame);
            peer.post(() -> peer.observer.onAddStream(stream));
        }
        return new RtpSender(track);
    }

    public boolean removeTrack(RtpSender sender) {
        return true;
    }

    public List<RtpSender> getSenders() {
        return Collections.emptyList();
    }

    public List<RtpTransceiver> getTransceivers() {
        return Collections.emptyList();
    }

    public boolean startRtcEventLog(int fileDescriptor, int maxSizeBytes) {
        return false;
    }

    public void stopRtcEventLog() {
    }

    public void close() {
        PeerConnection peer;
        List<DataChannel> mine;
        synchronized (LOCK) {
            if (closed) {
                return;
            }
            closed = true;
            peer = linkedPeer;
            linkedPeer = null;
            mine = new ArrayList<>(channels);
            REGISTRY.remove(sessionId);
        }
        for (DataChannel channel : mine) {
            channel.close();
        }
        if (peer != null) {
            peer.post(() -> {
                peer.observer.onIceConnectionChange(IceConnectionState.DISCONNECTED);
                peer.observer.onConnectionChange(PeerConnectionState.DISCONNECTED);
            });
        }
    }

    public void dispose() {
        close();
        thread.shutdown();
    }
}
