/*
 * Binds the club_my_grid_row layout to typed fields: nine child views plus the root itself, which
 * is kept both as rootView and as rlCon. inflate reads the layout and hands its root to bind. bind
 * looks up each child in field order, stops at the first absent one and throws a
 * NullPointerException carrying that id's resource name, so an instance exists only when every
 * view was found.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;

import emotion.onekm.R;

public final class ClubMyGridRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView gridItemImage;

  @NonNull
  public final ImageView ivIconPremium;

  @NonNull
  public final LinearLayout llConC;

  /**
   * This is not a child lookup: bind fills it with the root view cast to RelativeLayout, so rlCon
   * and getRoot() return the same object.
   */
  @NonNull
  public final RelativeLayout rlCon;

  @NonNull
  public final RelativeLayout rlHelper;

  @NonNull
  public final RelativeLayout rlLeader;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vActivated;

  @NonNull
  public final RippleView xxx;

  private ClubMyGridRowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView gridItemImage,
      @NonNull ImageView ivIconPremium, @NonNull LinearLayout llConC, @NonNull RelativeLayout rlCon,
      @NonNull RelativeLayout rlHelper, @NonNull RelativeLayout rlLeader, @NonNull TextView tvNum,
      @NonNull TextView tvTitle, @NonNull View vActivated, @NonNull RippleView xxx) {
    this.rootView = rootView;
    this.gridItemImage = gridItemImage;
    this.ivIconPremium = ivIconPremium;
    this.llConC = llConC;
    this.rlCon = rlCon;
    this.rlHelper = rlHelper;
    this.rlLeader = rlLeader;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
    this.vActivated = vActivated;
    this.xxx = xxx;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClubMyGridRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClubMyGridRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params. Attaching is done with addView below,
    // so it happens before bind runs in either case.
    View root = inflater.inflate(R.layout.club_my_grid_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClubMyGridRowBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, and a null result breaks out of this block with id still
    // naming that view. For example, a layout lacking tv_num reports tv_num after the five earlier
    // lookups succeeded.
    missingId: {
      id = R.id.grid_item_image;
      ImageView gridItemImage = ViewBindings.findChildViewById(rootView, id);
      if (gridItemImage == null) {
        break missingId;
      }

      id = R.id.iv_icon_premium;
      ImageView ivIconPremium = ViewBindings.findChildViewById(rootView, id);
      if (ivIconPremium == null) {
        break missingId;
      }

      id = R.id.ll_con_c;
      LinearLayout llConC = ViewBindings.findChildViewById(rootView, id);
      if (llConC == null) {
        break missingId;
      }

      // The root needs no search. If it is not a RelativeLayout, this cast throws
      // ClassCastException before any later child is checked.
      RelativeLayout rlCon = (RelativeLayout) rootView;

      id = R.id.rl_helper;
      RelativeLayout rlHelper = ViewBindings.findChildViewById(rootView, id);
      if (rlHelper == null) {
        break missingId;
      }

      id = R.id.rl_leader;
      RelativeLayout rlLeader = ViewBindings.findChildViewById(rootView, id);
      if (rlLeader == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_activated;
      View vActivated = ViewBindings.findChildViewById(rootView, id);
      if (vActivated == null) {
        break missingId;
      }

      // findChildViewById returns whatever view carries this id. The assignment casts it to
      // RippleView, so a view of another class there fails with ClassCastException.
      id = R.id.xxx;
      RippleView xxx = ViewBindings.findChildViewById(rootView, id);
      if (xxx == null) {
        break missingId;
      }

      return new ClubMyGridRowBinding((RelativeLayout) rootView, gridItemImage, ivIconPremium,
          llConC, rlCon, rlHelper, rlLeader, tvNum, tvTitle, vActivated, xxx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
