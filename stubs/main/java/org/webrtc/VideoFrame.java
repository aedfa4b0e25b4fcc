/* Stand-in for the served org.webrtc library (io.github.webrtc-sdk:android), whose native libraries a JVM
 * can't load: only the members the app calls. Media is inert but for video frames, which pass from a
 * source's capturer observer through its tracks to their sinks; see PeerConnection for how two peers
 * in one JVM are linked once offer and answer went through signaling. */
package org.webrtc;

public class VideoFrame {
    public interface Buffer {
        int getWidth();

        int getHeight();
    }

    private final Buffer buffer;
    private final int rotation;

    public VideoFrame(Buffer buffer, int rotation, long timestampNs) {
        this.buffer = buffer;
        this.rotation = rotation;
    }

    public Buffer getBuffer() {
        return buffer;
    }

    public int getRotation() {
        return rotation;
    }

    public int getRotatedWidth() {
        return rotation % 180 == 0 ? buffer.getWidth() : buffer.getHeight();
    }

    public int getRotatedHeight() {
        return rotation % 180 == 0 ? buffer.getHeight() : buffer.getWidth();
    }
}
