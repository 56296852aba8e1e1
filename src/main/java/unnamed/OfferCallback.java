package unnamed;

import emotion.onekm.ui.facetalk.FaceTalkActivity;
import emotion.onekm.utils.json.JsonParseHandler;

/**
 * The answer to the face talk signaling's offer SDP (kind 6): a reply that is no JSON object, or a
 * failed request, is a signaling error "sendOfferSdp", as ContinuationHolder does for the answer.
 */
public final class OfferCallback implements ApiCallback {
    public final FaceTalkSignaling signaling;
    public final byte kind;

    public OfferCallback(FaceTalkSignaling signaling, byte kind) {
        this.signaling = signaling;
        this.kind = kind;
    }

    @Override
    public void onResponse(Object response) {
        if (new JsonParseHandler().parseObject((String) response) == null) {
            signalingError();
        }
    }

    @Override
    public void onException(int code, Exception exception) {
        signalingError();
    }

    private void signalingError() {
        FaceTalkActivity activity = signaling.activity;
        if (activity != null) {
            activity.onSignalingError("sendOfferSdp");
        }
    }
}
