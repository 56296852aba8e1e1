// Stand-in for com.wnafee.vector.compat.ResourcesCompat (vector-compat library, not served by the
// registry): the platform loads vector drawables itself, so this hands the id to the context.
package com.wnafee.vector.compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class ResourcesCompat {
    private ResourcesCompat() {
    }

    public static Drawable getDrawable(Context context, int resId) {
        return context.getDrawable(resId);
    }
}
