/*
 * Binds the single content ImageView of the item_main_notice layout, whose root is a FrameLayout.
 * The inflate overloads create the layout and pass it to bind, which returns the binding or throws
 * when content_imageview is not found.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emotion.onekm.R;

public final class ItemMainNoticeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView contentImageview;

    /**
     * Private, so instances come only from bind after content_imageview has been found.
     */
    private ItemMainNoticeBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView contentImageview) {
        this.rootView = rootView;
        this.contentImageview = contentImageview;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMainNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMainNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and attached by addView below. attachToParent true with a
        // null parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.item_main_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMainNoticeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This is the only lookup, so the error below can only name content_imageview.
            id = R.id.content_imageview;
            ImageView contentImageview = ViewBindings.findChildViewById(rootView, id);
            if (contentImageview == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a FrameLayout, for example when bind
            // gets a view from another layout.
            return new ItemMainNoticeBinding((FrameLayout) rootView, contentImageview);
        }
        // Resolves the failed id to its resource name so the message shows the layout id, not a
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
