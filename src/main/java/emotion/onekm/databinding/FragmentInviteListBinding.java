/*
 * Wraps the fragment_invite_list layout in an object with references to nine children under a
 * RelativeLayout root, including a RippleView, a SuperRecyclerView and three plain Views. Both
 * inflate overloads inflate the layout and pass the tree to bind, which may also be called on an
 * existing tree. bind resolves the nine children by ID in a fixed order, stopping at the first
 * that is absent. Only a full set reaches the private constructor, so an instance always carries
 * every view.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import emotion.onekm.R;

public final class FragmentInviteListBinding implements ViewBinding {
  /**
   * Not public. getRoot returns it as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so whatever widget carries this ID is accepted without a type check.
   */
  @NonNull
  public final View arrowView;

  @NonNull
  public final RelativeLayout distanceLayout;

  @NonNull
  public final TextView distanceTextView;

  @NonNull
  public final View locationView;

  @NonNull
  public final TextView myLocationTextView;

  @NonNull
  public final View myLocationView;

  /**
   * The lookup result is cast to RippleView when bind assigns it, so another widget type with this
   * ID throws ClassCastException.
   */
  @NonNull
  public final RippleView nearLayout;

  @NonNull
  public final TextView nearTypeTextView;

  /**
   * As with nearLayout, a view with this ID that is not a SuperRecyclerView fails with
   * ClassCastException during bind.
   */
  @NonNull
  public final SuperRecyclerView recyclerView;

  /**
   * Private, so bind is the only way in. All nine views are stored once and never replaced.
   */
  private FragmentInviteListBinding(@NonNull RelativeLayout rootView, @NonNull View arrowView,
      @NonNull RelativeLayout distanceLayout, @NonNull TextView distanceTextView,
      @NonNull View locationView, @NonNull TextView myLocationTextView,
      @NonNull View myLocationView, @NonNull RippleView nearLayout,
      @NonNull TextView nearTypeTextView, @NonNull SuperRecyclerView recyclerView) {
    this.rootView = rootView;
    this.arrowView = arrowView;
    this.distanceLayout = distanceLayout;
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
  public static FragmentInviteListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the caller is responsible for adding getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. false keeps root as the inflated layout's top view
    // instead of the parent.
    View root = inflater.inflate(R.layout.fragment_invite_list, parent, false);
    // A true flag requires a non-null parent, because addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInviteListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // id tracks the lookup in progress. A break leaves it at the failing ID, so if myLocationView
    // is absent while the five children before it exist, myLocationView is the one reported.
    missingId: {
      id = R.id.arrowView;
      // No cast narrows this assignment, so any View with the ID satisfies it. Only a null result
      // breaks out.
      View arrowView = ViewBindings.findChildViewById(rootView, id);
      if (arrowView == null) {
        break missingId;
      }

      id = R.id.distanceLayout;
      RelativeLayout distanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (distanceLayout == null) {
        break missingId;
      }

      id = R.id.distanceTextView;
      TextView distanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (distanceTextView == null) {
        break missingId;
      }

      id = R.id.locationView;
      // The same holds for locationView and, below, myLocationView.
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
      SuperRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached once all nine lookups succeed. The root must be a RelativeLayout, or the cast
      // throws ClassCastException.
      return new FragmentInviteListBinding((RelativeLayout) rootView, arrowView, distanceLayout,
          distanceTextView, locationView, myLocationTextView, myLocationView, nearLayout,
          nearTypeTextView, recyclerView);
    }
    // Yields a name such as one ending in id/recyclerView, matching the field name here because
    // these IDs use the same spelling.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
