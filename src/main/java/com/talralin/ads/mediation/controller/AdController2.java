/*
 * Loads one ad slot through a server-driven mediation waterfall and reports the outcome to an
 * AdEventListener2 on the main thread. loadAd checks its inputs and SDK readiness, retrying on the
 * main looper while initialization is pending, then fetchAd sends the request and
 * parsing/receivedMediationData turn the JSON reply into an ordered MediationData list, settings
 * and an optional news feed. loadCustomEvent then tries each entry by instantiating its custom
 * event class reflectively, and after a fill, or once the list runs out, loadMaxBiddingKit runs a
 * bidding-kit event that may wrap the filled event. mIsLoading blocks overlapping loads, and
 * destroy sets mIsDestroyed and drops the handler so that pending callbacks stop.
 */
package com.talralin.ads.mediation.controller;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.talralin.ads.ADXSdk;
import com.talralin.ads.common.AdConstants;
import com.talralin.ads.common.BannerCustomEvent;
import com.talralin.ads.common.CustomEvent;
import com.talralin.ads.common.CustomEventListener;
import com.talralin.ads.common.MaxBiddingKitListener;
import com.talralin.ads.common.MediationData;
import com.talralin.ads.common.MediationSettings;
import com.talralin.ads.common.NewsFeed;
import com.talralin.ads.mediation.MediationSDK;
import com.talralin.ads.mediation.common.AdRequest;
import com.talralin.ads.mediation.common.DataKeys;
import com.talralin.ads.mediation.event.AdEventListener2;
import com.talralin.ads.mediation.network.NetworkServiceManager;
import com.talralin.ads.mediation.pref.Preference;
import com.talralin.ads.mediation.util.ReportUtil;
import com.talralin.util.ADXLogUtil;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callers set the slot id, and optionally the query map and banner size, before calling loadAd,
 * because those values are read when the request and custom events are built.
 */
public class AdController2 {

    public static final String TAG = AdController2.class.getSimpleName();

    /**
     * Together with the retry interval this sets the initialization budget: retries are posted
     * while waitTime is 0, 100, … 1900, so 20 retries of 100 ms run before a readiness failure is
     * reported.
     */
    private static final int WAIT_MAXIMUM_MILLI_TIME = 2 * 1000;
    private static final int WAIT_INTERVAL_MILLI_TIME = 100;

    private Context mContext;
    private String mSlotId;
    private boolean mIsLoading;
    private boolean mIsDestroyed;
    /**
     * Only the constructor sets this to zero, so one retry budget is shared by every loadAd call
     * on this instance.
     */
    private int waitTime = 0;

    private AdRequest mAdRequest;

    private HashMap<String, String> mQueryMap;
    private CustomEventListener mCustomEventListener;
    private AdEventListener2 mAdEventListener;

    private AdConstants.BANNER_AD_SIZE mBannerAdSize;

    private CustomEvent mCustomEvent;
    private NewsFeed mNewsFeed;
    private MediationSettings mMediationSettings;
    private ArrayList<MediationData> mMediationDataList;
    /**
     * Main-looper handler that runs retries, waterfall steps and listener notifications; destroy
     * sets it to null, so every use checks it first.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private String mInventoryType;

    /**
     * Per-event load timeout in milliseconds, recomputed from the server reply before the
     * waterfall starts.
     */
    private long mCustomEventTimeout = 15000;

    public AdController2(Context context, String inventoryType, AdEventListener2 adEventListener) {
        if (MediationSDK.getInstance().getConfiguration().isSdkLog()) {
            ADXLogUtil.d(TAG, "AdController2 instance is created.");
        }

        this.mContext = context;
        this.mAdEventListener = adEventListener;
        this.mInventoryType = inventoryType;

        this.waitTime = 0;
    }

    public void setSlotID(String slotID) {
        this.mSlotId = slotID;
    }

    /**
     * Marks the instance destroyed so that in-flight custom event callbacks return early, then
     * clears pending work and releases the request and listener.
     */
    public void destroy() {
        ADXLogUtil.d(TAG, this.mSlotId + ":::destroy");
        this.mIsDestroyed = true;

        if (this.mHandler != null) {
            // The null token removes every pending runnable on this handler: queued retries,
            // waterfall steps and unsent notifications.
            this.mHandler.removeCallbacksAndMessages(null);
            this.mHandler = null;
        }

        this.mAdRequest = null;
        this.mAdEventListener = null;
    }

    public void setQueryMap(HashMap<String, String> queryMap) {
        this.mQueryMap = queryMap;
    }

