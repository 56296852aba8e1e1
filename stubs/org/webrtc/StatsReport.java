// Stand-in for org.webrtc.StatsReport (WebRTC, a media engine not rebuilt here).
package org.webrtc;

public class StatsReport {
    public final String id;
    public final String type;

    public StatsReport(String id, String type) {
        this.id = id;
        this.type = type;
    }
}
