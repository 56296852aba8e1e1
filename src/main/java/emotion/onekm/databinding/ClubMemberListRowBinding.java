/*
 * Holds typed references to the twenty-three views of the club_member_list_row layout, whose root
 * is a LinearLayout. These are six buttons, eight image views, three layout containers, five text
 * views and a RippleView from com.andexert.library. inflate creates the row, optionally without a
 * parent, and passes it to bind, which can also wrap a row view that already exists. bind resolves
 * the IDs one at a time in a fixed order and stops at the first that is absent, throwing a
 * NullPointerException with that ID's resource name. Only a tree holding all twenty-three views
 * yields a binding, and every field of that binding is final and non-null.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ClubMemberListRowBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, unlike the RelativeLayout roots of the other bindings; getRoot returns
   * this same reference.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnApprove;

  @NonNull
  public final Button btnApproveNew;

  @NonNull
  public final Button btnClear;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnReject;

  @NonNull
  public final Button btnRelease;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final ImageView ivHelperCheck;

  @NonNull
  public final ImageView ivLeaderCheck;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivLineHelper;

  @NonNull
  public final ImageView ivOnline;

  @NonNull
  public final ImageView ivSpecial;

  @NonNull
  public final ImageView ivUserPhoto;

  /**
   * likeItemCon and rlLeader are RelativeLayout containers, and llGenderCon is a LinearLayout.
   * They are looked up like the leaf views, and their own children are also reachable as fields.
   */
  @NonNull
  public final RelativeLayout likeItemCon;

  @NonNull
  public final LinearLayout llGenderCon;

  @NonNull
  public final RelativeLayout rlLeader;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvClubJoinApprovalDday;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * xxx is held as a RippleView, a type from com.andexert.library. The lookup of R.id.xxx in bind
   * must therefore find a view of that type, or its assignment cast fails.
   */
  @NonNull
  public final RippleView xxx;

  /**
   * Callable only from bind, which passes the root plus the twenty-three views in the same order
   * as its lookups, each already checked for null.
   */
  private ClubMemberListRowBinding(@NonNull LinearLayout rootView, @NonNull Button btnApprove,
      @NonNull Button btnApproveNew, @NonNull Button btnClear, @NonNull Button btnDelete,
      @NonNull Button btnReject, @NonNull Button btnRelease, @NonNull ImageView ivGender,
      @NonNull ImageView ivHelperCheck, @NonNull ImageView ivLeaderCheck, @NonNull ImageView ivLine,
      @NonNull ImageView ivLineHelper, @NonNull ImageView ivOnline, @NonNull ImageView ivSpecial,
      @NonNull ImageView ivUserPhoto, @NonNull RelativeLayout likeItemCon,
      @NonNull LinearLayout llGenderCon, @NonNull RelativeLayout rlLeader, @NonNull TextView tvAge,
      @NonNull TextView tvClubJoinApprovalDday, @NonNull TextView tvDistance,
      @NonNull TextView tvName, @NonNull TextView tvTime, @NonNull RippleView xxx) {
    this.rootView = rootView;
    this.btnApprove = btnApprove;
    this.btnApproveNew = btnApproveNew;
    this.btnClear = btnClear;
    this.btnDelete = btnDelete;
    this.btnReject = btnReject;
    this.btnRelease = btnRelease;
    this.ivGender = ivGender;
    this.ivHelperCheck = ivHelperCheck;
    this.ivLeaderCheck = ivLeaderCheck;
    this.ivLine = ivLine;
    this.ivLineHelper = ivLineHelper;
    this.ivOnline = ivOnline;
    this.ivSpecial = ivSpecial;
    this.ivUserPhoto = ivUserPhoto;
    this.likeItemCon = likeItemCon;
    this.llGenderCon = llGenderCon;
    this.rlLeader = rlLeader;
    this.tvAge = tvAge;
    this.tvClubJoinApprovalDday = tvClubJoinApprovalDday;
    this.tvDistance = tvDistance;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.xxx = xxx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact view that was passed to bind, narrowed to LinearLayout.
    return rootView;
  }

  @NonNull
  public static ClubMemberListRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the row gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClubMemberListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params that match it, while attaching is
    // done below. attachToParent true therefore needs a non-null parent, since addView is called
    // on it directly.
    View root = inflater.inflate(R.layout.club_member_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClubMemberListRowBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    // Each lookup searches the subtrees of rootView's children, not rootView itself. A required ID
    // placed on the root LinearLayout would therefore be reported as missing.
    missingId: {
      // The lookups run in alphabetical order of ID, and only the first failure is reported.
      // Example: if both btn_clear and tv_age are absent, the message names btn_clear, and tv_age
      // is never checked.
      id = R.id.btn_approve;
      Button btnApprove = ViewBindings.findChildViewById(rootView, id);
      if (btnApprove == null) {
        break missingId;
      }

      id = R.id.btn_approve_new;
      Button btnApproveNew = ViewBindings.findChildViewById(rootView, id);
      if (btnApproveNew == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      Button btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_reject;
      Button btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.btn_release;
      Button btnRelease = ViewBindings.findChildViewById(rootView, id);
      if (btnRelease == null) {
        break missingId;
      }

      id = R.id.iv_gender;
      ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.iv_helper_check;
      ImageView ivHelperCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivHelperCheck == null) {
        break missingId;
      }

      id = R.id.iv_leader_check;
      ImageView ivLeaderCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivLeaderCheck == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.iv_line_helper;
      ImageView ivLineHelper = ViewBindings.findChildViewById(rootView, id);
      if (ivLineHelper == null) {
        break missingId;
      }

      id = R.id.iv_online;
      ImageView ivOnline = ViewBindings.findChildViewById(rootView, id);
      if (ivOnline == null) {
        break missingId;
      }

      id = R.id.iv_special;
      ImageView ivSpecial = ViewBindings.findChildViewById(rootView, id);
      if (ivSpecial == null) {
        break missingId;
      }

      id = R.id.iv_user_photo;
      ImageView ivUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPhoto == null) {
        break missingId;
      }

      id = R.id.like_item_con;
      // The generic lookup is narrowed to RelativeLayout only by this assignment. A like_item_con
      // view of another type throws ClassCastException rather than a missing-view error.
      RelativeLayout likeItemCon = ViewBindings.findChildViewById(rootView, id);
      if (likeItemCon == null) {
        break missingId;
      }

      id = R.id.ll_gender_con;
      LinearLayout llGenderCon = ViewBindings.findChildViewById(rootView, id);
      if (llGenderCon == null) {
        break missingId;
      }

      id = R.id.rl_leader;
      RelativeLayout rlLeader = ViewBindings.findChildViewById(rootView, id);
      if (rlLeader == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_club_join_approval_dday;
      TextView tvClubJoinApprovalDday = ViewBindings.findChildViewById(rootView, id);
      if (tvClubJoinApprovalDday == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.xxx;
      // This is the last lookup. Reaching the return below means all twenty-three IDs were found
      // and matched their declared types.
      RippleView xxx = ViewBindings.findChildViewById(rootView, id);
      if (xxx == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if the row's root element is
      // any other type.
      return new ClubMemberListRowBinding((LinearLayout) rootView, btnApprove, btnApproveNew,
          btnClear, btnDelete, btnReject, btnRelease, ivGender, ivHelperCheck, ivLeaderCheck,
          ivLine, ivLineHelper, ivOnline, ivSpecial, ivUserPhoto, likeItemCon, llGenderCon,
          rlLeader, tvAge, tvClubJoinApprovalDday, tvDistance, tvName, tvTime, xxx);
    }
    // Example: if every view except tv_time is present, the block breaks at the tv_time check with
    // id equal to R.id.tv_time. getResourceName then expands that id into the full resource name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