    /**
     * Checks run in a fixed order (context, slot id, app id, SDK readiness, an already running
     * load, network), and each failure reports its own error code and returns before any request
     * is built.
     */
    public void loadAd(CustomEventListener customEventListener) {
        if (mContext == null) {
            ADXLogUtil.e(TAG, new Exception("Context cannot be null."));
            notifyAdFailedToLoad(104);
            return;
        }

        if (TextUtils.isEmpty(mSlotId)) {
            ADXLogUtil.e(TAG, new Exception("AdUnit ID cannot be null."));
            notifyAdFailedToLoad(101);
            return;
        }

        // When no app id is set yet, this starts initialization from a media id stored for this
        // slot, but the current call still fails; a later call can then pass this check.
        if (TextUtils.isEmpty(ADXSdk.getInstance().getAppId())) {
            String mediaId = Preference.getStringValue(
                    mContext,
                    DataKeys.getKeyWithSlot("MEDIA_ID_OF_SLOT", mSlotId),
                    null
            );

            if (!TextUtils.isEmpty(mediaId)) {
                MediationSDK.getInstance().initialize(mContext, mediaId);
            }

            ADXLogUtil.d(TAG, "AdSDK must be initialized before ads loading.");
            notifyAdFailedToLoad(105);
            return;
        }

        // While waitTime is still under the limit, initialization that has not finished schedules
        // a retry of this whole method instead of failing.
        if (!ADXSdk.getInstance().isInitialized() || !MediationSDK.getInstance().isInitialized()) {
            // Initialization may still be pending; retry for a while before giving up.
            if (waitTime < WAIT_MAXIMUM_MILLI_TIME) {
                // The listener is stored so that the retry callback can call loadAd again with the
                // same argument.
                mCustomEventListener = customEventListener;
                if (mHandler != null) {
                    // Removing any queued retry first keeps at most one retry pending, even if
                    // loadAd is called again meanwhile.
                    mHandler.removeCallbacks(mRetryCallback);
                    mHandler.postDelayed(mRetryCallback, WAIT_INTERVAL_MILLI_TIME);
                }
            } else {
                ADXLogUtil.d(TAG, "AdSDK must be initialized before ads loading.");
                notifyAdFailedToLoad(105);
            }
            return;
        }

        // Only one load runs at a time; the flag is cleared again by notifyMediationLoaded or
        // notifyAdFailedToLoad.
        if (mIsLoading) {
            ADXLogUtil.d(TAG, "AdSDK (" + mSlotId + ") is already loading an ad. Wait for previous load to finish.");
            notifyAdFailedToLoad(106);
            mIsLoading = true;
            return;
        }

        // Sets up request for fill.
        int connectionType = MediationSDK.getInstance().getNetworkConnectionType();
        // A connection type of 0 ends the load here, before any request is sent.
        if (connectionType == 0) {
            notifyAdFailedToLoad(103);
            return;
        }

        // Each getRequest call refreshes the URL, app id, slot id and query map on the shared
        // request before these fields are set.
        getRequest().setConnectionType(connectionType);
        getRequest().setUserAgent(MediationSDK.getInstance().getUserAgent());

        mIsLoading = true;
        mCustomEventListener = customEventListener;

        fetchAd();
    }

    /**
     * Sends the mediation request; the response comes back as a Message on a main-looper handler,
     * where what equal to 200 leads to parsing and any other value ends the load with an error.
     */
    private void fetchAd() {
        ADXLogUtil.d(TAG, "fetchAd : " + getRequest().toString());
        // The URL is the base request URL plus the encoded query produced by the request's own
        // URI.
        String mediationUrl = getRequest().getRequestURL() + "?" + getRequest().toUri().getEncodedQuery();

        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what != 200) {
                    notifyAdFailedToLoad(102);
                    return;
                }

