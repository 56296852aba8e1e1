// Stand-in for org.webrtc.DataChannel (WebRTC, a media engine not rebuilt here): a channel that
// never opens.
package org.webrtc;

import java.nio.ByteBuffer;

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

    public enum State { CONNECTING, OPEN, CLOSING, CLOSED }

    public interface Observer {
        void onBufferedAmountChange(long previousAmount);

        void onStateChange();

        void onMessage(Buffer buffer);
    }

    private final String label;

    DataChannel(String label) {
        this.label = label;
    }

    public String label() {
        return label;
    }

    /**
     * The observer is dropped, so no state change or message ever reaches it, unlike WebRTC.
     */
    public void registerObserver(Observer observer) {
    }

    /**
     * Always CLOSED here, whereas WebRTC reports the native channel's state.
     */
    public State state() {
        return State.CLOSED;
    }

    public boolean send(Buffer buffer) {
        return false;
    }

    public void dispose() {
    }
}
