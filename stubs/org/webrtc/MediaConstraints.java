// Stand-in for org.webrtc.MediaConstraints (WebRTC, a media engine not rebuilt here).
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

public class MediaConstraints {
    /**
     * Unlike WebRTC's pair, this one defines no equals or hashCode.
     */
    public static class KeyValuePair {
        public final String key;
        public final String value;

        public KeyValuePair(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

    public final List<KeyValuePair> mandatory = new ArrayList<>();
    public final List<KeyValuePair> optional = new ArrayList<>();
}
