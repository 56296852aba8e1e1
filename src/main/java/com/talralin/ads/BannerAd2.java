/*
 * Hosts a mediated banner ad inside a FrameLayout and keeps reloading it on a timer. loadAd hands
 * an AdController2 the shared mAdEventListener. A successful result is checked and passed to
 * addCustomEventView, which swaps in the new view and calls setRefreshTime; startReloadTimer then
 * schedules a one-shot ReloadTask, which posts loadAd back to the main thread. Failures follow one
 * of two paths. Error 102 steps through the Constants.NETWORK_INTERVAL delays, and any other code
 * reuses the server interval. Scheduling stays gated by several flags: auto-refresh disabled or
 * paused, no ad shown yet, window detached, or the view paused by window visibility or screen
 * state. destroy, or detaching outside a RecyclerView, tears everything down.
 */
package com.talralin.ads;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.talralin.ads.common.AdConstants;
import com.talralin.ads.common.BCustomEventListener;
import com.talralin.ads.common.BannerCustomEvent;
import com.talralin.ads.common.CustomEvent;
import com.talralin.ads.common.MediationSettings;
import com.talralin.ads.common.NewsFeed;
import com.talralin.ads.mediation.MediationSDK;
import com.talralin.ads.mediation.common.Constants;
import com.talralin.ads.mediation.common.DataKeys;
import com.talralin.ads.mediation.controller.AdController2;
import com.talralin.ads.mediation.event.AdEventListener2;
import com.talralin.ads.mediation.pref.Preference;
import com.talralin.ads.mediation.util.ReportUtil;
import com.talralin.util.ADXLogUtil;

import java.util.Timer;
import java.util.TimerTask;

public class BannerAd2 extends FrameLayout {

    private static final String TAG = "BannerAd2";

    protected final Context mContext;

    /**
     * Passed to AdController2 and sent with every click and impression metric.
     */
    private String mInventoryType = "banner";
    private AdConstants.BANNER_AD_SIZE mBannerAdSize;
    private String mAdxUnitId;
    private BannerCustomEvent mCustomEvent;

    private AdController2 mAdController;
    /**
     * Receives every load result from AdController2. The click and impression callbacks passed in
     * loadAd do not report load outcomes.
     */
    private AdEventListener2 mAdEventListener = new AdEventListener2() {
        @Override
        public void onMediationLoaded(CustomEvent customEvent) {
            ADXLogUtil.d(TAG, mAdxUnitId + ":::onAdLoaded:::");
            if ( customEvent != null && customEvent.getMediationData() != null ) {
                MediationSettings settings = customEvent.getMediationData().getMediationSettings();
                if ( settings != null ) {
                    // Persisted per unit id so the next loadAd can use this interval even if that
                    // request fails before a new response arrives.
                    mResponseInterval = settings.getBannerRefreshInterval();
                    Preference.putLong(mContext, DataKeys.getKeyWithSlot("RESPONSE_INTERVAL", mAdxUnitId), mResponseInterval);
                }

                // The interval and the news feed are stored before the destroyed check, so a late
                // response after destroy still updates them but adds no view.
                mNewsFeed = customEvent.getMediationData().getNewsFeed();
            }

            if (mIsDestroyed) {
                return;
            }

            // A news banner needs a feed with a non-empty title and link. Otherwise 108 is
            // reported and no view is added. This path never reaches setRefreshTime, so it
            // schedules no reload of its own.
            if (mIsNewsBanner) {
                if (mNewsFeed == null) {
                    ADXLogUtil.d(TAG, "NewsFeed data is null!");
                    if (null != mBannerListener) {
                        mBannerListener.onAdError(108);
                    }
                    return;
                }

                if (TextUtils.isEmpty(mNewsFeed.getTitle()) || TextUtils.isEmpty(mNewsFeed.getLink())) {
                    ADXLogUtil.d(TAG, "NewsFeed title or link is null!");
                    if (null != mBannerListener) {
                        mBannerListener.onAdError(108);
                    }
                    return;
                }
            }

            mCustomEvent = (BannerCustomEvent) customEvent;
            // Swapping the view also reschedules the next reload, so the host listener hears
            // onAdLoaded only after the timer has been set.
            addCustomEventView(mCustomEvent);
            if (null != mBannerListener) {
                mBannerListener.onAdLoaded();
            }
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            ADXLogUtil.d(TAG, mAdxUnitId + ":::onAdError:::" + errorCode);
            // 102: network failure, retried with back-off intervals
            if (errorCode == 102) {
                networkError();
            } else {
                // Any other failure ends the network back-off series and waits the server
                // interval, clamped in setRefreshTime, before retrying.
                mNetworkErrorIdx = 0;
                setRefreshTime(mResponseInterval);
            }
            // Both failure branches schedule their retry before the host listener is told.
            if (null != mBannerListener) {
                mBannerListener.onAdError(errorCode);
            }
        }
    };

