/*
 * Gives typed access to the three views of the item_cost_photo layout, whose root is a
 * RelativeLayout. The inflate overloads create the layout and pass it to bind, and bind also
 * accepts a view that was inflated elsewhere. bind looks up the cost text, the position icon and
 * the user text by id, and it fails on the first one that is absent.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emotion.onekm.R;

public final class ItemCostPhotoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView itemCost;

    @NonNull
    public final ImageView itemCostPositionIcon;

    @NonNull
    public final TextView itemCostUser;

    /**
     * Private, so instances come only from bind once all three lookups have succeeded.
     */
    private ItemCostPhotoBinding(@NonNull RelativeLayout rootView, @NonNull TextView itemCost,
            @NonNull ImageView itemCostPositionIcon, @NonNull TextView itemCostUser) {
        this.rootView = rootView;
        this.itemCost = itemCost;
        this.itemCostPositionIcon = itemCostPositionIcon;
        this.itemCostUser = itemCostUser;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCostPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCostPhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here, and the view is attached by the addView
        // call. That call needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_cost_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCostPhotoBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so when the code breaks out of this block, id holds
        // the view that was not found.
        missingId: {
            id = R.id.item_cost;
            TextView itemCost = ViewBindings.findChildViewById(rootView, id);
            if (itemCost == null) {
                break missingId;
            }

            id = R.id.item_cost_position_icon;
            ImageView itemCostPositionIcon = ViewBindings.findChildViewById(rootView, id);
            if (itemCostPositionIcon == null) {
                break missingId;
            }

            id = R.id.item_cost_user;
            TextView itemCostUser = ViewBindings.findChildViewById(rootView, id);
            if (itemCostUser == null) {
                break missingId;
            }

            // Throws ClassCastException if the root view passed in is not a RelativeLayout.
            return new ItemCostPhotoBinding((RelativeLayout) rootView, itemCost, itemCostPositionIcon, itemCostUser);
        }
        // Example: if item_cost is found and item_cost_position_icon is missing, id stops at the
        // icon's id, item_cost_user is never looked up, and the exception names the icon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
