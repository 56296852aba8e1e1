/*
 * Wraps the fragment_facetalk_explore layout in an object holding its FrameLayout root and six
 * named children, including a ViewFlipper and three ImageViews. Callers inflate a fresh tree with
 * an inflate overload or attach to an existing one with bind. Both paths end in bind. bind checks
 * each child by ID in a fixed order and builds the object only when every lookup succeeds, so
 * callers can use any field without a null check.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emotion.onekm.R;

public final class FragmentFacetalkExploreBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView blurredImageview;

  @NonNull
  public final TextView cancelTextview;

  @NonNull
  public final ImageView photoImageivew;

  @NonNull
  public final TextView titleTextview;

  @NonNull
  public final ViewFlipper tooltipViewflipper;

  @NonNull
  public final ImageView topLeftImageview;

  /**
   * Only bind calls this constructor, after confirming that each argument is non-null.
   */
  private FragmentFacetalkExploreBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView blurredImageview, @NonNull TextView cancelTextview,
      @NonNull ImageView photoImageivew, @NonNull TextView titleTextview,
      @NonNull ViewFlipper tooltipViewflipper, @NonNull ImageView topLeftImageview) {
    this.rootView = rootView;
    this.blurredImageview = blurredImageview;
    this.cancelTextview = cancelTextview;
    this.photoImageivew = photoImageivew;
    this.titleTextview = titleTextview;
    this.tooltipViewflipper = tooltipViewflipper;
    this.topLeftImageview = topLeftImageview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFacetalkExploreBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFacetalkExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot set to false keeps root pointing at the layout's top view. A
    // true value would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_facetalk_explore, parent, false);
    // Attaching manually afterwards still lets the caller add the view to its parent. A null
    // parent combined with true throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFacetalkExploreBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // Each failed lookup breaks out of this block with id still set to the ID that failed.
    missingId: {
      id = R.id.blurred_imageview;
      ImageView blurredImageview = ViewBindings.findChildViewById(rootView, id);
      if (blurredImageview == null) {
        break missingId;
      }

      id = R.id.cancel_textview;
      TextView cancelTextview = ViewBindings.findChildViewById(rootView, id);
      if (cancelTextview == null) {
        break missingId;
      }

      id = R.id.photo_imageivew;
      ImageView photoImageivew = ViewBindings.findChildViewById(rootView, id);
      if (photoImageivew == null) {
        break missingId;
      }

      id = R.id.title_textview;
      TextView titleTextview = ViewBindings.findChildViewById(rootView, id);
      if (titleTextview == null) {
        break missingId;
      }

      id = R.id.tooltip_viewflipper;
      // The lookup result is cast to ViewFlipper on assignment. A view with this ID of another
      // type throws ClassCastException instead of breaking out.
      ViewFlipper tooltipViewflipper = ViewBindings.findChildViewById(rootView, id);
      if (tooltipViewflipper == null) {
        break missingId;
      }

      id = R.id.top_left_imageview;
      ImageView topLeftImageview = ViewBindings.findChildViewById(rootView, id);
      if (topLeftImageview == null) {
        break missingId;
      }

      // Runs only if none of the six lookups broke out of the block.
      return new FragmentFacetalkExploreBinding((FrameLayout) rootView, blurredImageview,
          cancelTextview, photoImageivew, titleTextview, tooltipViewflipper, topLeftImageview);
    }
    // The resource name, such as one ending in id/cancel_textview, makes the failure point to the
    // layout entry instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
