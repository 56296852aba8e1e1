/*
 * Gives typed access to the views of R.layout.item_user_club_list: a RelativeLayout root with
 * three ImageViews, one TextView and one RippleView from the com.andexert ripple library. Callers
 * either inflate the layout or bind an already inflated view. Both inflate overloads finish in
 * bind, which looks up the five IDs in order and builds the binding only if none is missing. The
 * object holds only final references to these views.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;

import emotion.onekm.R;

public final class ItemUserClubListBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the supplied view to RelativeLayout, so any other root class
   * fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView clubImageView;

  @NonNull
  public final TextView clubNameTextView;

  /**
   * Typed as the library's RippleView, so the view found under clubRippleView must be that class
   * or a subclass for the assignment in bind to hold.
   */
  @NonNull
  public final RippleView clubRippleView;

  @NonNull
  public final ImageView helperImageView;

  @NonNull
  public final ImageView leaderImageView;

  /**
   * Only bind constructs instances, after each child has been checked for null.
   */
  private ItemUserClubListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView clubImageView, @NonNull TextView clubNameTextView,
      @NonNull RippleView clubRippleView, @NonNull ImageView helperImageView,
      @NonNull ImageView leaderImageView) {
    this.rootView = rootView;
    this.clubImageView = clubImageView;
    this.clubNameTextView = clubNameTextView;
    this.clubRippleView = clubRippleView;
    this.helperImageView = helperImageView;
    this.leaderImageView = leaderImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserClubListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserClubListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attaching is controlled only by the addView call below. A null
    // parent is valid only when attachToParent is false.
    View root = inflater.inflate(R.layout.item_user_club_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserClubListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each ID is stored before its search, so breaking out leaves id on the view that failed. For
    // example, a layout lacking helperImageView exits with id equal to R.id.helperImageView, and
    // leaderImageView is never searched.
    missingId: {
      id = R.id.clubImageView;
      ImageView clubImageView = ViewBindings.findChildViewById(rootView, id);
      if (clubImageView == null) {
        break missingId;
      }

      id = R.id.clubNameTextView;
      TextView clubNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (clubNameTextView == null) {
        break missingId;
      }

      id = R.id.clubRippleView;
      RippleView clubRippleView = ViewBindings.findChildViewById(rootView, id);
      if (clubRippleView == null) {
        break missingId;
      }

      id = R.id.helperImageView;
      ImageView helperImageView = ViewBindings.findChildViewById(rootView, id);
      if (helperImageView == null) {
        break missingId;
      }

      id = R.id.leaderImageView;
      ImageView leaderImageView = ViewBindings.findChildViewById(rootView, id);
      if (leaderImageView == null) {
        break missingId;
      }

      // Reached only after all five children resolved.
      return new ItemUserClubListBinding((RelativeLayout) rootView, clubImageView, clubNameTextView,
          clubRippleView, helperImageView, leaderImageView);
    }
    // The integer ID is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
