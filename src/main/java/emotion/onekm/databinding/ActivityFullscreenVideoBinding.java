/*
 * Binds the activity_fullscreen_video layout's back button and player view to final fields. Either
 * inflate overload creates the layout and calls bind, which looks up both ids under the root. It
 * returns an instance only when both views are present, and otherwise throws with the resource
 * name of the first id it could not find.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;

import emotion.onekm.R;

public final class ActivityFullscreenVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final PlayerView mediaPlayerview;

  private ActivityFullscreenVideoBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton btnBack, @NonNull PlayerView mediaPlayerview) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.mediaPlayerview = mediaPlayerview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullscreenVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullscreenVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, is returned. When
    // attachToParent is true the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_fullscreen_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullscreenVideoBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The back button is checked first, so if both views are absent only btn_back appears in the
      // message.
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.media_playerview;
      PlayerView mediaPlayerview = ViewBindings.findChildViewById(rootView, id);
      if (mediaPlayerview == null) {
        break missingId;
      }

      // Both lookups succeeded. The root is cast to FrameLayout, so a layout rooted in another
      // type throws ClassCastException here.
      return new ActivityFullscreenVideoBinding((FrameLayout) rootView, btnBack, mediaPlayerview);
    }
    // Converts the id of the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
