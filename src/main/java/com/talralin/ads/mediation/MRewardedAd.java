/*
 * Wraps one rewarded video ad slot. The constructor builds an internal event listener and hands it
 * to an AdController, and parsingBidResponse passes bid data to that controller. Callbacks on the
 * listener move a NOT_READY/READY/SHOW state and are forwarded to the app's RewardedAdListener. A
 * load succeeds only when a response has result 0, exactly one ad, and inventory type 52. show()
 * opens the full-screen video activity with the stored ad and the same listener, and the recorded
 * video outcome decides at dismissal whether onAdRewarded fires before onAdDismissed.
 */
package com.talralin.ads.mediation;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.talralin.ads.common.MediationData;
import com.talralin.ads.common.MediationSettings;
import com.talralin.ads.common.NewsFeed;
import com.talralin.ads.mediation.common.AdData;
import com.talralin.ads.mediation.common.AdResponse;
import com.talralin.ads.mediation.controller.AdController;
import com.talralin.ads.mediation.event.InhouseAdEventListener;
import com.talralin.ads.mediation.ui.InterstitialBaseActivity;
import com.talralin.ads.mediation.videoads.FinishState;
import com.talralin.ads.mediation.videoads.VideoFullScreenActivity;
import com.talralin.util.ADXLogUtil;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.PathUtil;

public class MRewardedAd {

    public static final String TAG = "MRewardedAd";

    private Context mContext;
    private String mSlotId;
    /**
     * Starts NOT_READY, becomes READY in preloadResource and SHOW in notifyAdShown, and returns to
     * NOT_READY on a load failure or on dismissal.
     */
    private RewardedVideoState mRewardedVideoState;
    /**
     * Set from a received response and cleared on any load failure; show() refuses to run while it
     * is null.
     */
    private AdData adData;
    /**
     * Last video outcome (completed, skipped or error), read and reset to null when the ad is
     * dismissed.
     */
    private FinishState mFinishState;
    /**
     * Built in addEventListener and set to null by destroy; each internal notification is guarded
     * by a null check, so after destroy those calls are skipped.
     */
    private InhouseAdEventListener mInhouseAdEventListener;

    private AdController mAdController;
    private RewardedAdListener mRewardedAdListener;
    /**
     * Holds at most the "userId" and "customData" entries written by setSSVOption; destroy clears
     * it.
     */
    private HashMap<String, String> mSSVOptions;

    public enum RewardedVideoState {

        /**
         * Initialized state.
         */
        NOT_READY,

        /**
         * state that content and resources are loaded.
         */
        READY,

        /**
         * state that video is played.
         */
        SHOW;

        /**
         * Only READY counts, so isLoaded reports false once the ad has reached SHOW.
         */
        public boolean isReady() {
            return this == READY;
        }
    }

    /**
     * The app listener starts null, so events that arrive before setAdListener are logged but not
     * forwarded.
     */
    public MRewardedAd(Context context, String slotId) {
        mContext = context;
        mRewardedAdListener = null;
        mSlotId = slotId;
        mRewardedVideoState = RewardedVideoState.NOT_READY;

        init();
    }

    /**
     * The event listener must exist before the AdController is built, because the controller
     * receives that reference; in the reverse order it would receive null.
     */
    private void init() {
        PathUtil.appendAndLog(new StringBuilder(), mSlotId, ":::init", TAG);

        addEventListener();

        mAdController = new AdController(mContext, mInhouseAdEventListener);
    }

