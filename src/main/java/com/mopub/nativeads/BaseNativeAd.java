package com.mopub.nativeads;

import android.view.View;

/**
 * A native ad loaded by a network adapter: bound to a view with prepare, unbound with clear.
 */
public abstract class BaseNativeAd {
    public abstract void prepare(View view);

    public abstract void clear(View view);

    public abstract void destroy();
}
