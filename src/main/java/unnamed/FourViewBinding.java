/*
 * Holds the views of one page as a ViewBinding: the constructor stores a LinearLayout root and
 * four child views in final fields, without checks, and getRoot returns that root still typed as
 * LinearLayout rather than plain View.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * The first e-mail verification page: cancel, e-mail field, next and the wait-time text.
 */
public final class FourViewBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    public final View fourthView;

    public FourViewBinding(LinearLayout rootView, View firstView, View secondView, View thirdView, View fourthView) {
        this.rootView = rootView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
