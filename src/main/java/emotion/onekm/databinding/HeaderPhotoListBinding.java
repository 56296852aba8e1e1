/*
 * Binds the header_photo_list layout, whose only exposed view is its RelativeLayout root. bind
 * does no id lookups; it rejects a null view and stores the same root under both rootView and
 * photoListRippleView.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import emotion.onekm.R;

public final class HeaderPhotoListBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * Not a child view: it is the root, so getRoot() and this field return the same object.
   */
  public final RelativeLayout photoListRippleView;

  private HeaderPhotoListBinding(RelativeLayout rootView, RelativeLayout photoListRippleView) {
    this.rootView = rootView;
    this.photoListRippleView = photoListRippleView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static HeaderPhotoListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HeaderPhotoListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_photo_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HeaderPhotoListBinding bind(View rootView) {
    // Casting null succeeds in Java, so without this check a null root would be stored in both
    // fields instead of failing here with the parameter named.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RelativeLayout photoListRippleView = (RelativeLayout) rootView;

    return new HeaderPhotoListBinding((RelativeLayout) rootView, photoListRippleView);
  }
}
