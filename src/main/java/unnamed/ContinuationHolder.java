package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import emotion.onekm.ui.facetalk.FaceTalkActivity;
import emotion.onekm.ui.say.activity.UserSayListEditActivity;
import emotion.onekm.utils.json.JsonParseHandler;

/**
 * Answers for two screens, by kind:
 * <ul>
 * <li>3: the face talk signaling's answer SDP; a reply that is no JSON object, or a failed
 * request, is a signaling error "sendAnswerSdp".</li>
 * <li>6: pulling the story edit list down reloads it from the start.</li>
 * </ul>
 */
public final class ContinuationHolder implements ApiCallback, SwipeRefreshLayout.OnRefreshListener {
    public final Object target;
    public final byte kind;

    public ContinuationHolder(Object target, byte kind) {
        this.target = target;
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
        FaceTalkActivity activity = ((FaceTalkSignaling) target).activity;
        if (activity != null) {
            activity.onSignalingError("sendAnswerSdp");
        }
    }

    @Override
    public void onRefresh() {
        ((UserSayListEditActivity) target).loadSays(true);
    }
}