    private void addEventListener() {
        mInhouseAdEventListener = new InhouseAdEventListener() {

            @Override
            public void notifyAdLoaded(Object... params) {
                ADXLogUtil.d(TAG, mSlotId + ":::notifyAdLoaded");

                if (mRewardedAdListener != null) {
                    mRewardedAdListener.onAdLoaded();
                }
            }

            @Override
            public void notifyAdShown() {
                ADXLogUtil.d(TAG, mSlotId + ":::notifyAdShown");

                // Only moves the state; the app's onAdShown comes from notifyVideoAdStarted
                // instead.
                mRewardedVideoState = RewardedVideoState.SHOW;
            }

            @Override
            public void notifyAdFailedToLoad(int errorCode) {
                ADXLogUtil.d(TAG, mSlotId + ":::notifyAdFailedToLoad:::" + errorCode);

                mRewardedVideoState = RewardedVideoState.NOT_READY;
                // Dropping the ad data makes show() fail until a later load succeeds.
                adData = null;
                if (mRewardedAdListener != null) {
                    mRewardedAdListener.onAdFailedToLoad(errorCode);
                }
            }

            @Override
            public void notifyAdDismissed() {
                ADXLogUtil.d(TAG, mSlotId + ":::notifyAdDismissed - " +
                        String.valueOf(mFinishState));
                mRewardedVideoState = RewardedVideoState.NOT_READY;

                // Only a COMPLETED video earns the reward, and the reward is reported before
                // onAdDismissed. A SKIPPED, ERROR or null outcome gives a dismissal with no
                // reward.
                if (mFinishState == FinishState.COMPLETED && mRewardedAdListener != null) {
                    mRewardedAdListener.onAdRewarded();
                }
                // Reset so that the outcome of one showing cannot grant a reward on a later one.
                mFinishState = null;

                if (mRewardedAdListener != null) {
                    mRewardedAdListener.onAdDismissed();
                }
            }

            @Override
            public void notifyAdClicked() {
                ADXLogUtil.d(TAG, mSlotId + ":::notifyAdClicked");

                if (mRewardedAdListener != null) {
                    mRewardedAdListener.onAdClicked();
                }
            }

            @Override
            public void notifyVideoAdStarted() {
                ADXLogUtil.d(TAG, mSlotId + ":::notifyVideoAdStarted");

                if (mRewardedAdListener != null) {
                    mRewardedAdListener.onAdShown();
                }
            }

            // Stop and pause events change nothing here and play no part in the reward decision.
            @Override
            public void notifyVideoAdStopped() {

            }

            @Override
            public void notifyVideoAdPaused() {

            }

            @Override
            public void notifyVideoAdCompleted() {
                ADXLogUtil.d(TAG, mSlotId + ":::notifyVideoAdCompleted");

                // Recorded but not forwarded; notifyAdDismissed consumes it.
                mFinishState = FinishState.COMPLETED;
            }

            @Override
            public void notifyVideoAdSkipped() {
                ADXLogUtil.d(TAG, mSlotId + ":::notifyVideoAdSkipped");

                mFinishState = FinishState.SKIPPED;
            }

            @Override
            public void notifyVideoAdError() {
                ADXLogUtil.d(TAG, mSlotId + ":::notifyVideoAdError");

                mFinishState = FinishState.ERROR;
            }

            @Override
            public void notifyMediationLoaded(ArrayList<MediationData> mediationDataArray,
                                              MediationSettings mediationSetting,
                                              NewsFeed mNewsFeed) {
                ADXLogUtil.d(TAG, mSlotId + ":::notifyMediationLoaded");

                if (mRewardedAdListener != null) {
                    mRewardedAdListener.onMediationLoaded(mediationDataArray, mediationSetting);
                }
            }

            // Maps a response to a load result. Result 0 with count 1 and type 52 marks the slot
            // READY and reports loaded. Result 0 with count 2, or result 204, reports code 100.
            // Any other result, for example 500, reports 101. A null response is silently ignored.
            @Override
            public void receivedResponse(AdResponse adResponse) {
                ADXLogUtil.d(TAG, mSlotId + ":::receivedResponse");
                if (adResponse == null) {
                    return;
                }

                try {
                    int result = adResponse.getResult();
                    if (result == 0) {
                        int count = adResponse.getCount();
                        if (count == 1) {
                            // The ad data is kept before its type is checked; on a mismatch the
                            // 108 failure path sets it back to null.
                            adData = adResponse.getAdData();
                            if (adData != null) {
                                // 52: full screen video inventory
                                if (adData.getIcType() == 52) {
                                    preloadResource();
                                } else {
                                    ADXLogUtil.i(TAG, "'" + adData.getIcType() + "' inventory and contentType are not matched.");
                                    if (mInhouseAdEventListener != null) {
                                        mInhouseAdEventListener.notifyAdFailedToLoad(108);
                                    }
                                }
                            } else {
                                if (mInhouseAdEventListener != null) {
                                    mInhouseAdEventListener.notifyAdFailedToLoad(100);
                                }
                            }
                        } else {
                            if (mInhouseAdEventListener != null) {
                                mInhouseAdEventListener.notifyAdFailedToLoad(100);
                            }
                        }
                    } else if (result == 204) {
                        if (mInhouseAdEventListener != null) {
                            mInhouseAdEventListener.notifyAdFailedToLoad(100);
                        }
                    } else {
                        if (mInhouseAdEventListener != null) {
                            mInhouseAdEventListener.notifyAdFailedToLoad(101);
                        }
                    }
                } catch (Exception e) {
                    if (PathUtil.isDebugEnabled()) {
                        ADXLogUtil.e(TAG, e);
                    }
                    // Calls this listener's own method directly rather than through the field, so
                    // it runs without a null check and still resets the state and the ad data.
                    notifyAdFailedToLoad(104);
                }
            }
        };
    }

    private void removeEventListener() {
        mInhouseAdEventListener = null;
    }

    /**
     * Releases the controller and the listener. Afterwards parsingBidResponse only logs, because
     * both the controller and the listener are null.
     */
    public void destroy() {
        PathUtil.appendAndLog(new StringBuilder(), mSlotId, ":::destroy", TAG);

        if (mSSVOptions != null) {
            mSSVOptions.clear();
            mSSVOptions = null;
        }

        if (mAdController != null) {
            mAdController.destroy();
            mAdController = null;
        }

        removeEventListener();
    }

