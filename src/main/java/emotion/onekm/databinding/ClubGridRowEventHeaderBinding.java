/*
 * Binds the club_grid_row_event_header layout, whose root must be a RippleView, to typed fields
 * for its image, text and inner layout views. bind looks up five descendants in order and stops at
 * the first absent one, turning its id into a resource name for a NullPointerException. Otherwise
 * it builds the binding, with the root also stored as rlCon.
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

public final class ClubGridRowEventHeaderBinding implements ViewBinding {
  @NonNull
  private final RippleView rootView;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView ivFeaturedIcon;

  /**
   * Same object as the root; bind assigns it by casting, not by finding it by id.
   */
  @NonNull
  public final RippleView rlCon;

  @NonNull
  public final RelativeLayout rlCon2;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitle;

  private ClubGridRowEventHeaderBinding(@NonNull RippleView rootView, @NonNull ImageView imageView13,
      @NonNull ImageView ivFeaturedIcon, @NonNull RippleView rlCon,
      @NonNull RelativeLayout rlCon2, @NonNull TextView tvText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imageView13 = imageView13;
    this.ivFeaturedIcon = ivFeaturedIcon;
    this.rlCon = rlCon;
    this.rlCon2 = rlCon2;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
  }

  @NonNull
  @Override
  public RippleView getRoot() {
    return rootView;
  }

  @NonNull
  public static ClubGridRowEventHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClubGridRowEventHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent if one is given, but attaching waits for the addView below,
    // which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.club_grid_row_event_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClubGridRowEventHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imageView13;
      ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.iv_featured_icon;
      ImageView ivFeaturedIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFeaturedIcon == null) {
        break missingId;
      }

      // Cast after only two lookups, so a wrong root type surfaces as ClassCastException whenever
      // imageView13 and iv_featured_icon both exist.
      RippleView rlCon = (RippleView) rootView;

      id = R.id.rl_con2;
      // rl_con2 is a separate descendant from the root held in rlCon, and it must be a
      // RelativeLayout for this assignment to succeed.
      RelativeLayout rlCon2 = ViewBindings.findChildViewById(rootView, id);
      if (rlCon2 == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ClubGridRowEventHeaderBinding((RippleView) rootView, imageView13, ivFeaturedIcon,
          rlCon, rlCon2, tvText, tvTitle);
    }
    // Example: with tv_text absent, id still holds R.id.tv_text here because the tv_title lookup
    // was never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
