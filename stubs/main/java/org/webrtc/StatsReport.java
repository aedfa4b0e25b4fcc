/* Stand-in for the served org.webrtc library (io.github.webrtc-sdk:android), whose native libraries a JVM
 * can't load: only the members the app calls. Media is inert; see PeerConnection for how two peers
 * in one JVM are linked once offer and answer went through signaling. */
package org.webrtc;

public class StatsReport {
    public static class Value {
        public final String name;
        public final String value;

        public Value(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }

    public final String id;
    public final String type;
    public final double timestamp;
    public final Value[] values;

    public StatsReport(String id, String type, double timestamp, Value[] values) {
        this.id = id;
        this.type = type;
        this.timestamp = timestamp;
        this.values = values;
    }
}
