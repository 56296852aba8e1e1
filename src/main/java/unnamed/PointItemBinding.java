package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The binding of one point pack of the buy point sheet (point_item); only its root is kept. */
public final class PointItemBinding implements ViewBinding {
    public final ConstraintLayout root;

    private PointItemBinding(ConstraintLayout root) {
        this.root = root;
    }

    /** rootView must be the pack's ConstraintLayout. */
    public static PointItemBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new PointItemBinding((ConstraintLayout) rootView);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