    /**
     * Holds the event whose view is currently shown. addCustomEventView destroys it once a newer
     * event replaces it, and release destroys it too.
     */
    protected BannerCustomEvent mNextAdContentView;

    /**
     * Stays false until the first ad view is added. Until then startReloadTimer returns at once,
     * so failures before any success schedule no retry.
     */
    protected boolean mIsAvailableNextAdRequest;
    protected boolean mIsNewsBanner;
    protected NewsFeed mNewsFeed;

    private boolean mIsDisableAutoRefresh;
    private BannerListener mBannerListener;
    private boolean mInRecyclerView;
    private boolean mIsInForeground;
    protected boolean mIsDestroyed;

    /**
     * Delay in milliseconds for the next one-shot reload. It is set either by the clamped server
     * interval or by a network back-off step.
     */
    private long mRefreshTime = 10000;
    /**
     * Index into Constants.NETWORK_INTERVAL. It advances once per consecutive 102 failure and
     * returns to 0 on success or on any other error.
     */
    protected int mNetworkErrorIdx;

    private BroadcastReceiver mScreenStateReceiver;

    private Timer mReloadTimer;
    private AdViewState mAdViewState;

    /**
     * Zero or a negative value turns auto-refresh off, because startReloadTimer schedules only
     * when this is non-zero and mRefreshTime is at least 10000.
     */
    protected long mResponseInterval;
    /**
     * Set on attach and cleared on detach. startReloadTimer will not schedule while it is false.
     */
    private boolean mIsAttachedToWindow;
    /**
     * Set by pauseAutoRefresh and cleared by resumeAutoRefresh. It is independent of the
     * visibility-driven mAdViewState.
     */
    private boolean mIsPauseAutoRefresh;

    public interface BannerListener {
        void onAdLoaded();
        void onAdError(int errorCode);
        void onAdClicked();
    }

    public interface AdLandingListener {
        void onAdClicked(String landingUrl);
    }

    /**
     * Tracks pauses from window visibility and screen state. resume restarts the timer only on a
     * PAUSE to RESUME change, so repeated resume calls do not stack reload tasks.
     */
    private enum AdViewState {
        PAUSE, RESUME;

        boolean isPause() {
            return this == PAUSE;
        }
    }

    public void setBannerListener(BannerListener bannerListener) {
        this.mBannerListener = bannerListener;
    }

    public void setInRecyclerView(boolean inRecyclerView) {
        this.mInRecyclerView = inRecyclerView;
    }

    /**
     * Nothing in this class clears this flag, so once set every later startReloadTimer call
     * returns early.
     */
    public void disableAutoRefresh() {
        this.mIsDisableAutoRefresh = true;
    }

    /**
     * Stops before starting so at most one reload task is pending. All other gates in
     * startReloadTimer still apply.
     */
    public void resumeAutoRefresh() {
        ADXLogUtil.d(TAG, "call resumeAutoRefresh()");
        mIsPauseAutoRefresh = false;
        stopReloadTimer();
        startReloadTimer();
    }

    public void pauseAutoRefresh() {
        ADXLogUtil.d(TAG, "call pauseAutoRefresh()");
        mIsPauseAutoRefresh = true;
        stopReloadTimer();
    }

