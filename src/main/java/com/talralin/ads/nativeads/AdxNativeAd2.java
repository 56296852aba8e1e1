/*
 * Loads a native ad for one ad unit through an AdController2 and passes the result to a
 * caller-supplied NativeNetworkListener. loadAd creates the controller on first use and hands it
 * the inner AdEventListener2. When a load succeeds, onMediationLoaded looks up a renderer for the
 * loaded BaseNativeAd in the registry and wraps the ad and renderer in a NativeAd. The context is
 * held weakly; once it has been collected, or destroy() has been called, the controller and ad are
 * released and late results are discarded. Renderers need to be registered before the result
 * arrives, because an ad with no matching renderer is reported as no fill.
 */
package com.talralin.ads.nativeads;

import android.content.Context;

import com.talralin.ads.common.CustomEvent;
import com.talralin.ads.common.MediationData;
import com.talralin.ads.mediation.controller.AdController2;
import com.talralin.ads.mediation.event.AdEventListener2;
import com.talralin.ads.mediation.util.ReportUtil;
import com.talralin.ads.nativeads.adapter.NativeCustomEvent;
import com.talralin.ads.nativeads.adapter.NativeCustomEventAdapter;
import com.talralin.ads.nativeads.renderer.AdRendererRegistry;
import com.talralin.ads.nativeads.renderer.AdxAdRenderer;
import com.talralin.util.ADXLogUtil;

import java.lang.ref.WeakReference;

public class AdxNativeAd2 {

    private AdController2 mAdController;
    private NativeAd mNativeAd;

    /**
     * Passed to AdController2 as the inventory type when the controller is first created.
     */
    private String mInventoryType = "native";

    private static final String TAG = AdxNativeAd2.class.getSimpleName();

    /**
     * Held weakly so this object does not keep the context alive; getContextOrDestroy() treats a
     * cleared reference as the signal to destroy.
     */
    private final WeakReference<Context> mContext;
    private final String mAdUnitId;

    private NativeNetworkListener mNativeNetworkListener;


    /**
     * Set at the start of destroy() and never reset, so mediation callbacks that arrive later can
     * detect the teardown.
     */
    private boolean mIsDestroyed;
    private NativeCustomEventAdapter mNativeAdapter;
    AdRendererRegistry mAdRendererRegistry;

    /**
     * The registry is kept by reference, so renderers added through registerAdRenderer go into the
     * registry the caller passed in.
     */
    public AdxNativeAd2(Context context, String adUnitId, AdRendererRegistry adRendererRegistry, NativeNetworkListener nativeNetworkListener) {
        mContext = new WeakReference<>(context);
        mAdUnitId = adUnitId;
        mNativeNetworkListener = nativeNetworkListener;
        mAdRendererRegistry = adRendererRegistry;
    }

    public AdxNativeAd2(Context context, String adUnitId, NativeNetworkListener nativeNetworkListener) {
        this(context, adUnitId, new AdRendererRegistry(), nativeNetworkListener);
    }

    /**
     * A null renderer is logged and ignored rather than added to the registry.
     */
    public void registerAdRenderer(AdxAdRenderer adRenderer) {
        if (adRenderer == null) {
            ADXLogUtil.d(TAG, "Can't register a null adRenderer");
            return;
        }
        mAdRendererRegistry.registerAdRenderer(adRenderer);
    }

    /**
     * The flag is set first so that a callback arriving during teardown releases its ad. The
     * listener is then replaced, so a load that finishes later destroys its ad instead of handing
     * it to the caller. Exceptions are logged, not thrown.
     */
    public void destroy() {
        try {
            mIsDestroyed = true;
            mContext.clear();
            if (mAdController != null) {
                mAdController.destroy();
                mAdController = null;
            }
            if (mNativeAd != null) {
                mNativeAd.destroy();
                mNativeAd = null;
            }
            mNativeNetworkListener = EMPTY_NETWORK_LISTENER;
            if (mNativeAdapter != null) {
                mNativeAdapter.stopLoading();
                mNativeAdapter = null;
            }
        } catch (Exception e) {
            ADXLogUtil.e(TAG, e);
        }
    }

