/*
 * Binds the tenor_gif_list_item_view layout, a FrameLayout that wraps a single ImageView. inflate
 * delegates to bind, which finds that one image by id or throws with its resource name.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emotion.onekm.R;

public final class TenorGifListItemViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView gifImageview;

  private TenorGifListItemViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView gifImageview) {
    this.rootView = rootView;
    this.gifImageview = gifImageview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TenorGifListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the two-argument inflate overload is the one to
    // use when a parent is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TenorGifListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the view detached while still using parent for layout params. When
    // attachToParent is true, parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.tenor_gif_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TenorGifListItemViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // There is only one lookup, so a break here always reports gif_imageview.
    missingId: {
      id = R.id.gif_imageview;
      ImageView gifImageview = ViewBindings.findChildViewById(rootView, id);
      if (gifImageview == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws a ClassCastException.
      return new TenorGifListItemViewBinding((FrameLayout) rootView, gifImageview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
