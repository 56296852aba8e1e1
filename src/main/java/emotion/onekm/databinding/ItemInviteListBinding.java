/*
 * Binds the views of one row of the item_invite_list layout to typed fields. The row's root is a
 * RippleView from the com.andexert library. The inflate overloads create the layout and pass it to
 * bind, which also accepts a view inflated elsewhere. bind looks up thirteen descendant views by
 * id in declaration order and reuses the root itself as the ripple field. It stops at the first
 * missing view, and only a fully resolved set of views reaches the private constructor, so every
 * public field is non-null.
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

public final class ItemInviteListBinding implements ViewBinding {
    @NonNull
    private final RippleView rootView;

    @NonNull
    public final TextView ageTextView;

    @NonNull
    public final ImageView checkImageView;

    @NonNull
    public final RelativeLayout checkLayout;

    @NonNull
    public final TextView distanceTextView;

    /**
     * Declared as a plain View, so any view type carrying this id in the layout satisfies the
     * lookup. The same holds for divideView1.
     */
    @NonNull
    public final View divideView;

    @NonNull
    public final View divideView1;

    @NonNull
    public final ImageView firstPhotoImageView;

    @NonNull
    public final ImageView genderImageView;

    @NonNull
    public final TextView hourTextView;

    /**
     * Not found by id but taken from the root itself, so it always refers to the same object as
     * getRoot.
     */
    @NonNull
    public final RippleView inviteListRippleView;

    @NonNull
    public final TextView nameTextView;

    @NonNull
    public final ImageView onlineImageView;

    @NonNull
    public final TextView onlineTextView;

    @NonNull
    public final RelativeLayout photoLayout;

    /**
     * Private, so bind is the only way to get an instance and every argument has been checked
     * against null first.
     */
    private ItemInviteListBinding(@NonNull RippleView rootView, @NonNull TextView ageTextView,
            @NonNull ImageView checkImageView, @NonNull RelativeLayout checkLayout,
            @NonNull TextView distanceTextView, @NonNull View divideView,
            @NonNull View divideView1, @NonNull ImageView firstPhotoImageView,
            @NonNull ImageView genderImageView, @NonNull TextView hourTextView,
            @NonNull RippleView inviteListRippleView, @NonNull TextView nameTextView,
            @NonNull ImageView onlineImageView, @NonNull TextView onlineTextView,
            @NonNull RelativeLayout photoLayout) {
        this.rootView = rootView;
        this.ageTextView = ageTextView;
        this.checkImageView = checkImageView;
        this.checkLayout = checkLayout;
        this.distanceTextView = distanceTextView;
        this.divideView = divideView;
        this.divideView1 = divideView1;
        this.firstPhotoImageView = firstPhotoImageView;
        this.genderImageView = genderImageView;
        this.hourTextView = hourTextView;
        this.inviteListRippleView = inviteListRippleView;
        this.nameTextView = nameTextView;
        this.onlineImageView = onlineImageView;
        this.onlineTextView = onlineTextView;
        this.photoLayout = photoLayout;
    }

    @Override
    @NonNull
    public RippleView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemInviteListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater cannot resolve the root's layout parameters against a
        // container, and the row stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInviteListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. The parent only provides layout parameters, and
        // addView attaches the row when asked. In that case parent must be non-null, or addView
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.item_invite_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInviteListBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, and a null result breaks out of this block. The error path
        // then reports exactly the view that failed, and the lookups after it never run.
        missingId: {
            id = R.id.ageTextView;
            TextView ageTextView = ViewBindings.findChildViewById(rootView, id);
            if (ageTextView == null) {
                break missingId;
            }

            id = R.id.checkImageView;
            ImageView checkImageView = ViewBindings.findChildViewById(rootView, id);
            if (checkImageView == null) {
                break missingId;
            }

            id = R.id.checkLayout;
            RelativeLayout checkLayout = ViewBindings.findChildViewById(rootView, id);
            if (checkLayout == null) {
                break missingId;
            }

            id = R.id.distanceTextView;
            TextView distanceTextView = ViewBindings.findChildViewById(rootView, id);
            if (distanceTextView == null) {
                break missingId;
            }

            id = R.id.divideView;
            View divideView = ViewBindings.findChildViewById(rootView, id);
            if (divideView == null) {
                break missingId;
            }

            id = R.id.divideView1;
            View divideView1 = ViewBindings.findChildViewById(rootView, id);
            if (divideView1 == null) {
                break missingId;
            }

            id = R.id.firstPhotoImageView;
            ImageView firstPhotoImageView = ViewBindings.findChildViewById(rootView, id);
            if (firstPhotoImageView == null) {
                break missingId;
            }

            id = R.id.genderImageView;
            ImageView genderImageView = ViewBindings.findChildViewById(rootView, id);
            if (genderImageView == null) {
                break missingId;
            }

            id = R.id.hourTextView;
            TextView hourTextView = ViewBindings.findChildViewById(rootView, id);
            if (hourTextView == null) {
                break missingId;
            }

            // The root is cast instead of looked up, so this step cannot break out of the block.
            // It throws ClassCastException if the root is not a RippleView. That would happen
            // after the first nine lookups have already succeeded.
            RippleView inviteListRippleView = (RippleView) rootView;

            // Lookups resume after the root cast. Because findChildViewById searches below
            // rootView, each of these views must be a child of the row.
            id = R.id.nameTextView;
            TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
            if (nameTextView == null) {
                break missingId;
            }

            id = R.id.onlineImageView;
            ImageView onlineImageView = ViewBindings.findChildViewById(rootView, id);
            if (onlineImageView == null) {
                break missingId;
            }

            id = R.id.onlineTextView;
            TextView onlineTextView = ViewBindings.findChildViewById(rootView, id);
            if (onlineTextView == null) {
                break missingId;
            }

            id = R.id.photoLayout;
            RelativeLayout photoLayout = ViewBindings.findChildViewById(rootView, id);
            if (photoLayout == null) {
                break missingId;
            }

            // Passes the same root object twice: once as the private root and once as
            // inviteListRippleView.
            return new ItemInviteListBinding((RippleView) rootView, ageTextView, checkImageView,
                    checkLayout, distanceTextView, divideView, divideView1, firstPhotoImageView,
                    genderImageView, hourTextView, inviteListRippleView, nameTextView,
                    onlineImageView, onlineTextView, photoLayout);
        }
        // Example: if both onlineImageView and photoLayout are missing, the search breaks at
        // onlineImageView. id holds R.id.onlineImageView, and only that name appears in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
