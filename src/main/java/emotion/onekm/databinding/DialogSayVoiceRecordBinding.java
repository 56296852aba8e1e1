/*
 * Binds dialog_say_voice_record: a FrameLayout root with thirteen required children, namely five
 * image views, six text views, a ProgressBar and a nested FrameLayout named voiceLayout. Both
 * inflate overloads end in bind, which resolves every child in a fixed order. It either returns a
 * binding holding all of them or throws a NullPointerException naming the first ID it could not
 * find. The binding keeps no other state; callers drive the views through the public final fields
 * and show getRoot.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emotion.onekm.R;

public final class DialogSayVoiceRecordBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView closeImageview;

    @NonNull
    public final ImageView confirmImageview;

    @NonNull
    public final TextView confirmTextview;

    @NonNull
    public final TextView hintTextview;

    @NonNull
    public final ImageView playImageview;

    @NonNull
    public final ImageView recordImageview;

    @NonNull
    public final ImageView resetImageview;

    @NonNull
    public final TextView resetTextview;

    @NonNull
    public final ProgressBar timeProgressbar;

    @NonNull
    public final TextView timeTextview;

    @NonNull
    public final TextView titleTextview;

    @NonNull
    public final TextView titleTimeTextview;

    /**
     * A FrameLayout child distinct from rootView. Both are FrameLayouts, so getRoot and
     * voiceLayout are easy to confuse.
     */
    @NonNull
    public final FrameLayout voiceLayout;

    /**
     * Fourteen parameters in a fixed order matching the fields. Several share a type (six
     * TextViews, five ImageViews), so swapping two arguments would still compile and bind the
     * wrong views.
     */
    private DialogSayVoiceRecordBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeImageview,
                                        @NonNull ImageView confirmImageview, @NonNull TextView confirmTextview,
                                        @NonNull TextView hintTextview, @NonNull ImageView playImageview,
                                        @NonNull ImageView recordImageview, @NonNull ImageView resetImageview,
                                        @NonNull TextView resetTextview, @NonNull ProgressBar timeProgressbar,
                                        @NonNull TextView timeTextview, @NonNull TextView titleTextview,
                                        @NonNull TextView titleTimeTextview, @NonNull FrameLayout voiceLayout) {
        this.rootView = rootView;
        this.closeImageview = closeImageview;
        this.confirmImageview = confirmImageview;
        this.confirmTextview = confirmTextview;
        this.hintTextview = hintTextview;
        this.playImageview = playImageview;
        this.recordImageview = recordImageview;
        this.resetImageview = resetImageview;
        this.resetTextview = resetTextview;
        this.timeProgressbar = timeProgressbar;
        this.timeTextview = timeTextview;
        this.titleTextview = titleTextview;
        this.titleTimeTextview = titleTimeTextview;
        this.voiceLayout = voiceLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSayVoiceRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root's XML layout params have no container to resolve
        // against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSayVoiceRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // attachToRoot is false even when attaching, so inflate returns the layout root itself for
        // bind. The parent is added to afterwards and must be non-null in that case.
        View root = inflater.inflate(R.layout.dialog_say_voice_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSayVoiceRecordBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The lookups run in this order: close, confirm image and text, hint, play, record, reset
        // image and text, progress bar, time, title, title time, voice layout. The first absent
        // view in this order is the one reported.
        missingId: {
            // IDs use snake_case resource names while the fields use the matching camelCase names,
            // so renaming an ID in the layout also renames the field.
            id = R.id.close_imageview;
            ImageView closeImageview = ViewBindings.findChildViewById(rootView, id);
            if (closeImageview == null) {
                break missingId;
            }

            id = R.id.confirm_imageview;
            ImageView confirmImageview = ViewBindings.findChildViewById(rootView, id);
            if (confirmImageview == null) {
                break missingId;
            }

            id = R.id.confirm_textview;
            TextView confirmTextview = ViewBindings.findChildViewById(rootView, id);
            if (confirmTextview == null) {
                break missingId;
            }

            id = R.id.hint_textview;
            TextView hintTextview = ViewBindings.findChildViewById(rootView, id);
            if (hintTextview == null) {
                break missingId;
            }

            id = R.id.play_imageview;
            ImageView playImageview = ViewBindings.findChildViewById(rootView, id);
            if (playImageview == null) {
                break missingId;
            }

            id = R.id.record_imageview;
            ImageView recordImageview = ViewBindings.findChildViewById(rootView, id);
            if (recordImageview == null) {
                break missingId;
            }

            id = R.id.reset_imageview;
            ImageView resetImageview = ViewBindings.findChildViewById(rootView, id);
            if (resetImageview == null) {
                break missingId;
            }

            id = R.id.reset_textview;
            TextView resetTextview = ViewBindings.findChildViewById(rootView, id);
            if (resetTextview == null) {
                break missingId;
            }

            id = R.id.time_progressbar;
            ProgressBar timeProgressbar = ViewBindings.findChildViewById(rootView, id);
            if (timeProgressbar == null) {
                break missingId;
            }

            id = R.id.time_textview;
            TextView timeTextview = ViewBindings.findChildViewById(rootView, id);
            if (timeTextview == null) {
                break missingId;
            }

            id = R.id.title_textview;
            TextView titleTextview = ViewBindings.findChildViewById(rootView, id);
            if (titleTextview == null) {
                break missingId;
            }

            id = R.id.title_time_textview;
            TextView titleTimeTextview = ViewBindings.findChildViewById(rootView, id);
            if (titleTimeTextview == null) {
                break missingId;
            }

            id = R.id.voice_layout;
            // voiceLayout is searched below the root like the others, so it must be a descendant
            // and cannot be the root FrameLayout itself.
            FrameLayout voiceLayout = ViewBindings.findChildViewById(rootView, id);
            if (voiceLayout == null) {
                break missingId;
            }

            // Every local is non-null at this point. The cast requires the layout root to be a
            // FrameLayout.
            return new DialogSayVoiceRecordBinding((FrameLayout) rootView, closeImageview, confirmImageview,
                    confirmTextview, hintTextview, playImageview, recordImageview, resetImageview, resetTextview,
                    timeProgressbar, timeTextview, titleTextview, titleTimeTextview, voiceLayout);
        }
        // Example: if play_imageview is absent but every earlier view exists, id is
        // R.id.play_imageview and the message names that resource; the later views are never
        // looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
