/*
 * Holds typed references to the views of the chat_detail_join_row layout, so callers can read them
 * as fields instead of searching by id. Both inflate methods build the view tree from that layout
 * and pass it to bind. Bind looks up each required child id in a fixed order, casts the root to
 * RelativeLayout and hands everything to the private constructor. Every field is final and set
 * once, and getRoot returns the same RelativeLayout that is stored as llNotiMain. If any listed id
 * is absent under the root, bind throws instead of returning a partial binding.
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

public final class ChatDetailJoinRowBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns it typed as RelativeLayout
   * rather than as a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivCrown;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivMap;

  @NonNull
  public final ImageView ivProfileImg;

  @NonNull
  public final ImageView ivSubIcon;

  @NonNull
  public final RelativeLayout llContents;

  @NonNull
  public final RelativeLayout llDate;

  @NonNull
  public final RelativeLayout llJoin;

  @NonNull
  public final RelativeLayout llMain;

  @NonNull
  public final RelativeLayout llMsg;

  /**
   * Refers to the root view itself, not to a child. Bind fills it by casting rootView, so it is
   * the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout llNotiMain;

  /**
   * Typed as the ripple library's RippleView, so the view with id ll_profile must be of that
   * class, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final RippleView llProfile;

  @NonNull
  public final RelativeLayout llSub;

  @NonNull
  public final LinearLayout profileLinear;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNotiMsg;

  @NonNull
  public final TextView tvSubText;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vRect;

  @NonNull
  public final View vRect2;

  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The constructor stores the references without checking them again.
   */
  private ChatDetailJoinRowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivCrown, @NonNull ImageView ivImg, @NonNull ImageView ivMap,
      @NonNull ImageView ivProfileImg, @NonNull ImageView ivSubIcon,
      @NonNull RelativeLayout llContents, @NonNull RelativeLayout llDate,
      @NonNull RelativeLayout llJoin, @NonNull RelativeLayout llMain, @NonNull RelativeLayout llMsg,
      @NonNull RelativeLayout llNotiMain, @NonNull RippleView llProfile,
      @NonNull RelativeLayout llSub, @NonNull LinearLayout profileLinear, @NonNull TextView tvDate,
      @NonNull TextView tvMsg, @NonNull TextView tvName, @NonNull TextView tvNotiMsg,
      @NonNull TextView tvSubText, @NonNull TextView tvTime, @NonNull View vRect,
      @NonNull View vRect2, @NonNull View view, @NonNull View view2) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivCrown = ivCrown;
    this.ivImg = ivImg;
    this.ivMap = ivMap;
    this.ivProfileImg = ivProfileImg;
    this.ivSubIcon = ivSubIcon;
    this.llContents = llContents;
    this.llDate = llDate;
    this.llJoin = llJoin;
    this.llMain = llMain;
    this.llMsg = llMsg;
    this.llNotiMain = llNotiMain;
    this.llProfile = llProfile;
    this.llSub = llSub;
    this.profileLinear = profileLinear;
    this.tvDate = tvDate;
    this.tvMsg = tvMsg;
    this.tvName = tvName;
    this.tvNotiMsg = tvNotiMsg;
    this.tvSubText = tvSubText;
    this.tvTime = tvTime;
    this.vRect = vRect;
    this.vRect2 = vRect2;
    this.view = view;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatDetailJoinRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent: the new tree gets no layout params from a container
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatDetailJoinRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true. The parent only supplies layout params during
    // inflation, and the attach happens by hand below. This way bind receives the row's own root
    // rather than the parent, which inflate would return if it attached the view itself.
    View root = inflater.inflate(R.layout.chat_detail_join_row, parent, false);
    // Passing attachToParent as true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatDetailJoinRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The id is reassigned just before each lookup, so when the block is left early it still holds
    // the id whose view was not found.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_crown;
      ImageView ivCrown = ViewBindings.findChildViewById(rootView, id);
      if (ivCrown == null) {
        break missingId;
      }

      id = R.id.iv_Img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_map;
      ImageView ivMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.iv_profile_img;
      ImageView ivProfileImg = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileImg == null) {
        break missingId;
      }

      id = R.id.iv_sub_icon;
      ImageView ivSubIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSubIcon == null) {
        break missingId;
      }

      id = R.id.ll_contents;
      RelativeLayout llContents = ViewBindings.findChildViewById(rootView, id);
      if (llContents == null) {
        break missingId;
      }

      id = R.id.ll_date;
      RelativeLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll_join;
      RelativeLayout llJoin = ViewBindings.findChildViewById(rootView, id);
      if (llJoin == null) {
        break missingId;
      }

      id = R.id.ll_main;
      RelativeLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.ll_msg;
      RelativeLayout llMsg = ViewBindings.findChildViewById(rootView, id);
      if (llMsg == null) {
        break missingId;
      }

      // No lookup here: the root itself fills this role. The cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      RelativeLayout llNotiMain = (RelativeLayout) rootView;

      id = R.id.ll_profile;
      RippleView llProfile = ViewBindings.findChildViewById(rootView, id);
      if (llProfile == null) {
        break missingId;
      }

      id = R.id.ll_sub;
      RelativeLayout llSub = ViewBindings.findChildViewById(rootView, id);
      if (llSub == null) {
        break missingId;
      }

      id = R.id.profileLinear;
      LinearLayout profileLinear = ViewBindings.findChildViewById(rootView, id);
      if (profileLinear == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_noti_msg;
      TextView tvNotiMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvNotiMsg == null) {
        break missingId;
      }

      id = R.id.tv_sub_text;
      TextView tvSubText = ViewBindings.findChildViewById(rootView, id);
      if (tvSubText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.v_rect;
      View vRect = ViewBindings.findChildViewById(rootView, id);
      if (vRect == null) {
        break missingId;
      }

      id = R.id.v_rect2;
      View vRect2 = ViewBindings.findChildViewById(rootView, id);
      if (vRect2 == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is cast again for the root field, so it
      // and llNotiMain are the same object.
      return new ChatDetailJoinRowBinding((RelativeLayout) rootView, ivArrow, ivCrown, ivImg, ivMap,
          ivProfileImg, ivSubIcon, llContents, llDate, llJoin, llMain, llMsg, llNotiMain, llProfile,
          llSub, profileLinear, tvDate, tvMsg, tvName, tvNotiMsg, tvSubText, tvTime, vRect, vRect2,
          view, view2);
    }
    // Turns the numeric id into its full resource name for the message. For example, if every view
    // up to tv_msg was found but tv_msg is absent, id equals R.id.tv_msg here, and the message
    // ends with that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
