/*
 * Wraps the club_setting_set_admin layout so callers reach its thirteen named child views through
 * typed final fields instead of repeated id lookups. Either inflate overload builds the view tree
 * and passes its root to bind. bind resolves every id in a fixed order and either returns a fully
 * populated instance or throws on the first id it cannot find. Every field is assigned once in the
 * private constructor, so a returned instance never holds a null view, and getRoot() exposes the
 * LinearLayout at the top of the tree.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emotion.onekm.R;

/**
 * Holds references only and keeps no other state, so keeping an instance reachable keeps the whole
 * view tree reachable through rootView.
 */
public final class ClubSettingSetAdminBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot(); bind casts it to LinearLayout, so the
   * layout's root element must be that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnSetLeader;

  @NonNull
  public final ImageView ivUserPhoto;

  @NonNull
  public final RelativeLayout likeItemCon;

  @NonNull
  public final LinearLayout llHelper;

  @NonNull
  public final LinearLayout llLeader;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlDefalutItem;

  @NonNull
  public final RelativeLayout rlLeaderCon;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so instances come only from bind, which has already checked that each argument was
   * found.
   */
  private ClubSettingSetAdminBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdd,
      @NonNull ImageButton btnBack, @NonNull Button btnSetLeader, @NonNull ImageView ivUserPhoto,
      @NonNull RelativeLayout likeItemCon, @NonNull LinearLayout llHelper,
      @NonNull LinearLayout llLeader, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlDefalutItem, @NonNull RelativeLayout rlLeaderCon,
      @NonNull RelativeLayout titleBar, @NonNull TextView tvName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnBack = btnBack;
    this.btnSetLeader = btnSetLeader;
    this.ivUserPhoto = ivUserPhoto;
    this.likeItemCon = likeItemCon;
    this.llHelper = llHelper;
    this.llLeader = llLeader;
    this.recyclerView = recyclerView;
    this.rlDefalutItem = rlDefalutItem;
    this.rlLeaderCon = rlLeaderCon;
    this.titleBar = titleBar;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClubSettingSetAdminBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClubSettingSetAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; with attach set to false the inflater returns
    // the layout's own root rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.club_setting_set_admin, parent, false);
    // Attaching by hand keeps the returned root intact; a true attachToParent requires a non-null
    // parent because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws rather than returning null, so a layout that drops or renames one of these ids fails at
   * bind time instead of at a later field access.
   */
  @NonNull
  public static ClubSettingSetAdminBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss; for example, if btn_add is found but
      // btn_back is not, id still holds R.id.btn_back when the block exits, so the message names
      // btn_back and the remaining eleven ids are never searched.
      id = R.id.btn_add;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_set_leader;
      Button btnSetLeader = ViewBindings.findChildViewById(rootView, id);
      if (btnSetLeader == null) {
        break missingId;
      }

      id = R.id.iv_user_photo;
      ImageView ivUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPhoto == null) {
        break missingId;
      }

      id = R.id.like_item_con;
      RelativeLayout likeItemCon = ViewBindings.findChildViewById(rootView, id);
      if (likeItemCon == null) {
        break missingId;
      }

      id = R.id.ll_helper;
      LinearLayout llHelper = ViewBindings.findChildViewById(rootView, id);
      if (llHelper == null) {
        break missingId;
      }

      id = R.id.ll_leader;
      LinearLayout llLeader = ViewBindings.findChildViewById(rootView, id);
      if (llLeader == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_defalut_item;
      RelativeLayout rlDefalutItem = ViewBindings.findChildViewById(rootView, id);
      if (rlDefalutItem == null) {
        break missingId;
      }

      id = R.id.rl_leader_con;
      RelativeLayout rlLeaderCon = ViewBindings.findChildViewById(rootView, id);
      if (rlLeaderCon == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ClubSettingSetAdminBinding((LinearLayout) rootView, btnAdd, btnBack, btnSetLeader,
          ivUserPhoto, likeItemCon, llHelper, llLeader, recyclerView, rlDefalutItem, rlLeaderCon,
          titleBar, tvName, tvTitle);
    }
    // Turns the numeric id left by the last assignment into its package:type/name resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
