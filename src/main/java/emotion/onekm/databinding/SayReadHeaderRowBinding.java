/*
 * Holds direct references to every required child of the say_read_header_row layout, so callers
 * use fields instead of repeated id lookups. Either inflate overload builds the view tree and
 * hands its root to bind. bind looks up each child by id in a fixed order and only then calls the
 * private constructor, so a binding never exists with a null field. If a child is absent, bind
 * stops at the first gap and throws with that view's resource name. getRoot returns the same
 * LinearLayout that bind received, which is the view to place in a screen or list row.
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

/**
 * All fields are final and set only by the constructor, so picking up a different view tree needs
 * a new binding from bind rather than a field update.
 */
public final class SayReadHeaderRowBinding implements ViewBinding {
  /**
   * The layout's top-level view, cast from the view passed to bind; it stays private and is
   * exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivLikeIcon;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivSayPhoto1;

  @NonNull
  public final ImageView ivSayPhoto2;

  @NonNull
  public final ImageView ivSayPhoto3;

  @NonNull
  public final ImageView ivSayPolice;

  @NonNull
  public final ImageView ivShareIcon;

  @NonNull
  public final ImageView ivUserPhoto;

  @NonNull
  public final LinearLayout llActionCon;

  @NonNull
  public final LinearLayout llLikeCon;

  @NonNull
  public final LinearLayout llLikeListCon;

  @NonNull
  public final LinearLayout llShareCon;

  @NonNull
  public final LinearLayout mediaContainer;

  @NonNull
  public final RelativeLayout rlBtnLikeUser;

  @NonNull
  public final RelativeLayout rlSayLikeCon;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDot;

  @NonNull
  public final TextView tvLikeAction;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvLikeCountSecond;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvShareAction;

  @NonNull
  public final TextView tvShareCount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  /**
   * Found under R.id.xxx; it is the last of the 28 child lookups in bind, so it is only searched
   * once all 27 other children were found.
   */
  @NonNull
  public final RippleView xxx;

