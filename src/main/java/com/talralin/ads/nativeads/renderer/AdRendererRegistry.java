package com.talralin.ads.nativeads.renderer;

import com.talralin.ads.nativeads.BaseNativeAd;

import java.util.ArrayList;

/**
 * The registered renderers; a loaded ad is drawn by the first one that supports it.
 */
public class AdRendererRegistry {
    private final ArrayList<AdxAdRenderer> mRenderers = new ArrayList<>();

    public void registerAdRenderer(AdxAdRenderer renderer) {
        mRenderers.add(renderer);
    }

    public AdxAdRenderer getRendererForAd(BaseNativeAd ad) {
        for (AdxAdRenderer renderer : mRenderers) {
            if (renderer.supports(ad)) {
                return renderer;
            }
        }
        return null;
    }
}