                parsing(msg.obj);
            }
        };

        NetworkServiceManager.getInstance().get(mediationUrl, handler);
    }

    /**
     * Clones the common header once for this instance, then overwrites the per-slot fields on
     * every call, so later setSlotID or setQueryMap changes reach the next request.
     */
    private AdRequest getRequest() {
        if (mAdRequest == null) {
            mAdRequest = (AdRequest) MediationSDK.getInstance().getCommonHeader().clone();
        }

        mAdRequest.setRequestURL("https://api.mediation.example/v1/mediations", true);
        mAdRequest.setAppId(MediationSDK.getInstance().getAppId());
        mAdRequest.setAdUnitId(mSlotId);
        mAdRequest.setQueryMap(mQueryMap);

        return mAdRequest;
    }

    /**
     * The response object is cast to String, so a non-String payload or malformed JSON falls into
     * the catch and fails the load.
     */
    private void parsing(Object response) {
        try {
            JSONObject jsonObject = new JSONObject((String) response);

            // A missing mediations array fails the load, but an empty array continues and goes
            // straight to the bidding-kit fallback.
            JSONArray mediations = jsonObject.optJSONArray("mediations");
            if (mediations != null) {
                String requestId = jsonObject.optString("requestId");
                String metricEndpointFormat = jsonObject.optString("metricEndpointFormat");
                String settings = jsonObject.optString("settings");
                String newsFeed = jsonObject.optString("newsFeed");

                receivedMediationData(mediations, requestId, metricEndpointFormat, settings, newsFeed);
            } else {
                notifyAdFailedToLoad(111);
            }

        } catch (Exception exception) {
            ADXLogUtil.e(TAG, exception);
            notifyAdFailedToLoad(104);
        }
    }

    /**
     * Builds the waterfall state shared with loadCustomEvent and loadMaxBiddingKit, then starts
     * the waterfall on the main handler.
     */
    public void receivedMediationData(JSONArray mediations, String requestId, String metricEndpointFormat, String settings, String newsFeed) {
        try {
            mMediationDataList = new ArrayList<>(mediations.length());
            MediationData mediationData;
            for (int i = 0; i < mediations.length(); i++) {
                JSONObject mediationObject;
                try {
                    // An entry missing any of the four required string fields throws inside this
                    // inner try and is skipped, so the list can end up shorter than the array.
                    mediationObject = mediations.getJSONObject(i);

                    mediationData = new MediationData();
                    mediationData.setRequestId(requestId);
                    mediationData.setMetricEndpointFormat(metricEndpointFormat);
                    mediationData.setMediationId(mediationObject.getString("mediationId"));
                    mediationData.setAdNetworkName(mediationObject.getString("adNetworkName"));
                    mediationData.setCustomEventName(mediationObject.getString("customEventName"));
                    mediationData.setCustomEventParams(mediationObject.getString("customEventParams"));

                    mediationData.setBidResponse(mediationObject.optString("bidResponse"));
                    // org.json's optDouble yields NaN when ecpm is absent, and that value is later
                    // passed as the bidding-kit ecpm for this entry.
                    mediationData.setEcpm(mediationObject.optDouble("ecpm"));
                    mMediationDataList.add(mediationData);
                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                }
            }

            // Bidding SDK setting
            mMediationSettings = new MediationSettings();
            // A settings string that fails to parse leaves a default MediationSettings object, so
            // later code still has a non-null settings instance.
            try {
                JSONObject mediationSettingObject = new JSONObject(settings);
                mMediationSettings.setMediationRequestTimeout(mediationSettingObject.optLong("mediationRequestTimeout", 0));
                mMediationSettings.setBannerRefreshInterval(mediationSettingObject.optLong("bannerRefreshInterval", 0));
                mMediationSettings.setBiddingKitMediationId(mediationSettingObject.optString("biddingKitMediationId"));
                mMediationSettings.setBiddingKitAdUnitId(mediationSettingObject.optString("biddingKitAdUnitId"));

                // A missing or zero biddingKitEcpm becomes 0.05; for example 0 gives 0.05 while
                // 1.2 stays 1.2. A value present but not numeric throws, which skips the rest of
                // the settings.
                if (mediationSettingObject.has("biddingKitEcpm")) {
                    double biddingKitEcpm = mediationSettingObject.getDouble("biddingKitEcpm");
                    if (biddingKitEcpm == 0) {
                        biddingKitEcpm = 0.05;
                    }

                    mMediationSettings.setBiddingKitEcpm(biddingKitEcpm);
                } else {
                    mMediationSettings.setBiddingKitEcpm(0.05);
                }

                mMediationSettings.setEnableBiddingKit(mediationSettingObject.optBoolean("enableBiddingKit"));
                mMediationSettings.setBiddingKitRequestId(requestId);
                mMediationSettings.setBiddingKitMetricEndpointFormat(metricEndpointFormat);
                ADXLogUtil.d(TAG, "MediationSettings : " + mMediationSettings);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                // optString returns an empty string for a missing key, so a reply without newsFeed
                // clears any feed from a previous load.
                if (!TextUtils.isEmpty(newsFeed)) {
                    JSONObject newsFeedObject = new JSONObject(newsFeed);
                    mNewsFeed = new NewsFeed();
                    mNewsFeed.setTitle(newsFeedObject.optString("title"));
                    mNewsFeed.setLink(newsFeedObject.optString("link"));
                } else {
                    mNewsFeed = null;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // A single mediation entry gets a longer timeout than a waterfall.
            if (mMediationDataList.size() == 1) {
                mCustomEventTimeout = 120 * 1000;
            } else {
                if (mMediationSettings != null && mMediationSettings.getMediationRequestTimeout() >= 1000) {
                    mCustomEventTimeout = mMediationSettings.getMediationRequestTimeout();
                } else {
                    mCustomEventTimeout = 15 * 1000;
                }
            }

            // Posting rather than calling directly starts the waterfall on the main thread, and
            // the post is skipped once destroy has cleared the handler.
            if (mHandler != null) {
                mHandler.post(mMediationCallback);
            }
        } catch (Exception exception) {
            ADXLogUtil.e(TAG, exception);
            notifyAdFailedToLoad(104);
        }
    }

    /**
     * Adds one interval to the budget before calling loadAd again, so the check in loadAd sees the
     * time spent so far.
     */
    private Runnable mRetryCallback = () -> {
        waitTime += WAIT_INTERVAL_MILLI_TIME;

        if (MediationSDK.getInstance().getConfiguration().isSdkLog()) {
            ADXLogUtil.d(TAG, "waiting : " + waitTime);
        }

        loadAd(mCustomEventListener);
    };

    private Runnable mMediationCallback = () -> {
        ADXLogUtil.d(TAG, "mCustomEventHandler handleMessage");
        loadCustomEvent();
    };

    /**
     * Each call removes the head of the list, so every entry is tried at most once; a no-fill or
     * exception posts this step again to try the next entry.
     */
    private void loadCustomEvent() {
        if (mIsDestroyed) {
            return;
        }

        if (mMediationDataList.size() > 0) {
            MediationData mediationData = mMediationDataList.remove(0);
            // Each entry receives the shared settings and news feed at the moment it is tried.
            mediationData.setMediationSettings(mMediationSettings);
            mediationData.setNewsFeed(mNewsFeed);

            String customEventName = null;
            try {
                customEventName = mediationData.getCustomEventName();

                // asSubclass rejects classes that are not CustomEvent types, and that exception is
                // handled like a no-fill below.
                mCustomEvent =  instantiateClassWithEmptyConstructor(customEventName, CustomEvent.class);

                // AdPie 의 Custom Event 로 요청되는 경우에는 Metric 발송을 제외합니다.
                if (!customEventName.equals("com.talralin.ads.adapter.AdPieBanner")
                        && !customEventName.equals("com.talralin.ads.adapter.AdPieInterstitialAd")
                        && !customEventName.equals("com.talralin.ads.adapter.AdPieRewardedAd")
                        && !customEventName.equals("com.talralin.ads.adapter.AdPieNativeAd")) {
                    ReportUtil.sendMetric(mediationData, mInventoryType, "attempt");
                }

                if (mCustomEvent instanceof BannerCustomEvent) {
                    ((BannerCustomEvent) mCustomEvent).setBannerAdSize(mBannerAdSize);
                }

                mCustomEvent.setAdxUnitId(mSlotId);

                // During loading the controller's own listener receives the result; the caller's
                // listener is attached only after a fill.
                mCustomEvent.internalLoadAd(mContext, mediationData, mCustomEventTimeout, new CustomEventListener() {
                    @Override
                    public void onAdLoaded() {
                        if (mIsDestroyed) {
                            return;
                        }

                        // From here on, clicks and impressions from the filled event go to the
                        // caller's listener.
                        mCustomEvent.setCustomEventListener(mCustomEventListener);

                        // The bidding kit runs with this entry's ecpm; if it fills, it reports the
                        // fill metrics and replaces mCustomEvent, so the delivered event is
                        // whichever one won.
                        loadMaxBiddingKit(mediationData.getEcpm(), adFill -> {
                            if (!adFill) {
                                ReportUtil.sendMetric(mediationData, mInventoryType, "fill");
                            }

                            notifyMediationLoaded(mCustomEvent);
                        });
                    }

                    @Override
                    public void onAdError() {
                        if (mIsDestroyed) {
                            return;
                        }

                        // The failed event is destroyed before the next entry is tried, so only
                        // one waterfall event stays live.
                        destroyCustomEvent(mCustomEvent);

                        ReportUtil.sendMetric(mediationData, mInventoryType, "nofill");
                        if (mHandler != null) {
                            mHandler.post(mMediationCallback);
                        }
                    }

                    @Override
                    public void onAdClicked() {
                        // The controller's listener serves only the load phase, so clicks and
                        // impressions are just logged here.
                        ADXLogUtil.d(TAG, "Something wrong. onAdClicked callback should to not firing");
                    }

                    @Override
                    public void onAdImpression() {
                        ADXLogUtil.d(TAG, "Something wrong. onAdImpression callback should to not firing");
                    }
                });
            } catch (Exception exception) {
                ADXLogUtil.d(TAG, "Error or Exception : " + customEventName);
                ADXLogUtil.e(TAG, exception);

                ReportUtil.sendMetric(mediationData, mInventoryType, "nofill");

                if (mHandler != null) {
                    mHandler.post(mMediationCallback);
                }
            }

        } else {
            // 모든 Waterfall 이 No Fill/NullAd 된 경우
            // MAX Bidding Kit을 시도합니다.
            mCustomEvent = null;
            // With no waterfall event, a bidding-kit success delivers the bidding-kit event
            // itself, and a failure ends the load with an error.
            loadMaxBiddingKit(0.05, loaded -> {
                if (loaded) {
                    notifyMediationLoaded(mCustomEvent);
                } else {
                    notifyAdFailedToLoad(100);
                }
            });
        }
    }

    /**
     * Builds a MediationData for the bidding-kit adapter from the shared settings and loads it
     * with a fixed 5000 ms timeout; the listener always gets true or false unless the controller
     * is destroyed.
     */
    private void loadMaxBiddingKit(double ecpm, MaxBiddingKitListener maxBiddingKitListener) {
        if (mIsDestroyed) {
            return;
        }

        // MAX Bidding Kit이 비활성화 상태인 경우
        if (mMediationSettings != null && !mMediationSettings.isEnableBiddingKit()) {
            ADXLogUtil.d(TAG, "MAX bidding kit not enabled on dashboard.");
            if (maxBiddingKitListener != null) {
                maxBiddingKitListener.onAdLoadResult(false);
            }

            return;
        }

        MediationData mediationData = new MediationData();
        String customEventName = null;
        // The inventory type picks the adapter class; any other value leaves the name null, so the
        // reflective lookup throws and the catch reports false.
        switch (mInventoryType) {
            case "interstitial":
                customEventName = "com.talralin.ads.adapter.AppLovinInterstitialAd";
                break;
            case "rv":
                customEventName = "com.talralin.ads.adapter.AppLovinRewardedAd";
                break;
            case "banner":
                customEventName = "com.talralin.ads.adapter.AppLovinBanner";
                break;
            case "native":
                customEventName = "com.talralin.ads.adapter.AppLovinNativeAd";
                break;
        }

        CustomEvent customEvent = null;
        try {
            mediationData.setMediationId(mMediationSettings.getBiddingKitMediationId());
            mediationData.setEcpm(ecpm);
            mediationData.setRequestId(mMediationSettings.getBiddingKitRequestId());

            // The adapter receives its unit id, enable flag and ecpm as a JSON string in the
            // custom event params.
            JSONObject params = new JSONObject();
            params.put("adunit_id", mMediationSettings.getBiddingKitAdUnitId());
            params.put("enableBiddingKit", mMediationSettings.isEnableBiddingKit());
            params.put("ecpm", ecpm);
            mediationData.setCustomEventParams(params.toString());

            mediationData.setMetricEndpointFormat(mMediationSettings.getBiddingKitMetricEndpointFormat());

            mediationData.setAdNetworkName("applovin");
            mediationData.setCustomEventName(customEventName);

            ADXLogUtil.d(TAG, "[loadMaxBiddingKit] mediationData : " + mediationData);

            final CustomEvent finalCustomEvent = instantiateClassWithEmptyConstructor(customEventName, CustomEvent.class);
            customEvent = finalCustomEvent;
            // The current waterfall event, or null when none filled, is wrapped into the
            // bidding-kit event, and the fill metrics below depend on it.
            finalCustomEvent.setCustomEvent(mCustomEvent);

            if (finalCustomEvent instanceof BannerCustomEvent) {
                ((BannerCustomEvent) finalCustomEvent).setBannerAdSize(mBannerAdSize);
            }
            finalCustomEvent.setAdxUnitId(mSlotId);

            ReportUtil.sendMetric(mediationData, mInventoryType, "attempt");
            finalCustomEvent.internalLoadAd(mContext, mediationData, 5000, new CustomEventListener() {
                @Override
                public void onAdLoaded() {
                    if (mIsDestroyed) {
                        return;
                    }

                    finalCustomEvent.setCustomEventListener(mCustomEventListener);

                    // Replacing the field here is what lets the waterfall caller deliver the
                    // bidding-kit event through notifyMediationLoaded(mCustomEvent).
                    mCustomEvent = finalCustomEvent;

                    // When the wrapped waterfall event is used, it is reported as the fill.
                    if(mCustomEvent != null && mCustomEvent.getCustomEvent() != null){
                        // When a wrapped waterfall event is present, the bidding kit's own attempt
                        // is counted as a no-fill and the wrapped event's data receives the fill.
                        ReportUtil.sendMetric(mediationData, mInventoryType, "nofill");
                        ReportUtil.sendMetric(mCustomEvent.getCustomEvent().getMediationData(), mInventoryType, "fill");
                    }else{
                        ReportUtil.sendMetric(mediationData, mInventoryType, "fill");
                    }

                    if (maxBiddingKitListener != null) {
                        maxBiddingKitListener.onAdLoadResult(true);
                    }
                }

                @Override
                public void onAdError() {
                    if (mIsDestroyed) {
                        return;
                    }

                    ReportUtil.sendMetric(mediationData, mInventoryType, "nofill");

                    // The bidding-kit event is destroyed, while mCustomEvent keeps the waterfall
                    // event so that the waterfall caller can still deliver it.
                    destroyCustomEvent(finalCustomEvent);

                    if (maxBiddingKitListener != null) {
                        maxBiddingKitListener.onAdLoadResult(false);
                    }
                }

                @Override
                public void onAdClicked() {
                    ADXLogUtil.d(TAG, "Something wrong. onAdClicked callback should to not firing");
                }

                @Override
                public void onAdImpression() {
                    ADXLogUtil.d(TAG, "Something wrong. onAdImpression callback should to not firing");
                }
            });

        } catch (Exception | Error exception) {
            ADXLogUtil.d(TAG, "Error or Exception : " + customEventName);
            ADXLogUtil.e(TAG, exception);

            destroyCustomEvent(customEvent);

            if (maxBiddingKitListener != null) {
                maxBiddingKitListener.onAdLoadResult(false);
            }
        }
    }

    /**
     * The loading flag is cleared immediately, but the listener call is posted, and nothing is
     * delivered once destroy has nulled the handler or listener.
     */
    private void notifyMediationLoaded(CustomEvent customEvent) {
        mIsLoading = false;
        if (mHandler != null) {
            mHandler.post(() -> {
                if (mAdEventListener != null) {
                    mAdEventListener.onMediationLoaded(customEvent);
                }
            });
        }
    }

    /**
     * Same delivery path as notifyMediationLoaded: clears the loading flag, then posts the error
     * code to the listener if it is still set.
     */
    private void notifyAdFailedToLoad(int errorCode) {
        mIsLoading = false;
        if (mHandler != null) {
            mHandler.post(() -> {
                if (mAdEventListener != null) {
                    mAdEventListener.onAdFailedToLoad(errorCode);
                }
            });
        }
    }

    /**
     * Looks up the class by name, requires it to be assignable to the given type, and calls its
     * no-argument constructor even when that constructor is not public.
     */
    private <T> T instantiateClassWithEmptyConstructor(String className, Class<? extends T> assignableFrom) throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException, InvocationTargetException, InstantiationException, NullPointerException {
        Class<? extends T> customEventClass = Class.forName(className).asSubclass(assignableFrom);

        Constructor<? extends T> constructor = customEventClass.getDeclaredConstructor();
        constructor.setAccessible(true);

        return constructor.newInstance();
    }

    /**
     * The wrapped event reference is cleared before destroy, and any exception from destroy is
     * logged rather than thrown.
     */
    private void destroyCustomEvent(CustomEvent customEvent) {
        if (customEvent != null) {
            try {
                customEvent.setCustomEvent(null);
                customEvent.destroy();
            } catch (Exception exception) {
                ADXLogUtil.e(TAG, exception);
            }
        }
    }

    /**
     * The size is applied only when a banner custom event is created, so it must be set before
     * loadAd.
     */
    public void setBannerAdSize(AdConstants.BANNER_AD_SIZE bannerAdSize) {
        mBannerAdSize = bannerAdSize;
    }
}
