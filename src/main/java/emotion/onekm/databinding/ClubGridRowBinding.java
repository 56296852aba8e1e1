/*
 * Holds typed references to the views of one inflated club_grid_row layout, so callers reach them
 * without their own findViewById calls. Both inflate methods build the view tree and pass it to
 * bind. bind resolves each required child in a fixed order and constructs the binding only after
 * all of them are found. The root must be a RippleView and is exposed both through getRoot and
 * through rlCon. A missing child ends binding with a NullPointerException that names its id.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;

import emotion.onekm.R;

public final class ClubGridRowBinding implements ViewBinding {
  @NonNull
  private final RippleView rootView;

  @NonNull
  public final ImageView gridItemImage;

  @NonNull
  public final ImageView ivClubCategory;

  @NonNull
  public final ImageView ivIconDistance;

  @NonNull
  public final ImageView ivIconGroup;

  @NonNull
  public final ImageView ivIconPremium;

  /**
   * Not a child lookup: bind stores the root itself here, so rlCon and getRoot() return the same
   * object.
   */
  @NonNull
  public final RippleView rlCon;

  @NonNull
  public final TextView tvDistanceCount;

  @NonNull
  public final TextView tvGroupCount;

  @NonNull
  public final TextView tvTitle;

  private ClubGridRowBinding(@NonNull RippleView rootView, @NonNull ImageView gridItemImage,
      @NonNull ImageView ivClubCategory, @NonNull ImageView ivIconDistance,
      @NonNull ImageView ivIconGroup, @NonNull ImageView ivIconPremium, @NonNull RippleView rlCon,
      @NonNull TextView tvDistanceCount, @NonNull TextView tvGroupCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.gridItemImage = gridItemImage;
    this.ivClubCategory = ivClubCategory;
    this.ivIconDistance = ivIconDistance;
    this.ivIconGroup = ivIconGroup;
    this.ivIconPremium = ivIconPremium;
    this.rlCon = rlCon;
    this.tvDistanceCount = tvDistanceCount;
    this.tvGroupCount = tvGroupCount;
    this.tvTitle = tvTitle;
  }

  @NonNull
  @Override
  public RippleView getRoot() {
    return rootView;
  }

  @NonNull
  public static ClubGridRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClubGridRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and parent only supplies layout params. Attaching happens
    // on the next lines, which need a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.club_grid_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClubGridRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Every failed lookup breaks out with id still holding the id it searched for. Falling through
    // to the return means all views were found.
    missingId: {
      id = R.id.grid_item_image;
      ImageView gridItemImage = ViewBindings.findChildViewById(rootView, id);
      if (gridItemImage == null) {
        break missingId;
      }

      id = R.id.iv_club_category;
      ImageView ivClubCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivClubCategory == null) {
        break missingId;
      }

      id = R.id.iv_icon_distance;
      ImageView ivIconDistance = ViewBindings.findChildViewById(rootView, id);
      if (ivIconDistance == null) {
        break missingId;
      }

      id = R.id.iv_icon_group;
      ImageView ivIconGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivIconGroup == null) {
        break missingId;
      }

      id = R.id.iv_icon_premium;
      ImageView ivIconPremium = ViewBindings.findChildViewById(rootView, id);
      if (ivIconPremium == null) {
        break missingId;
      }

      // This cast comes after five lookups, so a root that is not a RippleView throws
      // ClassCastException only once those five children exist.
      RippleView rlCon = (RippleView) rootView;

      id = R.id.tv_distance_count;
      TextView tvDistanceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceCount == null) {
        break missingId;
      }

      id = R.id.tv_group_count;
      TextView tvGroupCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ClubGridRowBinding((RippleView) rootView, gridItemImage, ivClubCategory,
          ivIconDistance, ivIconGroup, ivIconPremium, rlCon, tvDistanceCount, tvGroupCount,
          tvTitle);
    }
    // Example: if only tv_title is absent, id holds R.id.tv_title at the break, and the message
    // ends with that id's full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