  private SayReadHeaderRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivLikeIcon, @NonNull ImageView ivLine, @NonNull ImageView ivSayPhoto1,
      @NonNull ImageView ivSayPhoto2, @NonNull ImageView ivSayPhoto3, @NonNull ImageView ivSayPolice,
      @NonNull ImageView ivShareIcon, @NonNull ImageView ivUserPhoto,
      @NonNull LinearLayout llActionCon, @NonNull LinearLayout llLikeCon,
      @NonNull LinearLayout llLikeListCon, @NonNull LinearLayout llShareCon,
      @NonNull LinearLayout mediaContainer, @NonNull RelativeLayout rlBtnLikeUser,
      @NonNull RelativeLayout rlSayLikeCon, @NonNull TextView tvCommentCount,
      @NonNull TextView tvDistance, @NonNull TextView tvDot, @NonNull TextView tvLikeAction,
      @NonNull TextView tvLikeCount, @NonNull TextView tvLikeCountSecond,
      @NonNull TextView tvMessage, @NonNull TextView tvShareAction, @NonNull TextView tvShareCount,
      @NonNull TextView tvTime, @NonNull TextView tvUserName, @NonNull RippleView xxx) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivLikeIcon = ivLikeIcon;
    this.ivLine = ivLine;
    this.ivSayPhoto1 = ivSayPhoto1;
    this.ivSayPhoto2 = ivSayPhoto2;
    this.ivSayPhoto3 = ivSayPhoto3;
    this.ivSayPolice = ivSayPolice;
    this.ivShareIcon = ivShareIcon;
    this.ivUserPhoto = ivUserPhoto;
    this.llActionCon = llActionCon;
    this.llLikeCon = llLikeCon;
    this.llLikeListCon = llLikeListCon;
    this.llShareCon = llShareCon;
    this.mediaContainer = mediaContainer;
    this.rlBtnLikeUser = rlBtnLikeUser;
    this.rlSayLikeCon = rlSayLikeCon;
    this.tvCommentCount = tvCommentCount;
    this.tvDistance = tvDistance;
    this.tvDot = tvDot;
    this.tvLikeAction = tvLikeAction;
    this.tvLikeCount = tvLikeCount;
    this.tvLikeCountSecond = tvLikeCountSecond;
    this.tvMessage = tvMessage;
    this.tvShareAction = tvShareAction;
    this.tvShareCount = tvShareCount;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
    this.xxx = xxx;
  }

  /**
   * Returns the same root instance that bind was given on every call, never a fresh inflation.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so the root gets no LayoutParams
   * from a container and the caller must add it somewhere itself.
   */
  @NonNull
  public static SayReadHeaderRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static SayReadHeaderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false so that LayoutInflater returns the layout's own root
    // rather than parent; a non-null parent is still used to give that root matching LayoutParams.
    // Attachment is done by hand below so that bind receives the root and not the container.
    View root = inflater.inflate(R.layout.say_read_header_row, parent, false);
    // The root is appended as parent's last child before binding; if bind then throws, the root
    // remains attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from say_read_header_row, for example a list row's item
   * view. Each child is looked up with ViewBindings.findChildViewById beneath rootView, and the
   * order of the checks decides which id is reported when several are absent. The root must be a
   * LinearLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static SayReadHeaderRowBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // The labelled block gives every lookup one shared exit: a null result breaks out with id
    // still holding that child's resource id, while success returns from inside the block, so the
    // code after it runs only on failure.
    missingId: {
      // Setting id before each lookup is what makes the error name the right view; moving an
      // assignment after its lookup would report the previous child's id instead.
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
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

      id = R.id.iv_say_police;
      ImageView ivSayPolice = ViewBindings.findChildViewById(rootView, id);
      if (ivSayPolice == null) {
        break missingId;
      }

      id = R.id.iv_share_icon;
      ImageView ivShareIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivShareIcon == null) {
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

      id = R.id.ll_like_con;
      LinearLayout llLikeCon = ViewBindings.findChildViewById(rootView, id);
      if (llLikeCon == null) {
        break missingId;
      }

      id = R.id.ll_like_list_con;
      LinearLayout llLikeListCon = ViewBindings.findChildViewById(rootView, id);
      if (llLikeListCon == null) {
        break missingId;
      }

      id = R.id.ll_share_con;
      LinearLayout llShareCon = ViewBindings.findChildViewById(rootView, id);
      if (llShareCon == null) {
        break missingId;
      }

      id = R.id.media_container;
      LinearLayout mediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaContainer == null) {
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

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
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

      id = R.id.tv_share_action;
      TextView tvShareAction = ViewBindings.findChildViewById(rootView, id);
      if (tvShareAction == null) {
        break missingId;
      }

      id = R.id.tv_share_count;
      TextView tvShareCount = ViewBindings.findChildViewById(rootView, id);
      if (tvShareCount == null) {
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

      // Last check, e.g. if only xxx is missing, all 27 earlier lookups succeed and the exception
      // names xxx's id.
      id = R.id.xxx;
      RippleView xxx = ViewBindings.findChildViewById(rootView, id);
      if (xxx == null) {
        break missingId;
      }

      // The cast of rootView happens only here, after all 28 children were found, so a missing
      // child is reported before a wrong root type would be.
      return new SayReadHeaderRowBinding((LinearLayout) rootView, ivArrow, ivLikeIcon, ivLine,
          ivSayPhoto1, ivSayPhoto2, ivSayPhoto3, ivSayPolice, ivShareIcon, ivUserPhoto, llActionCon,
          llLikeCon, llLikeListCon, llShareCon, mediaContainer, rlBtnLikeUser, rlSayLikeCon,
          tvCommentCount, tvDistance, tvDot, tvLikeAction, tvLikeCount, tvLikeCountSecond,
          tvMessage, tvShareAction, tvShareCount, tvTime, tvUserName, xxx);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name, so the message shows a readable view name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Layout and code must stay in step: renaming or removing any of the 28 ids makes every bind
    // of this layout throw here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
