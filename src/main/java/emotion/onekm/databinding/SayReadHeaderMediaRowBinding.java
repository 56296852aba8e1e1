/*
 * Binds the say_read_header_media_row layout, whose root is a LinearLayout, to typed fields for
 * its image, text, linear, frame and relative layout children. Its children also include a
 * progress bar, a platform VideoView, an ExoPlayer PlayerView and a ripple view. Inflation through
 * either inflate method ends in bind, which resolves each child by id in a fixed order and throws
 * a NullPointerException naming the first one it cannot find. Otherwise bind returns a holder of
 * final fields pointing into that tree. No field aliases the root; it is reachable only through
 * getRoot.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.google.android.exoplayer2.ui.PlayerView;

import emotion.onekm.R;

public final class SayReadHeaderMediaRowBinding implements ViewBinding {
  /**
   * The LinearLayout returned by getRoot; bind casts the given root to this type, so passing a
   * view of another class fails with ClassCastException.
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

  /**
   * mediaContainer and oldMediaContainer are separate FrameLayouts, and bind requires both, so a
   * layout that drops either one cannot be bound.
   */
  @NonNull
  public final FrameLayout mediaContainer;

  @NonNull
  public final ImageView mediaControlImageview;

  /**
   * Typed as plain View, so any view class under media_fg_view is accepted.
   */
  @NonNull
  public final View mediaFgView;

  /**
   * Comes from the ExoPlayer UI library; the view under media_playerview must be this class or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final PlayerView mediaPlayerview;

  @NonNull
  public final ProgressBar mediaProgressbar;

  @NonNull
  public final VideoView mediaVideoview;

  @NonNull
  public final FrameLayout oldMediaContainer;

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

  @NonNull
  public final RippleView xxx;

  /**
   * Private; bind is the only caller and has already null-checked every view, so each final field
   * is non-null for the life of the object.
   */
  private SayReadHeaderMediaRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivLikeIcon, @NonNull ImageView ivLine, @NonNull ImageView ivSayPolice,
      @NonNull ImageView ivShareIcon, @NonNull ImageView ivUserPhoto,
      @NonNull LinearLayout llActionCon, @NonNull LinearLayout llLikeCon,
      @NonNull LinearLayout llLikeListCon, @NonNull LinearLayout llShareCon,
      @NonNull FrameLayout mediaContainer, @NonNull ImageView mediaControlImageview,
      @NonNull View mediaFgView, @NonNull PlayerView mediaPlayerview,
      @NonNull ProgressBar mediaProgressbar, @NonNull VideoView mediaVideoview,
      @NonNull FrameLayout oldMediaContainer, @NonNull RelativeLayout rlBtnLikeUser,
      @NonNull RelativeLayout rlSayLikeCon, @NonNull TextView tvCommentCount,
      @NonNull TextView tvDistance, @NonNull TextView tvDot, @NonNull TextView tvLikeAction,
      @NonNull TextView tvLikeCount, @NonNull TextView tvLikeCountSecond,
      @NonNull TextView tvMessage, @NonNull TextView tvShareAction, @NonNull TextView tvShareCount,
      @NonNull TextView tvTime, @NonNull TextView tvUserName, @NonNull RippleView xxx) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivLikeIcon = ivLikeIcon;
    this.ivLine = ivLine;
    this.ivSayPolice = ivSayPolice;
    this.ivShareIcon = ivShareIcon;
    this.ivUserPhoto = ivUserPhoto;
    this.llActionCon = llActionCon;
    this.llLikeCon = llLikeCon;
    this.llLikeListCon = llLikeListCon;
    this.llShareCon = llShareCon;
    this.mediaContainer = mediaContainer;
    this.mediaControlImageview = mediaControlImageview;
    this.mediaFgView = mediaFgView;
    this.mediaPlayerview = mediaPlayerview;
    this.mediaProgressbar = mediaProgressbar;
    this.mediaVideoview = mediaVideoview;
    this.oldMediaContainer = oldMediaContainer;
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach; the returned root has no parent and must
   * be added by the caller.
   */
  @NonNull
  public static SayReadHeaderMediaRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise parent.addView is called on a
   * null reference and throws.
   */
  @NonNull
  public static SayReadHeaderMediaRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false because inflating with attach true returns the parent instead of the
    // new row, which bind would then receive; the parent is used only for layout params, and
    // attaching is left to addView.
    View root = inflater.inflate(R.layout.say_read_header_media_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any LinearLayout whose descendants carry all of the row's ids, not only one produced
   * by inflate.
   */
  @NonNull
  public static SayReadHeaderMediaRowBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it names the first missing child,
    // since lookups run in the order written and stop at the first null.
    int id;
    // Any null lookup breaks to the error path after this block, and the return inside the block
    // is reached only when all thirty-one children were found.
    missingId: {
      // findChildViewById searches the views below rootView; a match with the wrong class throws
      // ClassCastException at this typed assignment instead of the missing-view error.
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
      FrameLayout mediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaContainer == null) {
        break missingId;
      }

      id = R.id.media_control_imageview;
      ImageView mediaControlImageview = ViewBindings.findChildViewById(rootView, id);
      if (mediaControlImageview == null) {
        break missingId;
      }

      id = R.id.media_fg_view;
      View mediaFgView = ViewBindings.findChildViewById(rootView, id);
      if (mediaFgView == null) {
        break missingId;
      }

      id = R.id.media_playerview;
      PlayerView mediaPlayerview = ViewBindings.findChildViewById(rootView, id);
      if (mediaPlayerview == null) {
        break missingId;
      }

      id = R.id.media_progressbar;
      ProgressBar mediaProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (mediaProgressbar == null) {
        break missingId;
      }

      id = R.id.media_videoview;
      VideoView mediaVideoview = ViewBindings.findChildViewById(rootView, id);
      if (mediaVideoview == null) {
        break missingId;
      }

      id = R.id.old_media_container;
      FrameLayout oldMediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (oldMediaContainer == null) {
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

      id = R.id.xxx;
      RippleView xxx = ViewBindings.findChildViewById(rootView, id);
      if (xxx == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only for the root field here; no named child field is
      // taken from the root itself.
      return new SayReadHeaderMediaRowBinding((LinearLayout) rootView, ivArrow, ivLikeIcon, ivLine,
          ivSayPolice, ivShareIcon, ivUserPhoto, llActionCon, llLikeCon, llLikeListCon, llShareCon,
          mediaContainer, mediaControlImageview, mediaFgView, mediaPlayerview, mediaProgressbar,
          mediaVideoview, oldMediaContainer, rlBtnLikeUser, rlSayLikeCon, tvCommentCount,
          tvDistance, tvDot, tvLikeAction, tvLikeCount, tvLikeCountSecond, tvMessage,
          tvShareAction, tvShareCount, tvTime, tvUserName, xxx);
    }
    // Example: if the layout lacks media_videoview while every earlier child is present, id stays
    // R.id.media_videoview, getResourceName turns it into a name ending in id/media_videoview, and
    // that text is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so a caller never receives a partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
