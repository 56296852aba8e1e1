package com.talralin.ads.nativeads;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talralin.ads.ADXSdk;
import com.talralin.ads.nativeads.position.NativeAdPosition;
import com.talralin.ads.nativeads.renderer.AdRendererRegistry;
import com.talralin.ads.nativeads.renderer.AdxAdRenderer;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Native ads by ad key: loads them (with the context ADXSdk was started with), keeps the last
 * loaded ad of each key and tells the listeners; also makes the list adapters that mix ads into a
 * RecyclerView.
 */
public final class AdxNativeAdFactory {

    public interface NativeAdListener {
        void onSuccess(String adKey, NativeAd nativeAd);

        void onFailure(String adKey);
    }

    private static final AdRendererRegistry sRendererRegistry = new AdRendererRegistry();
    private static final HashMap<String, NativeAd> sNativeAds = new HashMap<>();
    private static final HashMap<String, AdxNativeAd2> sLoaders = new HashMap<>();
    private static final ArrayList<NativeAdListener> sListeners = new ArrayList<>();

    private AdxNativeAdFactory() {
    }

    public static void addListener(NativeAdListener listener) {
        if (listener != null && !sListeners.contains(listener)) {
            sListeners.add(listener);
        }
    }

    public static void removeListener(NativeAdListener listener) {
        sListeners.remove(listener);
    }

    /** Loads an ad for adKey unless one is loaded or loading. */
    public static void preloadAd(String adKey) {
        NativeAd ad = sNativeAds.get(adKey);
        if ((ad == null || ad.isDestroyed()) && !sLoaders.containsKey(adKey)) {
            loadAd(adKey);
        }
    }

    /** Loads an ad for adKey; the listeners hear of the result. Without ADXSdk started it fails. */
    public static void loadAd(String adKey) {
        Context context = ADXSdk.getInstance().getContext();
        if (context == null) {
            notifyFailure(adKey);
            return;
        }
        AdxNativeAd2 previous = sLoaders.remove(adKey);
        if (previous != null) {
            previous.destroy();
        }
        AdxNativeAd2 loader = new AdxNativeAd2(context, adKey, sRendererRegistry, new AdxNativeAd2.NativeNetworkListener() {
            @Override
            public void onNativeLoad(NativeAd nativeAd) {
                sLoaders.remove(adKey);
                sNativeAds.put(adKey, nativeAd);
                for (NativeAdListener listener : new ArrayList<>(sListeners)) {
                    listener.onSuccess(adKey, nativeAd);
                }
            }

            @Override
            public void onNativeFail() {
                sLoaders.remove(adKey);
                notifyFailure(adKey);
            }
        });
        sLoaders.put(adKey, loader);
        loader.loadAd();
    }

    private static void notifyFailure(String adKey) {
        for (NativeAdListener listener : new ArrayList<>(sListeners)) {
            listener.onFailure(adKey);
        }
    }

    /** The last ad loaded for adKey and not destroyed, or null. */
    public static NativeAd getNativeAd(String adKey) {
        NativeAd ad = sNativeAds.get(adKey);
        return ad == null || ad.isDestroyed() ? null : ad;
    }

    /**
     * A view of the ad loaded for adKey, drawn by renderer or, when it is null, by the ad's own
     * renderer; null when no ad is loaded.
     */
    public static View getNativeAdView(Context context, String adKey, ViewGroup parent, AdxAdRenderer renderer) {
        NativeAd ad = getNativeAd(adKey);
        if (ad == null) {
            return null;
        }
        if (renderer == null || !renderer.supports(ad.getBaseNativeAd())) {
            return ad.createAdView(context, parent);
        }
        View view = renderer.createAdView(context, parent);
        renderer.renderAdView(view, ad.getBaseNativeAd());
        return view;
    }

    /** The ad unit is named again in the adapter's loadAds call. */
    public static AdxRecyclerAdapter getAdxRecyclerAdapter(Activity activity, RecyclerView.Adapter adapter, String adUnitId, NativeAdPosition.ClientPosition position) {
        return new AdxRecyclerAdapter(activity, adapter, position, sRendererRegistry);
    }
}
