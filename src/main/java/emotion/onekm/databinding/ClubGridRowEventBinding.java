/*
 * Binds the club_grid_row_event layout: inflate creates its views, and bind collects typed
 * references to them, which callers read as public final fields. bind searches the tree for each
 * required id in a fixed order and keeps the current id, so the first one missing can be named in
 * a NullPointerException. The root is cast to RippleView and stored twice, as the private root
 * returned by getRoot and as rlCon, so the layout's root must be that type.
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

public final class ClubGridRowEventBinding implements ViewBinding {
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
   * Refers to the root, not a descendant; bind never searches for it by id.
   */
  @NonNull
  public final RippleView rlCon;

  @NonNull
  public final TextView tvDistanceCount;

  @NonNull
  public final TextView tvGroupCount;

  @NonNull
  public final TextView tvTitle;

  private ClubGridRowEventBinding(@NonNull RippleView rootView, @NonNull ImageView gridItemImage,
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
  public static ClubGridRowEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment; the caller must place the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClubGridRowEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, lets the inflater build layout params for the root. The root is
    // never attached during inflation itself, only by the addView call below.
    View root = inflater.inflate(R.layout.club_grid_row_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClubGridRowEventBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.grid_item_image;
      // findChildViewById returns a generic type, so a view with this id that is not an ImageView
      // fails with ClassCastException at this assignment rather than returning null.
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

      // Because the root is cast here rather than looked up, no missing-id error can ever name
      // rlCon.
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

      // Reached only when none of the eight lookups broke out, so every argument is non-null; the
      // root is cast again for the first parameter.
      return new ClubGridRowEventBinding((RippleView) rootView, gridItemImage, ivClubCategory,
          ivIconDistance, ivIconGroup, ivIconPremium, rlCon, tvDistanceCount, tvGroupCount,
          tvTitle);
    }
    // getResourceName turns the id that failed into its full resource name. For a missing
    // iv_icon_group, the message ends with that view's name, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
