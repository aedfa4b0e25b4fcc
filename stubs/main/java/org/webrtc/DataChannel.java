/* Stand-in for the served org.webrtc library (io.github.webrtc-sdk:android), whose native libraries a JVM
 * can't load: only the members the app calls. Media is inert; see PeerConnection for how two peers
 * in one JVM are linked once offer and answer went through signaling. */
package org.webrtc;

import java.nio.ByteBuffer;

/**
 * A data channel end. The stand-in PeerConnection links two ends: send hands a copy of the bytes
 * to the other end's observer on the receiving peer's delivery thread.
 */
public class DataChannel {
    public static class Init {
        public boolean ordered = true;
        public int maxRetransmitTimeMs = -1;
        public int maxRetransmits = -1;
        public String protocol = "";
        public boolean negotiated;
        public int id = -1;
    }

    public static class Buffer {
        public final ByteBuffer data;
        public final boolean binary;

        public Buffer(ByteBuffer data, boolean binary) {
            this.data = data;
            this.binary = binary;
        }
    }

    public interface Observer {
        void onBufferedAmountChange(long previousAmount);
        void onStateChange();
        void onMessage(Buffer buffer);
    }

    public enum State { CONNECTING, OPEN, CLOSING, CLOSED }

    private String label = "";
    private String protocol = "";
    private int id = -1;
    private volatile State state = State.CONNECTING;
    private volatile Observer observer;
    volatile DataChannel remote;
    PeerConnection owner;

    public DataChannel(long nativeDataChannel) {
    }

    DataChannel(PeerConnection owner, String label, String protocol, int id) {
        this.owner = owner;
        this.label = label;
        this.protocol = protocol;
        this.id = id;
    }

    public void registerObserver(Observer observer) {
        this.observer = observer;
    }

    public void unregisterObserver() {
        observer = null;
    }

    public String label() {
        return label;
    }

    public String protocol() {
        return protocol;
    }

    public int id() {
        return id;
    }

    public State state() {
        return state;
    }

    public long bufferedAmount() {
        return 0;
    }

    public void close() {
        DataChannel other = remote;
        remote = null;
        if (state == State.CLOSED) {
            return;
        }
        setState(State.CLOSED);
        if (other != null) {
            other.remote = null;
            other.owner.post(() -> other.setState(State.CLOSED));
        }
    }

    public boolean send(Buffer buffer) {
        DataChannel other = remote;
        if (other == null || state != State.OPEN) {
            return false;
        }
        ByteBuffer data = buffer.data.duplicate();
        byte[] bytes = new byte[data.remaining()];
        data.get(bytes);
        boolean binary = buffer.binary;
        other.owner.post(() -> {
            Observer o = other.observer;
            if (o != null) {
                o.onMessage(new Buffer(ByteBuffer.wrap(bytes), binary));
            }
            // Delivered: the sender's buffered amount drops from the message's size back to 0.
            owner.post(() -> {
                Observer mine = observer;
                if (mine != null) {
                    mine.onBufferedAmountChange(bytes.length);
                }
            });
        });
        return true;
    }

    public void dispose() {
    }

    void setState(State newState) {
        state = newState;
        Observer o = observer;
        if (o != null) {
            o.onStateChange();
        }
    }
}
