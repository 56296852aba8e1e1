/*
 * Callbacks an in-house ad reports through: loading, showing, failing, dismissal and clicks, each
 * stage of video playback, the loaded mediation waterfall and the parsed bid response.
 */
package com.talralin.ads.mediation.event;

import com.talralin.ads.common.MediationData;
import com.talralin.ads.common.MediationSettings;
import com.talralin.ads.common.NewsFeed;
import com.talralin.ads.mediation.common.AdResponse;

import java.util.ArrayList;

/**
 * Events of an in-house ad: its load, the full screen video's playback and the bid response.
 */
public interface InhouseAdEventListener {
    /**
     * Varargs of Object, so the number and types of the values are fixed by each caller, not by
     * this signature.
     */
    void notifyAdLoaded(Object... params);

    void notifyAdShown();

    /**
     * AdController passes 104 when a bid response cannot be parsed.
     */
    void notifyAdFailedToLoad(int errorCode);

    void notifyAdDismissed();

    void notifyAdClicked();

    void notifyVideoAdStarted();

    void notifyVideoAdStopped();

    void notifyVideoAdPaused();

    void notifyVideoAdCompleted();

    void notifyVideoAdSkipped();

    void notifyVideoAdError();

    void notifyMediationLoaded(ArrayList<MediationData> mediationDataArray, MediationSettings mediationSetting, NewsFeed newsFeed);

    void receivedResponse(AdResponse adResponse);
}