    public BannerAd2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attributes are parsed before init so the unit id it logs is already known.
     */
    public BannerAd2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        parsingAttribute(attrs);
        init();
    }

    /**
     * Used from code: no attributes are parsed, so the transparent background and the edit-mode
     * placeholder are skipped.
     */
    public BannerAd2(Context context, String ADXUnitId, AdConstants.BANNER_AD_SIZE adSize) {
        super(context);
        mContext = context;
        mAdxUnitId = ADXUnitId;
        mBannerAdSize = adSize;
        init();
    }

    private void parsingAttribute(AttributeSet attrs) {
        setBackgroundColor(Color.TRANSPARENT);
        // In the layout editor a grey placeholder label is shown instead, and no attributes are
        // read.
        if ( isInEditMode() ) {
            setBackgroundColor(Color.parseColor("#EAEAEA"));
            TextView tv = new TextView(mContext);
            tv.setTextColor(Color.parseColor("#82D580"));
            tv.setTextSize(20);
            tv.setText("AD(X) Banner");
            tv.setGravity(Gravity.CENTER);
            tv.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT));
            this.addView(tv);
            return;
        }

        if ( attrs != null ) {
            try {
                int unitIdResId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "ADX_UNIT_ID", 0);
                if ( unitIdResId != 0 ) {
                    mAdxUnitId = getContext().getResources().getString(unitIdResId);
                } else {
                    mAdxUnitId =  attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "ADX_UNIT_ID");
                }

                String adSize = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "BANNER_AD_SIZE");
                if ( TextUtils.isEmpty(mAdxUnitId) ) mAdxUnitId =  attrs.getAttributeValue(null, "ADX_UNIT_ID");
                if ( TextUtils.isEmpty(adSize) ) adSize =  attrs.getAttributeValue(null, "BANNER_AD_SIZE");

                if ( !TextUtils.isEmpty(adSize) ) {
                    // Either a numeric code or the enum name is accepted, so "3" and
                    // "AD_SIZE_320x100" both give 320x100. An unknown value leaves mBannerAdSize
                    // unchanged.
                    switch (adSize) {
                        case "1":
                        case "AD_SIZE_320x50":
                            mBannerAdSize = AdConstants.BANNER_AD_SIZE.AD_SIZE_320x50;
                            break;
                        case "2":
                        case "AD_SIZE_728x90":
                            mBannerAdSize = AdConstants.BANNER_AD_SIZE.AD_SIZE_728x90;
                            break;
                        case "3":
                        case "AD_SIZE_320x100":
                            mBannerAdSize = AdConstants.BANNER_AD_SIZE.AD_SIZE_320x100;
                            break;
                        case "4":
                        case "AD_SIZE_300x250":
                            mBannerAdSize = AdConstants.BANNER_AD_SIZE.AD_SIZE_300x250;
                            break;
                        default:
                            break;
                    }
                }
            } catch (Exception e) {
                ADXLogUtil.e(TAG, e);
            }
        }
    }

    /**
     * Resets back-off, the first-ad gate and the pause state. In edit mode nothing is set, so
     * mAdViewState stays null there.
     */
    private void init() {
        ADXLogUtil.d(TAG, mAdxUnitId + ":::init");
        if ( isInEditMode() ) return;

        mNetworkErrorIdx = 0;
        mIsAvailableNextAdRequest = false;
        mAdViewState = AdViewState.RESUME;
    }

    private void removeEventListener() {
        mAdEventListener = null;
    }

    public void loadAd() {
        ADXLogUtil.d(TAG, mAdxUnitId + ":::loadAd:::");
        // After destroy, calls from a pending ReloadTask or from the host do nothing.
        if ( mIsDestroyed ) return;

        if ( !TextUtils.isEmpty(mAdxUnitId) ) {
            // Reloads the interval saved by an earlier response, with 0 (refresh off) when none
            // was saved.
            mResponseInterval = Preference.getLongValue(mContext, DataKeys.getKeyWithSlot("RESPONSE_INTERVAL", mAdxUnitId), 0);
        }

        // Created once and reused across reloads. release destroys it and clears the field.
        if ( mAdController == null ) {
            mAdController = new AdController2(mContext, mInventoryType, mAdEventListener);
        }

        mAdController.setBannerAdSize(mBannerAdSize);
        mAdController.setSlotID(mAdxUnitId);

        // Only click and impression are meant to arrive here. Load outcomes come through
        // mAdEventListener.
        mAdController.loadAd(new BCustomEventListener() {
            @Override
            public void onAdLoaded() {
                ADXLogUtil.d(TAG, "Something wrong. onAdLoaded callback should to not firing");
            }

            @Override
            public void onAdError() {
                ADXLogUtil.d(TAG, "Something wrong. onAdError callback should to not firing");
            }

            @Override
            public void onAdClicked() {
                ADXLogUtil.d(TAG, mAdxUnitId + ":::onAdClicked:::");
                // When the banner event wraps an inner event, metrics are reported with the inner
                // event's mediation data.
                if ( mCustomEvent.getCustomEvent() != null ) {
                    ReportUtil.sendMetric(mCustomEvent.getCustomEvent().getMediationData(), mInventoryType, "click");
                } else {
                    ReportUtil.sendMetric(mCustomEvent.getMediationData(), mInventoryType, "click");
                }

                if ( mBannerListener != null ) {
                    mBannerListener.onAdClicked();
                }
            }

            @Override
            public void onAdImpression() {
                ADXLogUtil.d(TAG, mAdxUnitId + ":::onAdImpression:::");
                if ( mCustomEvent.getCustomEvent() != null ) {
                    ReportUtil.sendMetric(mCustomEvent.getCustomEvent().getMediationData(), mInventoryType, "impression");
                } else {
                    ReportUtil.sendMetric(mCustomEvent.getMediationData(), mInventoryType, "impression");
                }
            }
        });
    }

    /**
     * Stops any pending reload. A later resume restarts it only while the state is PAUSE.
     */
    private void pause() {
        if (MediationSDK.getInstance().getConfiguration().isSdkLog()) {
            ADXLogUtil.d(TAG, mAdxUnitId + ":::pause");
        }

        mAdViewState = AdViewState.PAUSE;
        stopReloadTimer();
    }

    private void resume() {
        if (MediationSDK.getInstance().getConfiguration().isSdkLog()) {
            ADXLogUtil.d(TAG, mAdxUnitId + ":::resume");
        }

        if ( mAdViewState.isPause() ) {
            mAdViewState = AdViewState.RESUME;
            stopReloadTimer();
            startReloadTimer();
        }
    }

    /**
     * The order is: clear child views, stop the timer through pause, destroy the shown event and
     * the controller, then drop the listener reference.
     */
    private void release() {
        removeAllViews();
        pause();
        destroyCustomEvent(mNextAdContentView);

        mNextAdContentView = null;

        if ( mAdController != null ) {
            mAdController.destroy();
            mAdController = null;
        }

        removeEventListener();
    }

    public void destroy() {
        // Set first so loadAd and a late onMediationLoaded both bail out even if release throws
        // part way.
        mIsDestroyed = true;

        ADXLogUtil.d(TAG, mAdxUnitId + ":::destroy");
        try {
            release();
        } catch (Exception e) {
            ADXLogUtil.e(TAG, e);
        }
    }


    @Override protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ADXLogUtil.d(TAG, mAdxUnitId + ":::onAttachedToWindow");
        mIsAttachedToWindow = true;
        // The screen-state receiver lives only while the view is attached to a window.
        registerBroadcastReceiver();
    }

    @Override protected void onDetachedFromWindow() {
        ADXLogUtil.d(TAG, mAdxUnitId + ":::onDetachedFromWindow");
        mIsAttachedToWindow = false;
        unregisterBroadcastReceiver();

        // Inside a RecyclerView a detached view keeps its ad so it can show again when reattached;
        // only the receiver is removed.
        if ( !mInRecyclerView ) {
            try {
                release();
            } catch (Exception e) {
                ADXLogUtil.e(TAG, e);
            }
        }

        super.onDetachedFromWindow();
    }

    /**
     * ReloadTask runs on the Timer's background thread, so loadAd and the view changes it triggers
     * are posted to the main looper.
     */
    private void loadNextAd() {
        if (MediationSDK.getInstance().getConfiguration().isSdkLog()) {
            ADXLogUtil.d(TAG, "Preparing to load next ads.");
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override public void run() {
                loadAd();
            }
        });
    }

    class ReloadTask extends TimerTask {
        @Override public void run() {
            if (BannerAd2.this != null) {
                loadNextAd();
            }
        }
    }

    /**
     * Every call cancels the old timer, then schedules with the next back-off delay. That delay
     * goes straight into mRefreshTime without the clamp in setRefreshTime.
     */
    private void networkError() {
        if (MediationSDK.getInstance().getConfiguration().isSdkLog()) {
            ADXLogUtil.d(TAG, "networkError");
        }
        stopReloadTimer();

        // Out-of-range indexes wrap to 0, so the delays cycle. With three entries, failures use
        // indexes 0, 1, 2, and the fourth failure starts again at 0.
        if ( mNetworkErrorIdx < 0 || mNetworkErrorIdx > Constants.NETWORK_INTERVAL.length-1 ) {
            mNetworkErrorIdx = 0;
        }

        if (MediationSDK.getInstance().getConfiguration().isSdkLog()) {
            ADXLogUtil.d(TAG, "NetworkErrorIdx : " + mNetworkErrorIdx);
        }

        long currErrTime = Constants.NETWORK_INTERVAL[mNetworkErrorIdx];
        mNetworkErrorIdx++;

        ADXLogUtil.d(TAG, "networkError setRefreshTime : " + currErrTime);
        mRefreshTime = currErrTime;
        // Even here the reload runs only if mResponseInterval is non-zero and the chosen delay is
        // at least 10000 ms.
        startReloadTimer();
    }

    private void setRefreshTime(long time) {
        // Clamps positive values to 10 seconds through 5 minutes. For example, 3000 becomes 10000
        // and 600000 becomes 300000. Zero or negative values pass through, and startReloadTimer
        // then treats them as refresh off.
        if ( time > 0 && time < 10*1000 ) {
            mRefreshTime = 10*1000;
        } else if ( time > 5*60*1000 ) {
            mRefreshTime = 5*60*1000;
        } else {
            mRefreshTime = time;
        }

        if (MediationSDK.getInstance().getConfiguration().isSdkLog()) {
            ADXLogUtil.d(TAG, "setRefreshTime : " + time + " -> " + mRefreshTime);
        }

        // Both branches cancel the old timer; only a view that is not paused gets a new reload
        // scheduled.
        if ( mAdViewState.isPause() ) {
            stopReloadTimer();
        } else {
            stopReloadTimer();
            startReloadTimer();
        }
    }

    private void startReloadTimer() {
        ADXLogUtil.d(TAG, "mIsDisableAutoRefresh : " + mIsDisableAutoRefresh + ", mIsPauseAutoRefresh : " + mIsPauseAutoRefresh + ", mIsAvailableNextAdRequest : " + mIsAvailableNextAdRequest);
        // Gates, in order: permanently disabled, paused by the host, or no ad shown yet.
        if ( mIsDisableAutoRefresh || mIsPauseAutoRefresh || !mIsAvailableNextAdRequest ) return;

        if (MediationSDK.getInstance().getConfiguration().isSdkLog()) {
            ADXLogUtil.d(TAG, "startReloadTimer (mResponseInterval : " + mResponseInterval + ", mRefreshTime : " + mRefreshTime + ")");
        }

        if ( mResponseInterval != 0 && mRefreshTime >= 10*1000 ) {
            if ( !mIsAttachedToWindow ) {
                if (MediationSDK.getInstance().getConfiguration().isSdkLog()) {
                    ADXLogUtil.d(TAG, "AdView not yet attached to window.");
                }
                return;
            }

            // stopReloadTimer nulls the Timer after cancelling it, because a cancelled
            // java.util.Timer rejects further schedule calls; a fresh one is made here.
            if ( mReloadTimer == null ) mReloadTimer = new Timer();
            ReloadTask task = new ReloadTask();
            // A one-shot delay. The next reload is scheduled again from the next load result, not
            // by this task.
            mReloadTimer.schedule(task, mRefreshTime);
        } else {
            if (MediationSDK.getInstance().getConfiguration().isSdkLog()) {
                ADXLogUtil.d(TAG, "AdView refresh is disable.");
            }
        }
    }

    private void stopReloadTimer() {
        if (MediationSDK.getInstance().getConfiguration().isSdkLog()) {
            ADXLogUtil.d(TAG, "stopReloadTimer");
        }
        if ( mReloadTimer == null ) return;
        mReloadTimer.cancel();
        mReloadTimer = null;
    }

    @Override protected void onWindowVisibilityChanged(int visibility) {
        // Tracks visibility so the screen-state receiver only pauses or resumes a view that is
        // actually visible.
        if ( visibility == View.VISIBLE ) {
            mIsInForeground = true;
            resume();
        } else {
            mIsInForeground = false;
            pause();
        }

        if (MediationSDK.getInstance().getConfiguration().isSdkLog()) {
            ADXLogUtil.d(TAG, "AdView onWindowVisibilityChanged(" + visibility + "): " + (visibility == View.VISIBLE ? "VISIBLE" : "INVISIBLE"));
        }
    }

    private boolean isDeviceInteractive() {
        boolean isInteractive = true;
        try {
            PowerManager powerManager = (PowerManager)mContext.getSystemService(Context.POWER_SERVICE);
            isInteractive = powerManager.isInteractive();
        } catch (Exception e) {
            if (MediationSDK.getInstance().getConfiguration().isSdkLog()) {
                ADXLogUtil.e(TAG, e);
            }
        }
        return isInteractive;
    }

    /**
     * Screen off pauses the view. Screen on and user present both resume it, and a second resume
     * is harmless because resume checks for PAUSE first.
     */
    private void registerBroadcastReceiver() {
        try {
            mScreenStateReceiver = new BroadcastReceiver() {
                @Override public void onReceive(Context context, Intent intent) {
                    if ( intent.getAction().equals(Intent.ACTION_SCREEN_OFF) ) {
                        if (MediationSDK.getInstance().getConfiguration().isSdkLog()) {
                            ADXLogUtil.d(TAG, "Intent.ACTION_SCREEN_OFF : " + mIsInForeground);
                        }
                        if ( mIsInForeground ) {
                            pause();
                        }
                    } else if ( intent.getAction().equals(Intent.ACTION_SCREEN_ON) ) {
                        if (MediationSDK.getInstance().getConfiguration().isSdkLog()) {
                            ADXLogUtil.d(TAG, "Intent.ACTION_SCREEN_ON : " + mIsInForeground);
                        }
                        if ( mIsInForeground ) {
                            resume();
                        }
                    } else if ( intent.getAction().equals(Intent.ACTION_USER_PRESENT) ) {
                        if (MediationSDK.getInstance().getConfiguration().isSdkLog()) {
                            ADXLogUtil.d(TAG, "Intent.ACTION_USER_PRESENT : " + mIsInForeground);
                        }
                        if ( mIsInForeground ) {
                            resume();
                        }
                    }
                }
            };

            final IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            filter.addAction(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_USER_PRESENT);

            // Registered with the stored context, so unregisterBroadcastReceiver must use that
            // same context.
            mContext.registerReceiver(mScreenStateReceiver, filter);
        } catch (Exception e) {
            if (MediationSDK.getInstance().getConfiguration().isSdkLog()) {
                ADXLogUtil.e(TAG, e);
            }
        }
    }

    private void unregisterBroadcastReceiver() {
        try {
            // An exception here, such as unregistering a receiver that was never registered, is
            // logged only when SDK logging is on, and detach continues.
            mContext.unregisterReceiver(mScreenStateReceiver);
        } catch (Exception e) {
            if (MediationSDK.getInstance().getConfiguration().isSdkLog()) {
                ADXLogUtil.e(TAG, e);
            }
        }
    }

    protected void addCustomEventView(BannerCustomEvent customEvent) {
        try {
            // The new view is added before the old one is removed, so the container is never empty
            // during the swap.
            this.addView(customEvent.getAdView());
            BannerCustomEvent prevAdView = mNextAdContentView;
            if ( prevAdView != null) {
                prevAdView.setVisibility(View.GONE);
                this.removeView(prevAdView.getAdView());
                destroyCustomEvent(prevAdView);
            }

            mNextAdContentView = customEvent;
            if ( mNextAdContentView != null ) {
                mNextAdContentView.setVisibility(View.VISIBLE);
                mNextAdContentView.impression();
            }

            // Opens the gate in startReloadTimer, so from now on failures also schedule retries.
            mIsAvailableNextAdRequest = true;

            mNetworkErrorIdx = 0;
            // A successful load ends any network back-off and schedules the next refresh from the
            // latest server interval.
            setRefreshTime(mResponseInterval);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inside an Activity the destroy is posted to its UI thread; with any other context it runs at
     * once on the calling thread. A null event is skipped.
     */
    protected void destroyCustomEvent(final BannerCustomEvent customEvent) {
        try {
            if ( mContext instanceof Activity) {
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override public void run() {
                        try {
                            if ( customEvent != null ) customEvent.destroy();
                        } catch (Exception e) {
                            ADXLogUtil.e(TAG, e);
                        }
                    }
                });
            } else {
                if ( customEvent != null ) customEvent.destroy();
            }
        } catch ( Exception e ) {
            ADXLogUtil.e(TAG, e);
        }
    }
}
