/*
 * Wraps the inflated dialog_club_today_select layout and holds typed references to its seven
 * identified child views under a RelativeLayout root. Both inflate overloads end in bind, which
 * looks up each child once and either builds the binding or throws an exception naming the first
 * view it could not find. Callers read the public final fields instead of calling findViewById
 * repeatedly, and use getRoot as the view to show.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.malinskiy.superrecyclerview.SuperRecyclerView;

import emotion.onekm.R;

public final class DialogClubTodaySelectBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView iconImageView;

    @NonNull
    public final View lineView;

    @NonNull
    public final TextView messageTextView;

    @NonNull
    public final Button noButton;

    @NonNull
    public final SuperRecyclerView recyclerView;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final Button yesButton;

    private DialogClubTodaySelectBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconImageView,
                                         @NonNull View lineView, @NonNull TextView messageTextView, @NonNull Button noButton,
                                         @NonNull SuperRecyclerView recyclerView, @NonNull TextView titleTextView,
                                         @NonNull Button yesButton) {
        this.rootView = rootView;
        this.iconImageView = iconImageView;
        this.lineView = lineView;
        this.messageTextView = messageTextView;
        this.noButton = noButton;
        this.recyclerView = recyclerView;
        this.titleTextView = titleTextView;
        this.yesButton = yesButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogClubTodaySelectBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root's layout params from the XML have no container to
        // resolve against and are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogClubTodaySelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root rather than
        // the parent. The parent is still passed so the root's XML layout params are resolved
        // against it.
        View root = inflater.inflate(R.layout.dialog_club_today_select, parent, false);
        // The root is attached by hand, so bind still receives the layout root. attachToParent
        // true needs a non-null parent, or addView is called on null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogClubTodaySelectBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup writes id before it searches, so a break leaves id holding the first view
        // not found. When several views are absent, the order of these blocks decides which ID is
        // reported.
        missingId: {
            id = R.id.iconImageView;
            ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
            if (iconImageView == null) {
                break missingId;
            }

            id = R.id.lineView;
            View lineView = ViewBindings.findChildViewById(rootView, id);
            if (lineView == null) {
                break missingId;
            }

            id = R.id.messageTextView;
            TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
            if (messageTextView == null) {
                break missingId;
            }

            id = R.id.noButton;
            Button noButton = ViewBindings.findChildViewById(rootView, id);
            if (noButton == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            SuperRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            id = R.id.yesButton;
            Button yesButton = ViewBindings.findChildViewById(rootView, id);
            if (yesButton == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a RelativeLayout; any other root type throws
            // ClassCastException here.
            return new DialogClubTodaySelectBinding((RelativeLayout) rootView, iconImageView, lineView,
                    messageTextView, noButton, recyclerView, titleTextView, yesButton);
        }
        // Reached only by a break. Example: if no lineView exists under the root, id is
        // R.id.lineView and the message ends with its resource name in the form
        // package:id/lineView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
