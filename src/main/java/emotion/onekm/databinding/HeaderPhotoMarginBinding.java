/*
 * Binds the header_photo_margin layout and exposes only its RelativeLayout root. inflate builds
 * the layout and calls bind, which checks the view for null. bind keeps one reference under two
 * names: rootView for getRoot and photoListRippleView for callers.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import emotion.onekm.R;

public final class HeaderPhotoMarginBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * Refers to the root view itself, not a descendant found by id.
   */
  public final RelativeLayout photoListRippleView;

  private HeaderPhotoMarginBinding(RelativeLayout rootView, RelativeLayout photoListRippleView) {
    this.rootView = rootView;
    this.photoListRippleView = photoListRippleView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static HeaderPhotoMarginBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HeaderPhotoMarginBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_photo_margin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HeaderPhotoMarginBinding bind(View rootView) {
    // Needed because the casts below accept null without error. A non-null view that is not a
    // RelativeLayout instead throws ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RelativeLayout photoListRippleView = (RelativeLayout) rootView;

    return new HeaderPhotoMarginBinding((RelativeLayout) rootView, photoListRippleView);
  }
}
