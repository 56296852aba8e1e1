/*
 * Wraps the fragment_facetalk_filter layout in an object with typed references to seven children,
 * among them a SeekBar and a LinearLayout, under a FrameLayout root. Both inflate overloads
 * produce a view tree and pass it to bind, which is also callable on a tree built elsewhere. bind
 * looks each child up by ID in declaration order and calls the private constructor only when all
 * seven are present. Because of this, every public field of a returned instance is non-null and
 * final.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emotion.onekm.R;

public final class FragmentFacetalkFilterBinding implements ViewBinding {
  /**
   * Returned by getRoot as a FrameLayout, so callers need no cast to use frame-specific methods.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView exploreStartImageview;

  @NonNull
  public final TextView exploreStartTextview;

  @NonNull
  public final SeekBar filterSeekbar;

  @NonNull
  public final LinearLayout tooltipLayout;

  @NonNull
  public final TextView tooltipTextview;

  @NonNull
  public final ImageView topLeftImageview;

  @NonNull
  public final TextView topMycmTextview;

  /**
   * Reachable only from bind. Its seven view arguments arrive already checked for null.
   */
  private FragmentFacetalkFilterBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView exploreStartImageview, @NonNull TextView exploreStartTextview,
      @NonNull SeekBar filterSeekbar, @NonNull LinearLayout tooltipLayout,
      @NonNull TextView tooltipTextview, @NonNull ImageView topLeftImageview,
      @NonNull TextView topMycmTextview) {
    this.rootView = rootView;
    this.exploreStartImageview = exploreStartImageview;
    this.exploreStartTextview = exploreStartTextview;
    this.filterSeekbar = filterSeekbar;
    this.tooltipLayout = tooltipLayout;
    this.tooltipTextview = tooltipTextview;
    this.topLeftImageview = topLeftImageview;
    this.topMycmTextview = topMycmTextview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFacetalkFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form inflates without a container, leaving layout params unresolved and the
    // view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFacetalkFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Passing false keeps the return value as the layout's
    // root view, which is what bind must receive.
    View root = inflater.inflate(R.layout.fragment_facetalk_filter, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFacetalkFilterBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // id is overwritten before each lookup. A break therefore leaves it equal to the ID of the
    // first child missing, for example the seekbar's ID if only that one is absent.
    missingId: {
      id = R.id.explore_start_imageview;
      ImageView exploreStartImageview = ViewBindings.findChildViewById(rootView, id);
      if (exploreStartImageview == null) {
        break missingId;
      }

      id = R.id.explore_start_textview;
      TextView exploreStartTextview = ViewBindings.findChildViewById(rootView, id);
      if (exploreStartTextview == null) {
        break missingId;
      }

      id = R.id.filter_seekbar;
      // The result is cast to SeekBar at this assignment, so a view with this ID of a different
      // type throws ClassCastException rather than being reported as missing.
      SeekBar filterSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (filterSeekbar == null) {
        break missingId;
      }

      id = R.id.tooltip_layout;
      // The same implicit cast applies here for LinearLayout.
      LinearLayout tooltipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLayout == null) {
        break missingId;
      }

      id = R.id.tooltip_textview;
      TextView tooltipTextview = ViewBindings.findChildViewById(rootView, id);
      if (tooltipTextview == null) {
        break missingId;
      }

      id = R.id.top_left_imageview;
      ImageView topLeftImageview = ViewBindings.findChildViewById(rootView, id);
      if (topLeftImageview == null) {
        break missingId;
      }

      id = R.id.top_mycm_textview;
      TextView topMycmTextview = ViewBindings.findChildViewById(rootView, id);
      if (topMycmTextview == null) {
        break missingId;
      }

      // Reached only after all seven lookups return views. The root cast fails with
      // ClassCastException if the root is not a FrameLayout.
      return new FragmentFacetalkFilterBinding((FrameLayout) rootView, exploreStartImageview,
          exploreStartTextview, filterSeekbar, tooltipLayout, tooltipTextview, topLeftImageview,
          topMycmTextview);
    }
    // Produces a name such as one ending in id/top_mycm_textview for the message, so the failure
    // names the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
