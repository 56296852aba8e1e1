/*
 * Binds the item_profile_large_photo tree: a FrameLayout root, also exposed as containerView, and
 * one required PhotoView child. inflate builds the tree and passes it to bind, which returns the
 * binding or throws naming photo_photoview when that child is absent.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emotion.onekm.R;
import emotion.onekm.ui.common.PhotoView;

public final class ItemProfileLargePhotoBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout containerView;

  public final PhotoView photoPhotoview;

  private ItemProfileLargePhotoBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerView, @NonNull PhotoView photoPhotoview) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.photoPhotoview = photoPhotoview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileLargePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileLargePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_profile_large_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileLargePhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast comes before the lookup, so a root of the wrong class throws
      // ClassCastException even when the PhotoView is present.
      FrameLayout containerView = (FrameLayout) rootView;

      // The id uses an underscore while the field is photoPhotoview, so search the layout for
      // photo_photoview.
      id = R.id.photo_photoview;
      PhotoView photoPhotoview = ViewBindings.findChildViewById(rootView, id);
      if (photoPhotoview == null) {
        break missingId;
      }

      return new ItemProfileLargePhotoBinding((FrameLayout) rootView, containerView, photoPhotoview);
    }
    // Reached only when the PhotoView lookup returned null; the id is resolved to its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
