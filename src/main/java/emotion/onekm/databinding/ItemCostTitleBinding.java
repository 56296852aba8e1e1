/*
 * Binds the single title TextView of the item_cost_title layout, whose root is a LinearLayout. The
 * inflate overloads create the layout and pass it to bind, which either returns the binding or
 * throws if the title is missing.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emotion.onekm.R;

public final class ItemCostTitleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView itemTitle;

    private ItemCostTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView itemTitle) {
        this.rootView = rootView;
        this.itemTitle = itemTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCostTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCostTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that addView can do the attaching. A null parent together
        // with attachToParent true makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.item_cost_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCostTitleBinding bind(@NonNull View rootView) {
        int id;
        // There is only one lookup, so the only id the error below can report is item_title.
        missingId: {
            id = R.id.item_title;
            TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
            if (itemTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new ItemCostTitleBinding((LinearLayout) rootView, itemTitle);
        }
        // Turns the numeric id into its resource name so the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
