/*
 * Binds the header_photo_no_margin layout, which exposes nothing beyond its RelativeLayout root.
 * bind looks up no ids; it only rejects null and stores the root twice. As a result,
 * photoListRippleView and getRoot() always yield the same view.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import emotion.onekm.R;

public final class HeaderPhotoNoMarginBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * Points at the root itself; no child of the layout is searched for or held.
   */
  public final RelativeLayout photoListRippleView;

  private HeaderPhotoNoMarginBinding(RelativeLayout rootView, RelativeLayout photoListRippleView) {
    this.rootView = rootView;
    this.photoListRippleView = photoListRippleView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static HeaderPhotoNoMarginBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HeaderPhotoNoMarginBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_photo_no_margin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HeaderPhotoNoMarginBinding bind(View rootView) {
    // Explicit check, because a null reference would pass both casts below unnoticed. A root of
    // the wrong type fails with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RelativeLayout photoListRippleView = (RelativeLayout) rootView;

    return new HeaderPhotoNoMarginBinding((RelativeLayout) rootView, photoListRippleView);
  }
}
