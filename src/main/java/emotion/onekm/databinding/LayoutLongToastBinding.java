/*
 * Binds the long-toast layout: it inflates the layout or wraps an already inflated root, finds the
 * required text child, and exposes the root LinearLayout and that TextView as fields. Both inflate
 * overloads inflate the layout without attaching it, attach it only when asked, then hand off to
 * bind, which throws if the child is missing.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emotion.onekm.R;

public final class LayoutLongToastBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout customToastLayoutId;

    @NonNull
    public final TextView text;

    private LayoutLongToastBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout customToastLayoutId, @NonNull TextView text) {
        this.rootView = rootView;
        // This is the same object as rootView, because bind casts the one root view for both
        // arguments.
        this.customToastLayoutId = customToastLayoutId;
        this.text = text;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    @UiThread
    public static LayoutLongToastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @UiThread
    public static LayoutLongToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here applies the parent's layout params without adding the view; the add
        // happens next. Parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_long_toast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @UiThread
    public static LayoutLongToastBinding bind(@NonNull View rootView) {
        // The root itself must be a LinearLayout, or this cast throws ClassCastException.
        LinearLayout customToastLayoutId = (LinearLayout) rootView;
        String missingId;
        TextView text = ViewBindings.findChildViewById(rootView, R.id.text);
        if (text == null) {
            missingId = rootView.getResources().getResourceName(R.id.text);
        } else {
            return new LayoutLongToastBinding((LinearLayout) rootView, customToastLayoutId, text);
        }
        // Reached only when the text child is absent; the message carries that ID's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
