/*
 * Wraps the fragment_facetalk_connected layout in an object with a typed, non-null reference to
 * each of its six named child views under a FrameLayout root. Either inflate overload builds the
 * view tree and hands it to bind, or a caller can pass an existing tree straight to bind. bind
 * resolves every child before the private constructor runs. As a result, a returned instance has
 * all fields filled, and a missing child ends in an exception instead.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emotion.onekm.R;

public final class FragmentFacetalkConnectedBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as FrameLayout instead of
   * plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView distanceTextview;

  @NonNull
  public final ImageView exploreImageview;

  @NonNull
  public final TextView nameTextview;

  @NonNull
  public final TextView reportTextview;

  @NonNull
  public final TextView toolTipTextview;

  @NonNull
  public final ImageView topLeftImageview;

  /**
   * Private, so instances come only from bind. Each view is assigned once here and stays fixed for
   * the binding's lifetime.
   */
  private FragmentFacetalkConnectedBinding(@NonNull FrameLayout rootView,
      @NonNull TextView distanceTextview, @NonNull ImageView exploreImageview,
      @NonNull TextView nameTextview, @NonNull TextView reportTextview,
      @NonNull TextView toolTipTextview, @NonNull ImageView topLeftImageview) {
    this.rootView = rootView;
    this.distanceTextview = distanceTextview;
    this.exploreImageview = exploreImageview;
    this.nameTextview = nameTextview;
    this.reportTextview = reportTextview;
    this.toolTipTextview = toolTipTextview;
    this.topLeftImageview = topLeftImageview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFacetalkConnectedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against any container, and the
    // returned view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFacetalkConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. attachToRoot
    // stays false because with true, inflate would return the parent, while bind needs the
    // layout's own root.
    View root = inflater.inflate(R.layout.fragment_facetalk_connected, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFacetalkConnectedBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // id always holds the ID tried last, so after a break it names the child that was not found.
    missingId: {
      id = R.id.distance_textview;
      TextView distanceTextview = ViewBindings.findChildViewById(rootView, id);
      if (distanceTextview == null) {
        break missingId;
      }

      id = R.id.explore_imageview;
      ImageView exploreImageview = ViewBindings.findChildViewById(rootView, id);
      if (exploreImageview == null) {
        break missingId;
      }

      id = R.id.name_textview;
      TextView nameTextview = ViewBindings.findChildViewById(rootView, id);
      if (nameTextview == null) {
        break missingId;
      }

      id = R.id.report_textview;
      TextView reportTextview = ViewBindings.findChildViewById(rootView, id);
      if (reportTextview == null) {
        break missingId;
      }

      id = R.id.tool_tip_textview;
      TextView toolTipTextview = ViewBindings.findChildViewById(rootView, id);
      if (toolTipTextview == null) {
        break missingId;
      }

      id = R.id.top_left_imageview;
      ImageView topLeftImageview = ViewBindings.findChildViewById(rootView, id);
      if (topLeftImageview == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast throws ClassCastException if the root
      // view is not a FrameLayout.
      return new FragmentFacetalkConnectedBinding((FrameLayout) rootView, distanceTextview,
          exploreImageview, nameTextview, reportTextview, toolTipTextview, topLeftImageview);
    }
    // Turns the numeric ID into a readable name of the form package:id/entry, for example ending
    // in id/top_left_imageview, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
