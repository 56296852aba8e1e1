/*
 * Wraps an inflated club_say_row layout in an object that holds a typed reference to each of its
 * required views, so callers use fields instead of repeated lookups. Both inflate overloads build
 * the view tree and hand it to bind. bind looks up every id in a fixed order and either builds the
 * binding or throws naming the first id it could not find. The root itself is returned by getRoot
 * and is also exposed as llSayCon. Every field is final, so a binding keeps the same view
 * references for its whole lifetime.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;

import emotion.onekm.R;

public final class ClubSayRowBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind passes the same object as llSayCon, so both fields always
   * refer to one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCommentIcon;

  @NonNull
  public final ImageView ivLikeIcon;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivLine2;

  @NonNull
  public final ImageView ivSayPhoto1;

  @NonNull
  public final ImageView ivSayPhoto2;

  @NonNull
  public final ImageView ivSayPhoto3;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivUserPhoto;

  @NonNull
  public final LinearLayout llActionCon;

  @NonNull
  public final LinearLayout llCommentCon;

  @NonNull
  public final LinearLayout llLikeCon;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final LinearLayout llSayCon;

  @NonNull
  public final LinearLayout llSayPhoto;

  @NonNull
  public final LinearLayout llShareCon;

  @NonNull
  public final TextView tvCommentAction;

  @NonNull
  public final TextView tvDot;

  @NonNull
  public final TextView tvLikeAction;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View viewClubSayDummyBottom;

  @NonNull
  public final RippleView xxx;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * each argument maps one to one onto a field.
   */
  private ClubSayRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCommentIcon,
      @NonNull ImageView ivLikeIcon, @NonNull ImageView ivLine, @NonNull ImageView ivLine2,
      @NonNull ImageView ivSayPhoto1, @NonNull ImageView ivSayPhoto2,
      @NonNull ImageView ivSayPhoto3, @NonNull ImageView ivShare, @NonNull ImageView ivUserPhoto,
      @NonNull LinearLayout llActionCon, @NonNull LinearLayout llCommentCon,
      @NonNull LinearLayout llLikeCon, @NonNull LinearLayout llMenu,
      @NonNull LinearLayout llSayCon, @NonNull LinearLayout llSayPhoto,
      @NonNull LinearLayout llShareCon, @NonNull TextView tvCommentAction, @NonNull TextView tvDot,
      @NonNull TextView tvLikeAction, @NonNull TextView tvMessage, @NonNull TextView tvTime,
      @NonNull TextView tvUserName, @NonNull View viewClubSayDummyBottom,
      @NonNull RippleView xxx) {
    this.rootView = rootView;
    this.ivCommentIcon = ivCommentIcon;
    this.ivLikeIcon = ivLikeIcon;
    this.ivLine = ivLine;
    this.ivLine2 = ivLine2;
    this.ivSayPhoto1 = ivSayPhoto1;
    this.ivSayPhoto2 = ivSayPhoto2;
    this.ivSayPhoto3 = ivSayPhoto3;
    this.ivShare = ivShare;
    this.ivUserPhoto = ivUserPhoto;
    this.llActionCon = llActionCon;
    this.llCommentCon = llCommentCon;
    this.llLikeCon = llLikeCon;
    this.llMenu = llMenu;
    this.llSayCon = llSayCon;
    this.llSayPhoto = llSayPhoto;
    this.llShareCon = llShareCon;
    this.tvCommentAction = tvCommentAction;
    this.tvDot = tvDot;
    this.tvLikeAction = tvLikeAction;
    this.tvMessage = tvMessage;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
    this.viewClubSayDummyBottom = viewClubSayDummyBottom;
    this.xxx = xxx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view bind received, typed as LinearLayout because bind casts it before
    // constructing the binding.
    return rootView;
  }

  /**
   * With no parent, the inflater gets no container to derive the root's layout params from, and
   * nothing is attached, so the caller must add the root where it is needed.
   */
  @NonNull
  public static ClubSayRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClubSayRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params; attaching is done
    // by the explicit addView below.
    View root = inflater.inflate(R.layout.club_say_row, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only after the root has already been
    // added to the parent.
    return bind(root);
  }

  /**
   * Returns only when all required ids are present. Each lookup result is implicitly cast to its
   * declared type, so a view of the wrong class throws ClassCastException instead of being treated
   * as missing. Example: if iv_like_icon is absent, id still holds R.id.iv_like_icon when the
   * block is left, and that name appears in the exception message.
   */
  @NonNull
  public static ClubSayRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_comment_icon;
      ImageView ivCommentIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentIcon == null) {
        break missingId;
      }

      id = R.id.iv_like_icon;
      ImageView ivLikeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLikeIcon == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.iv_line2;
      ImageView ivLine2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLine2 == null) {
        break missingId;
      }

      id = R.id.iv_say_photo1;
      ImageView ivSayPhoto1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSayPhoto1 == null) {
        break missingId;
      }

      id = R.id.iv_say_photo2;
      ImageView ivSayPhoto2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSayPhoto2 == null) {
        break missingId;
      }

      id = R.id.iv_say_photo3;
      ImageView ivSayPhoto3 = ViewBindings.findChildViewById(rootView, id);
      if (ivSayPhoto3 == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_user_photo;
      ImageView ivUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPhoto == null) {
        break missingId;
      }

      id = R.id.ll_action_con;
      LinearLayout llActionCon = ViewBindings.findChildViewById(rootView, id);
      if (llActionCon == null) {
        break missingId;
      }

      id = R.id.ll_comment_con;
      LinearLayout llCommentCon = ViewBindings.findChildViewById(rootView, id);
      if (llCommentCon == null) {
        break missingId;
      }

      id = R.id.ll_like_con;
      LinearLayout llLikeCon = ViewBindings.findChildViewById(rootView, id);
      if (llLikeCon == null) {
        break missingId;
      }

      id = R.id.ll_menu;
      LinearLayout llMenu = ViewBindings.findChildViewById(rootView, id);
      if (llMenu == null) {
        break missingId;
      }

      // The root fills this field directly instead of through a lookup, because findChildViewById
      // searches only below the root. A root that is not a LinearLayout throws ClassCastException
      // here, once every earlier lookup has succeeded.
      LinearLayout llSayCon = (LinearLayout) rootView;

      id = R.id.ll_say_photo;
      LinearLayout llSayPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llSayPhoto == null) {
        break missingId;
      }

      id = R.id.ll_share_con;
      LinearLayout llShareCon = ViewBindings.findChildViewById(rootView, id);
      if (llShareCon == null) {
        break missingId;
      }

      id = R.id.tv_comment_action;
      TextView tvCommentAction = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentAction == null) {
        break missingId;
      }

      id = R.id.tv_dot;
      TextView tvDot = ViewBindings.findChildViewById(rootView, id);
      if (tvDot == null) {
        break missingId;
      }

      id = R.id.tv_like_action;
      TextView tvLikeAction = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeAction == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.view_club_say_dummy_bottom;
      View viewClubSayDummyBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewClubSayDummyBottom == null) {
        break missingId;
      }

      id = R.id.xxx;
      RippleView xxx = ViewBindings.findChildViewById(rootView, id);
      if (xxx == null) {
        break missingId;
      }

      // Reached only when all lookups above returned non-null; the root is cast again for the
      // private rootView field.
      return new ClubSayRowBinding((LinearLayout) rootView, ivCommentIcon, ivLikeIcon, ivLine,
          ivLine2, ivSayPhoto1, ivSayPhoto2, ivSayPhoto3, ivShare, ivUserPhoto, llActionCon,
          llCommentCon, llLikeCon, llMenu, llSayCon, llSayPhoto, llShareCon, tvCommentAction, tvDot,
          tvLikeAction, tvMessage, tvTime, tvUserName, viewClubSayDummyBottom, xxx);
    }
    // Only reached through a break, so id holds the id of the first missing view; getResourceName
    // turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
