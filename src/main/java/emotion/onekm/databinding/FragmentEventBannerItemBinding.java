/*
 * Binds the event-banner item layout, a LinearLayout root holding one required banner image, to an
 * object with a typed reference to that image. inflate creates the tree and bind finds the image
 * or throws.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emotion.onekm.R;

public final class FragmentEventBannerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bannerImageView;

  /**
   * Called only from bind, once the image has been found.
   */
  private FragmentEventBannerItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bannerImageView) {
    this.rootView = rootView;
    this.bannerImageView = bannerImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the item root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_event_banner_item, parent, false);
    // If the flag is true, parent must not be null, since the view is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventBannerItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // With one required view, the block is left only when bannerImageView is absent, and id then
    // holds R.id.bannerImageView.
    missingId: {
      id = R.id.bannerImageView;
      ImageView bannerImageView = ViewBindings.findChildViewById(rootView, id);
      if (bannerImageView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new FragmentEventBannerItemBinding((LinearLayout) rootView, bannerImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