    /**
     * Returns without loading if the context is gone, which also destroys this object. The
     * controller is created once and reused, while the slot id is set again before every load.
     */
    public void loadAd() {
        Context context = getContextOrDestroy();
        if (context == null) {
            return;
        }
        if (mAdController == null) {
            mAdController = new AdController2(context, mInventoryType, mAdEventListener);
        }
        mAdController.setSlotID(mAdUnitId);
        mAdController.loadAd(null);
    }

    // Installed after destroy(): any ad that still arrives is released immediately.
    static final NativeNetworkListener EMPTY_NETWORK_LISTENER = new NativeNetworkListener() {
        @Override
        public void onNativeLoad(NativeAd nativeAd) {
            try {
                nativeAd.destroy();
            } catch (Exception e) {
                ADXLogUtil.e(TAG, e);
            }
        }

        // After destroy() there is nobody to tell about a failure, so this does nothing.
        @Override
        public void onNativeFail() {

        }
    };

    /**
     * Handed to AdController2 in loadAd. Both callbacks report to whichever NativeNetworkListener
     * is current, and after destroy() that is EMPTY_NETWORK_LISTENER.
     */
    private AdEventListener2 mAdEventListener = new AdEventListener2() {
        @Override
        public void onMediationLoaded(CustomEvent customEvent) {
            ADXLogUtil.d(TAG, mAdUnitId + ":::onAdLoaded:::");

            // Set first in destroy(), so a mediation result arriving after destroy has its network
            // ad released before any context or renderer lookup.
            if (mIsDestroyed) {
                try {
                    ((NativeCustomEvent) customEvent).getBaseNativeAd().destroy();
                } catch (Exception e) {
                    ADXLogUtil.e(TAG, e);
                }
                return;
            }

            // The cast assumes the native inventory result is a NativeCustomEvent; any other type
            // throws ClassCastException here.
            BaseNativeAd baseNativeAd = ((NativeCustomEvent) customEvent).getBaseNativeAd();
            MediationData mediationData = customEvent.getMediationData();
            // If the context has been collected, this call runs destroy(), which swaps in
            // EMPTY_NETWORK_LISTENER, so the onNativeFail call below does nothing.
            Context context = getContextOrDestroy();

            AdxAdRenderer adRenderer = mAdRendererRegistry.getRendererForAd(baseNativeAd);

            ADXLogUtil.d(TAG, "onNativeAdLoaded - context : " + context + ", renderer : " + adRenderer);
            // Without a context or a matching renderer the ad cannot be shown, so it is counted as
            // no fill, released and reported as a failure.
            if (context == null || adRenderer == null) {
                ReportUtil.sendMetric(mediationData, "native", "nofill");

                try {
                    baseNativeAd.destroy();
                } catch (Exception e) {
                    ADXLogUtil.e(TAG, e);
                }

                if (mNativeNetworkListener != null) {
                    mNativeNetworkListener.onNativeFail();
                }
                return;
            }

            // Kept in mNativeAd so that destroy() can release it later.
            mNativeAd = new NativeAd(mAdUnitId, baseNativeAd, adRenderer, mediationData);

            if (mNativeNetworkListener != null) {
                mNativeNetworkListener.onNativeLoad(mNativeAd);
            }
        }

        @Override
        public void onAdFailedToLoad(int i) {
            // The error code is only logged; the listener receives a failure without a code.
            ADXLogUtil.d(TAG, mAdUnitId + ":::onAdError:::" + i);

            if (mNativeNetworkListener != null) {
                mNativeNetworkListener.onNativeFail();
            }
        }
    };

    /**
     * onNativeLoad receives a ready NativeAd; onNativeFail covers both load errors and ads that
     * could not be rendered.
     */
    public interface NativeNetworkListener {
        void onNativeLoad(NativeAd nativeAd);

        void onNativeFail();
    }

    /**
     * Returns null when the weak reference has been cleared, and in that case calls destroy()
     * first so that no further work proceeds.
     */
    Context getContextOrDestroy() {
        final Context context = mContext.get();
        if (context == null) {
            destroy();
        }
        return context;
    }
}
