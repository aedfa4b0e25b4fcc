/* Stand-in for the served org.webrtc library (io.github.webrtc-sdk:android), whose native libraries a JVM
 * can't load: only the members the app calls. Media is inert; see PeerConnection for how two peers
 * in one JVM are linked once offer and answer went through signaling. */
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

public class MediaConstraints {
    public static class KeyValuePair {
        private final String key;
        private final String value;

        public KeyValuePair(String key, String value) {
            this.key = key;
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }

    public final List<KeyValuePair> mandatory = new ArrayList<>();
    public final List<KeyValuePair> optional = new ArrayList<>();
}
