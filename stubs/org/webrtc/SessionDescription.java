// Stand-in for org.webrtc.SessionDescription (WebRTC, a media engine not rebuilt here): an SDP
// offer or answer.
package org.webrtc;

public class SessionDescription {
    public enum Type { OFFER, PRANSWER, ANSWER, ROLLBACK }

    public final Type type;
    public final String description;

    public SessionDescription(Type type, String description) {
        this.type = type;
        this.description = description;
    }
}