    /**
     * Starts a load. With no controller it fails with 104, and with no data it fails with 108;
     * both go through the listener's failure path, which also resets the state.
     */
    public void parsingBidResponse(MediationData mediationData) {
        if (mAdController == null) {
            ADXLogUtil.d(TAG, "AdController cannot be null.");
            if (mInhouseAdEventListener != null) {
                mInhouseAdEventListener.notifyAdFailedToLoad(104);
            }

            return;
        }

        if (mediationData == null) {
            ADXLogUtil.d(TAG, "Mediation data cannot be null.");
            if (mInhouseAdEventListener != null) {
                mInhouseAdEventListener.notifyAdFailedToLoad(108);
            }
            return;
        }

        mAdController.parsingBidResponse(mediationData);
    }

    /**
     * Only marks the slot READY and reports it loaded; nothing is fetched in this method.
     */
    private void preloadResource() {
        mRewardedVideoState = RewardedVideoState.READY;
        if (mInhouseAdEventListener != null) {
            mInhouseAdEventListener.notifyAdLoaded();
        }
    }

    public void setAdListener(RewardedAdListener listener) {
        mRewardedAdListener = listener;
    }

    public RewardedAdListener getAdListener() {
        return mRewardedAdListener;
    }

    public boolean isLoaded() {
        return mRewardedVideoState.isReady();
    }

    /**
     * Checks run in order. A connection type of 0 fails first, then a state that is not ready or
     * missing ad data fails, then only type 52 opens the activity. Every failure, including any
     * exception thrown, is reported as onAdFailedToShow. The state stays READY until the video
     * reports being shown.
     */
    public void show() {
        ADXLogUtil.d(TAG, mSlotId + ":::show:::" + MediationSDK.getInstance().getNetworkConnectionType()
                + "," + Build.VERSION.SDK_INT);
        try {
            if (MediationSDK.getInstance().getNetworkConnectionType() == 0) {
                ADXLogUtil.i(TAG, mSlotId + ":::show:::Check your internet connection.");

                if (mRewardedAdListener != null) {
                    mRewardedAdListener.onAdFailedToShow();
                }
                return;
            }

            // The log prefers the missing-data message when both conditions hold.
            if (!mRewardedVideoState.isReady() || adData == null) {
                if (adData == null) {
                    ADXLogUtil.i(TAG, mSlotId + ":::show:::Ads data cannot be null.");
                } else {
                    ADXLogUtil.i(TAG, mSlotId + ":::show:::RewardedVideoState is not ready.");
                }
                if (mRewardedAdListener != null) {
                    mRewardedAdListener.onAdFailedToShow();
                }
                return;
            }

            if (adData.getIcType() == 52) {
                // The internal listener is passed along so that video and dismissal events from
                // the activity come back to this object.
                InterstitialBaseActivity.start(mContext, VideoFullScreenActivity.class, mSlotId, adData, mInhouseAdEventListener);
            } else {
                ADXLogUtil.i(TAG, ":::show:::'" + adData.getIcType() + "' inventory and contentType are not matched.");
                if (mRewardedAdListener != null) {
                    mRewardedAdListener.onAdFailedToShow();
                }
            }
        } catch (Exception e) {
            ADXLogUtil.e(TAG, e);
            if (mRewardedAdListener != null) {
                mRewardedAdListener.onAdFailedToShow();
            }
        }
    }

    /**
     * Each call replaces earlier entries. Null or empty values are left out, so ("u1", "") stores
     * only userId.
     */
    public void setSSVOption(String id, String data) {
        if (mSSVOptions == null) {
            mSSVOptions = new HashMap<>();
        } else {
            mSSVOptions.clear();
        }
        if (!TextUtils.isEmpty(id)) {
            mSSVOptions.put("userId", id);
        }

        if (!TextUtils.isEmpty(data)) {
            mSSVOptions.put("customData", data);
        }
    }

    /**
     * App-facing callbacks. onAdRewarded, when earned, always comes just before onAdDismissed.
     */
    public interface RewardedAdListener {

        /**
         * This method is called when mediation SDK configuration is loaded.
         *
         * @param mediationDataArray Collection of mediation data.
         * @param mediationSetting   Mediation settings data.
         */
        void onMediationLoaded(ArrayList<MediationData> mediationDataArray,
                               MediationSettings mediationSetting);

        /**
         * Called when content ad is loaded.
         */
        void onAdLoaded();

        /**
         * Called when content ad will be failure.
         */
        void onAdFailedToLoad(int errorCode);

        /**
         * Called when the user opens the content.
         */
        void onAdClicked();

        /**
         * Called when the full screen content dismissed.
         */
        void onAdDismissed();

        /**
         * called when user can be rewarded.
         */
        void onAdRewarded();

        /**
         * Called when content ad will be show.
         */
        void onAdShown();

        /**
         * Called when content ad will be failure to show.
         */
        void onAdFailedToShow();
    }
}
