/*
 * Binds the tnk_ad_content layout, a RelativeLayout root that holds an image and a nested
 * RelativeLayout found by the id parent. inflate creates the view and passes it to bind. bind
 * finds both children in order and builds the binding, or throws with the name of the first id it
 * cannot find.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emotion.onekm.R;

public final class TnkAdContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * This is a child view found by R.id.parent. It is not the ViewGroup passed to inflate, which
   * shares the name.
   */
  @NonNull
  public final RelativeLayout parent;

  private TnkAdContentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
      @NonNull RelativeLayout parent) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.parent = parent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TnkAdContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the returned root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TnkAdContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent is the method argument, the container for the new view, not the field of the
    // same name. It feeds layout params only, since the flag passed is false.
    View root = inflater.inflate(R.layout.tnk_ad_content, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TnkAdContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // This lookup runs only if imageView was found, so a layout missing both views reports
      // imageView.
      id = R.id.parent;
      RelativeLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new TnkAdContentBinding((RelativeLayout) rootView, imageView, parent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
