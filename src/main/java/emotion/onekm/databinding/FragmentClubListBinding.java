/*
 * Binds the club-list layout to an object whose final fields reference the list, the distance and
 * location views, and the near-type controls. Both inflate overloads inflate the layout and call
 * bind. bind resolves nine ids in a fixed order and hands the results to the private constructor.
 * Several fields are plain View, so those ids may belong to views of any type.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;

import emotion.onekm.R;

public final class FragmentClubListBinding implements ViewBinding {
  /**
   * Stored as a RelativeLayout because bind casts the root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as plain View, so the lookup accepts any view class under arrowView.
   */
  @NonNull
  public final View arrowView;

  @NonNull
  public final RelativeLayout distanceRippleView;

  @NonNull
  public final TextView distanceTextView;

  @NonNull
  public final View locationView;

  @NonNull
  public final TextView myLocationTextView;

  @NonNull
  public final View myLocationView;

  /**
   * Typed as RippleView from com.andexert.library, so the view declared under nearLayout must be
   * that class.
   */
  @NonNull
  public final RippleView nearLayout;

  @NonNull
  public final TextView nearTypeTextView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so values reach it only from bind after each null check has passed.
   */
  private FragmentClubListBinding(@NonNull RelativeLayout rootView, @NonNull View arrowView,
      @NonNull RelativeLayout distanceRippleView, @NonNull TextView distanceTextView,
      @NonNull View locationView, @NonNull TextView myLocationTextView, @NonNull View myLocationView,
      @NonNull RippleView nearLayout, @NonNull TextView nearTypeTextView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.arrowView = arrowView;
    this.distanceRippleView = distanceRippleView;
    this.distanceTextView = distanceTextView;
    this.locationView = locationView;
    this.myLocationTextView = myLocationTextView;
    this.myLocationView = myLocationView;
    this.nearLayout = nearLayout;
    this.nearTypeTextView = nearTypeTextView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClubListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClubListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching it gives the root layout params that suit parent.
    View root = inflater.inflate(R.layout.fragment_club_list, parent, false);
    // When the flag is true, parent must not be null, because the view is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks nine ids from arrowView down to recyclerView; if only recyclerView is absent, the first
   * eight lookups succeed, id is left as R.id.recyclerView, and the exception names it.
   */
  @NonNull
  public static FragmentClubListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.arrowView;
      View arrowView = ViewBindings.findChildViewById(rootView, id);
      if (arrowView == null) {
        break missingId;
      }

      id = R.id.distanceRippleView;
      RelativeLayout distanceRippleView = ViewBindings.findChildViewById(rootView, id);
      if (distanceRippleView == null) {
        break missingId;
      }

      id = R.id.distanceTextView;
      TextView distanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (distanceTextView == null) {
        break missingId;
      }

      id = R.id.locationView;
      View locationView = ViewBindings.findChildViewById(rootView, id);
      if (locationView == null) {
        break missingId;
      }

      id = R.id.myLocationTextView;
      TextView myLocationTextView = ViewBindings.findChildViewById(rootView, id);
      if (myLocationTextView == null) {
        break missingId;
      }

      id = R.id.myLocationView;
      View myLocationView = ViewBindings.findChildViewById(rootView, id);
      if (myLocationView == null) {
        break missingId;
      }

      id = R.id.nearLayout;
      RippleView nearLayout = ViewBindings.findChildViewById(rootView, id);
      if (nearLayout == null) {
        break missingId;
      }

      id = R.id.nearTypeTextView;
      TextView nearTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (nearTypeTextView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view, so no argument is null.
      return new FragmentClubListBinding((RelativeLayout) rootView, arrowView, distanceRippleView,
          distanceTextView, locationView, myLocationTextView, myLocationView, nearLayout,
          nearTypeTextView, recyclerView);
    }
    // The numeric id becomes a resource name so the failure names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
