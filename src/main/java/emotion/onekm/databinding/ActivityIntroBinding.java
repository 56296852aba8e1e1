/*
 * Wraps the intro layout, a RelativeLayout root with a background image, an OK button and a
 * permission container, in final typed references. inflate builds the layout and hands the root to
 * bind, which resolves the three children by id and either returns the holder or throws an
 * exception naming the first missing id.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emotion.onekm.R;

public final class ActivityIntroBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backgroundImageView;

  /**
   * Field names are camel-cased from the ids, so the id button_ok is exposed as buttonOk and
   * permission_layout as permissionLayout.
   */
  @NonNull
  public final Button buttonOk;

  @NonNull
  public final LinearLayout permissionLayout;

  private ActivityIntroBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backgroundImageView, @NonNull Button buttonOk,
      @NonNull LinearLayout permissionLayout) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
    this.buttonOk = buttonOk;
    this.permissionLayout = permissionLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; the parent only shapes the root's LayoutParams, and addView below
    // attaches the root when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.backgroundImageView;
      ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.button_ok;
      Button buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.permission_layout;
      LinearLayout permissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (permissionLayout == null) {
        break missingId;
      }

      // Requires the root element to be a RelativeLayout; otherwise the cast throws
      // ClassCastException.
      return new ActivityIntroBinding((RelativeLayout) rootView, backgroundImageView, buttonOk,
          permissionLayout);
    }
    // Reached only through a break, so id names the first lookup that returned null; a missing
    // button_ok gives emotion.onekm:id/button_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
