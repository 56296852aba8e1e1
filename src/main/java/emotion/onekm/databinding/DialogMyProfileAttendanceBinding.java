/*
 * Binds dialog_my_profile_attendance: a LinearLayout root and one required child, okButton, which
 * is a TextView rather than a Button. The two inflate overloads reduce to bind, which fails at
 * once if okButton is absent.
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

public final class DialogMyProfileAttendanceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as TextView, so only TextView and View methods are available without a cast; clicks go
     * through the ordinary View listeners.
     */
    @NonNull
    public final TextView okButton;

    private DialogMyProfileAttendanceBinding(@NonNull LinearLayout rootView, @NonNull TextView okButton) {
        this.rootView = rootView;
        this.okButton = okButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMyProfileAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMyProfileAttendanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        // attachToRoot stays false so bind receives the inflated root. Attachment is done
        // afterwards and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_my_profile_attendance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMyProfileAttendanceBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.okButton;
            TextView okButton = ViewBindings.findChildViewById(rootView, id);
            if (okButton == null) {
                break missingId;
            }

            // Throws ClassCastException if the bound root is not a LinearLayout.
            return new DialogMyProfileAttendanceBinding((LinearLayout) rootView, okButton);
        }
        // id still holds R.id.okButton here, since that is the only lookup that can fail.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
