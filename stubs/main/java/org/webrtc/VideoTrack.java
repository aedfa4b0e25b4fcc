/* Stand-in for the served org.webrtc library (io.github.webrtc-sdk:android), whose native libraries a JVM
 * can't load: only the members the app calls. Media is inert but for video frames, which pass from a
 * source's capturer observer through its tracks to their sinks; see PeerConnection for how two peers
 * in one JVM are linked once offer and answer went through signaling. */
package org.webrtc;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class VideoTrack extends MediaStreamTrack {
    private final List<VideoSink> sinks = new CopyOnWriteArrayList<>();
    private volatile VideoFrame lastFrame;

    VideoTrack(String id) {
        super(id, VIDEO_TRACK_KIND);
    }

    /** A sink added to a running track gets its next frame at once (the last one it carried). */
    public void addSink(VideoSink sink) {
        sinks.add(sink);
        VideoFrame frame = lastFrame;
        if (frame != null) {
            sink.onFrame(frame);
        }
    }

    public void removeSink(VideoSink sink) {
        sinks.remove(sink);
    }

    /** A frame from the track's source, or from the peer's track that this one receives. */
    void onFrame(VideoFrame frame) {
        lastFrame = frame;
        for (VideoSink sink : sinks) {
            sink.onFrame(frame);
        }
    }
}
