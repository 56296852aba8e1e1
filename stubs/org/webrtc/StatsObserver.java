// Stand-in for org.webrtc.StatsObserver (WebRTC, a media engine not rebuilt here).
package org.webrtc;

public interface StatsObserver {
    void onComplete(StatsReport[] reports);
}
