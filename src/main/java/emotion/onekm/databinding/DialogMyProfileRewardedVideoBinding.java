/*
 * Binds dialog_my_profile_rewarded_video: a LinearLayout root with two required TextView children
 * used as no and ok buttons. Inflation always goes through bind, which resolves noButton and then
 * okButton and stops at the first one it does not find.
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

public final class DialogMyProfileRewardedVideoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView noButton;

    @NonNull
    public final TextView okButton;

    /**
     * Private, so instances come only from bind, and every field is non-null once a binding
     * exists.
     */
    private DialogMyProfileRewardedVideoBinding(@NonNull LinearLayout rootView, @NonNull TextView noButton,
                                                @NonNull TextView okButton) {
        this.rootView = rootView;
        this.noButton = noButton;
        this.okButton = okButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMyProfileRewardedVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMyProfileRewardedVideoBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation keeps the layout root as the value bound below. With attachToParent
        // true, parent must be non-null.
        View root = inflater.inflate(R.layout.dialog_my_profile_rewarded_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMyProfileRewardedVideoBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // noButton is checked first, so if both views are absent the exception names noButton.
            id = R.id.noButton;
            TextView noButton = ViewBindings.findChildViewById(rootView, id);
            if (noButton == null) {
                break missingId;
            }

            id = R.id.okButton;
            TextView okButton = ViewBindings.findChildViewById(rootView, id);
            if (okButton == null) {
                break missingId;
            }

            // The cast assumes a LinearLayout root; any other root type throws ClassCastException.
            return new DialogMyProfileRewardedVideoBinding((LinearLayout) rootView, noButton, okButton);
        }
        // Example: when only okButton is absent, id was last set to R.id.okButton, so its resource
        // name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
