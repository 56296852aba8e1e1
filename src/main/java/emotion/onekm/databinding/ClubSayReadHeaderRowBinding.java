/*
 * Binds the views of the club_say_read_header_row layout to typed fields, so callers reach them
 * without repeated id lookups. Callers either call inflate, which inflates the layout and passes
 * the result to bind, or call bind on a view they already hold. bind looks up 23 child views by id
 * in a fixed order and builds the object only when every one is found. Otherwise the first absent
 * id ends the search and is reported in a NullPointerException. Every field is set once in the
 * private constructor and never changes afterwards.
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

/**
 * Instances come only from bind, because the constructor is private, so every public field here is
 * non-null for the life of the object.
 */
public final class ClubSayReadHeaderRowBinding implements ViewBinding {
  /**
   * The layout's top-level view, exposed through getRoot. bind casts whatever view it receives to
   * LinearLayout, so the layout root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLike;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivClubsayPolice;

  @NonNull
  public final ImageView ivLine;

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
  public final LinearLayout llLikeListCon;

  @NonNull
  public final LinearLayout llSayPhoto;

  @NonNull
  public final LinearLayout llShareCon;

  @NonNull
  public final RelativeLayout rlBtnLikeUser;

  @NonNull
  public final RelativeLayout rlSayLikeCon;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvDefalutLike;

  @NonNull
  public final TextView tvDot;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvLikeCountSecond;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  /**
   * A RippleView from com.andexert.library. Like the other fields, it is found by id in bind, and
   * a binding is never built without it.
   */
  @NonNull
  public final RippleView xxx;

  /**
   * Only bind calls this, and only after all 23 lookups have succeeded. The arguments arrive in
   * the same order as the fields they fill.
   */
  private ClubSayReadHeaderRowBinding(@NonNull LinearLayout rootView, @NonNull Button btnLike,
      @NonNull ImageView ivArrow, @NonNull ImageView ivClubsayPolice, @NonNull ImageView ivLine,
      @NonNull ImageView ivSayPhoto1, @NonNull ImageView ivSayPhoto2,
      @NonNull ImageView ivSayPhoto3, @NonNull ImageView ivShare, @NonNull ImageView ivUserPhoto,
      @NonNull LinearLayout llLikeListCon, @NonNull LinearLayout llSayPhoto,
      @NonNull LinearLayout llShareCon, @NonNull RelativeLayout rlBtnLikeUser,
      @NonNull RelativeLayout rlSayLikeCon, @NonNull TextView tvCommentCount,
      @NonNull TextView tvDefalutLike, @NonNull TextView tvDot, @NonNull TextView tvLikeCount,
      @NonNull TextView tvLikeCountSecond, @NonNull TextView tvMessage, @NonNull TextView tvTime,
      @NonNull TextView tvUserName, @NonNull RippleView xxx) {
    this.rootView = rootView;
    this.btnLike = btnLike;
    this.ivArrow = ivArrow;
    this.ivClubsayPolice = ivClubsayPolice;
    this.ivLine = ivLine;
    this.ivSayPhoto1 = ivSayPhoto1;
    this.ivSayPhoto2 = ivSayPhoto2;
    this.ivSayPhoto3 = ivSayPhoto3;
    this.ivShare = ivShare;
    this.ivUserPhoto = ivUserPhoto;
    this.llLikeListCon = llLikeListCon;
    this.llSayPhoto = llSayPhoto;
    this.llShareCon = llShareCon;
    this.rlBtnLikeUser = rlBtnLikeUser;
    this.rlSayLikeCon = rlSayLikeCon;
    this.tvCommentCount = tvCommentCount;
    this.tvDefalutLike = tvDefalutLike;
    this.tvDot = tvDot;
    this.tvLikeCount = tvLikeCount;
    this.tvLikeCountSecond = tvLikeCountSecond;
    this.tvMessage = tvMessage;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
    this.xxx = xxx;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout and returns the same view that bind
   * received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClubSayReadHeaderRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row is attached nowhere and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClubSayReadHeaderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because passing true would make inflate return
    // the parent instead of the new row. Passing parent still lets the row's layout params be
    // generated from it.
    View root = inflater.inflate(R.layout.club_say_read_header_row, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView. If a view is missing, the exception comes after the row has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ClubSayReadHeaderRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Any failed lookup breaks out of this labeled block, which skips the return and falls through
    // to the throw below. At that point id still holds the id that was not found.
    missingId: {
      id = R.id.btn_like;
      // ViewBindings.findChildViewById searches the children of rootView rather than rootView
      // itself, and returns null when no view has the id.
      Button btnLike = ViewBindings.findChildViewById(rootView, id);
      if (btnLike == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_clubsay_police;
      ImageView ivClubsayPolice = ViewBindings.findChildViewById(rootView, id);
      if (ivClubsayPolice == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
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

      id = R.id.ll_like_list_con;
      LinearLayout llLikeListCon = ViewBindings.findChildViewById(rootView, id);
      if (llLikeListCon == null) {
        break missingId;
      }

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

      id = R.id.rl_btn_like_user;
      RelativeLayout rlBtnLikeUser = ViewBindings.findChildViewById(rootView, id);
      if (rlBtnLikeUser == null) {
        break missingId;
      }

      id = R.id.rl_say_like_con;
      RelativeLayout rlSayLikeCon = ViewBindings.findChildViewById(rootView, id);
      if (rlSayLikeCon == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_defalut_like;
      TextView tvDefalutLike = ViewBindings.findChildViewById(rootView, id);
      if (tvDefalutLike == null) {
        break missingId;
      }

      id = R.id.tv_dot;
      TextView tvDot = ViewBindings.findChildViewById(rootView, id);
      if (tvDot == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_like_count_second;
      TextView tvLikeCountSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCountSecond == null) {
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

      id = R.id.xxx;
      RippleView xxx = ViewBindings.findChildViewById(rootView, id);
      if (xxx == null) {
        break missingId;
      }

      // Reached only when all 23 lookups found a view. The cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ClubSayReadHeaderRowBinding((LinearLayout) rootView, btnLike, ivArrow,
          ivClubsayPolice, ivLine, ivSayPhoto1, ivSayPhoto2, ivSayPhoto3, ivShare, ivUserPhoto,
          llLikeListCon, llSayPhoto, llShareCon, rlBtnLikeUser, rlSayLikeCon, tvCommentCount,
          tvDefalutLike, tvDot, tvLikeCount, tvLikeCountSecond, tvMessage, tvTime, tvUserName, xxx);
    }
    // Example: if btn_like is found but iv_arrow is not, id here is R.id.iv_arrow and
    // getResourceName returns a name of the form package:id/iv_arrow. The views after iv_arrow in
    // lookup order are never checked, so only one missing id is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
