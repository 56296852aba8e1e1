/*
 * Binds one row of the item_my_club_list layout, whose root is a RippleView from the com.andexert
 * library. The inflate overloads create the layout and pass it to bind, which also accepts a view
 * inflated elsewhere. bind takes the root itself as cellLayout, then looks up four descendant
 * views by id and stops at the first one it cannot find. Only a complete set reaches the private
 * constructor.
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

import com.andexert.library.RippleView;

import emotion.onekm.R;

public final class ItemMyClubListBinding implements ViewBinding {
    @NonNull
    private final RippleView rootView;

    /**
     * Filled from the root, not by an id lookup, so it always matches getRoot.
     */
    @NonNull
    public final RippleView cellLayout;

    /**
     * Declared as a plain View, so any view type with this id in the layout satisfies the lookup.
     */
    @NonNull
    public final View checkView;

    @NonNull
    public final TextView nameTextView;

    @NonNull
    public final RelativeLayout photoLayout;

    @NonNull
    public final ImageView thumbnailImageView;

    /**
     * Private, so instances come only from bind with every view already checked.
     */
    private ItemMyClubListBinding(@NonNull RippleView rootView, @NonNull RippleView cellLayout,
            @NonNull View checkView, @NonNull TextView nameTextView,
            @NonNull RelativeLayout photoLayout, @NonNull ImageView thumbnailImageView) {
        this.rootView = rootView;
        this.cellLayout = cellLayout;
        this.checkView = checkView;
        this.nameTextView = nameTextView;
        this.photoLayout = photoLayout;
        this.thumbnailImageView = thumbnailImageView;
    }

    @Override
    @NonNull
    public RippleView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMyClubListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyClubListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, and addView attaches when asked. A null parent with
        // attachToParent true makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.item_my_club_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyClubListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root is cast first, before any lookup. A root that is not a RippleView throws
            // ClassCastException at once instead of reporting a missing id.
            RippleView cellLayout = (RippleView) rootView;

            // From here on, id is set before each lookup, so breaking out of the block leaves the
            // failed id in place for the error path.
            id = R.id.checkView;
            View checkView = ViewBindings.findChildViewById(rootView, id);
            if (checkView == null) {
                break missingId;
            }

            id = R.id.nameTextView;
            TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
            if (nameTextView == null) {
                break missingId;
            }

            id = R.id.photoLayout;
            RelativeLayout photoLayout = ViewBindings.findChildViewById(rootView, id);
            if (photoLayout == null) {
                break missingId;
            }

            id = R.id.thumbnailImageView;
            ImageView thumbnailImageView = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailImageView == null) {
                break missingId;
            }

            // Passes the root twice: once as the private root and once as cellLayout.
            return new ItemMyClubListBinding((RippleView) rootView, cellLayout, checkView,
                    nameTextView, photoLayout, thumbnailImageView);
        }
        // Example: if checkView and nameTextView are found but photoLayout is missing, id holds
        // R.id.photoLayout. thumbnailImageView is never looked up, and the message names
        // photoLayout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
