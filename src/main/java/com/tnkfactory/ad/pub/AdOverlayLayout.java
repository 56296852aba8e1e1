package com.tnkfactory.ad.pub;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A layout over a video ad whose children are found by tag and shown or hidden in turn.
 */
public class AdOverlayLayout extends FrameLayout {

    public AdOverlayLayout(Context context) {
        super(context);
    }

    public AdOverlayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the child tagged tag when it is hidden, hides it when it is shown. */
    public void toggleView(String tag) {
        View view = findViewWithTag(tag);
        if (view != null) {
            view.setVisibility(view.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }
}
