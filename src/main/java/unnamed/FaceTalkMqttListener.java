package unnamed;

import emotion.onekm.ui.facetalk.FaceTalkActivity;

/**
 * A face talk call waiting for its signals over MQTT (VelmeRenManager.registerFaceTalkListener):
 * the call's signaling, whose handler the signals are posted to, and its screen.
 */
public final class FaceTalkMqttListener {
    public final FaceTalkSignaling signaling;
    public final FaceTalkActivity activity;

    public FaceTalkMqttListener(FaceTalkSignaling signaling, FaceTalkActivity activity) {
        this.signaling = signaling;
        this.activity = activity;
    }
}
