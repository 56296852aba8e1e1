/*
 * Binds the single photo ImageView of the item_invite_photo layout, whose root is a
 * RelativeLayout. The inflate overloads create the layout and pass it to bind, which either
 * returns the binding or throws when the image view is missing.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emotion.onekm.R;

public final class ItemInvitePhotoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView photoImageView;

    /**
     * Private, so an instance exists only after bind has found photoImageView.
     */
    private ItemInvitePhotoBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView photoImageView) {
        this.rootView = rootView;
        this.photoImageView = photoImageView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemInvitePhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInvitePhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so that addView attaches the view. attachToParent true requires a
        // non-null parent, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.item_invite_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInvitePhotoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // There is one lookup, so a failure here always reports photoImageView.
            id = R.id.photoImageView;
            ImageView photoImageView = ViewBindings.findChildViewById(rootView, id);
            if (photoImageView == null) {
                break missingId;
            }

            // Throws ClassCastException if the root passed to bind is not a RelativeLayout.
            return new ItemInvitePhotoBinding((RelativeLayout) rootView, photoImageView);
        }
        // Converts the numeric id to its resource name, of the form package:id/photoImageView, for
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
