/*
 * Exposes the views of the setting_version_menu layout, a LinearLayout with a title bar, a back
 * button, two arrow images, two version texts and a row container, as final public fields. inflate
 * builds the layout and calls bind. bind can also be used alone on a view inflated elsewhere. It
 * finds the seven children by id in a fixed order, constructs the binding, and throws as soon as
 * one id cannot be found.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emotion.onekm.R;

public final class SettingVersionMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivArrowSecond;

  /**
   * A RelativeLayout found by R.id.rl_version_new. Like every field here it is non-null, because
   * bind throws before construction if the view is missing.
   */
  @NonNull
  public final RelativeLayout rlVersionNew;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvVersionNew;

  @NonNull
  public final TextView tvVersionNow;

  private SettingVersionMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull ImageView ivArrow, @NonNull ImageView ivArrowSecond,
      @NonNull RelativeLayout rlVersionNew, @NonNull RelativeLayout titleBar,
      @NonNull TextView tvVersionNew, @NonNull TextView tvVersionNow) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.ivArrow = ivArrow;
    this.ivArrowSecond = ivArrowSecond;
    this.rlVersionNew = rlVersionNew;
    this.titleBar = titleBar;
    this.tvVersionNew = tvVersionNew;
    this.tvVersionNow = tvVersionNow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingVersionMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the view gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingVersionMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params; the false flag leaves attaching to the explicit
    // addView below.
    View root = inflater.inflate(R.layout.setting_version_menu, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException, so callers that
    // attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingVersionMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null result breaks to the code after this block, and id then still holds the id of the
    // view that failed.
    missingId: {
      // The id btn_back is also used in setting_search_recycler_view_act. Each bind searches only
      // under the root it is given, so the two do not conflict.
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_arrow_second;
      ImageView ivArrowSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowSecond == null) {
        break missingId;
      }

      id = R.id.rl_version_new;
      RelativeLayout rlVersionNew = ViewBindings.findChildViewById(rootView, id);
      if (rlVersionNew == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_version_new;
      TextView tvVersionNew = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionNew == null) {
        break missingId;
      }

      id = R.id.tv_version_now;
      TextView tvVersionNow = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionNow == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views. The cast requires a LinearLayout root,
      // or a ClassCastException is thrown here.
      return new SettingVersionMenuBinding((LinearLayout) rootView, btnBack, ivArrow, ivArrowSecond,
          rlVersionNew, titleBar, tvVersionNew, tvVersionNow);
    }
    // Example: a layout that lacks iv_arrow_second stops at the third check, so the message names
    // iv_arrow_second and rl_version_new is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
