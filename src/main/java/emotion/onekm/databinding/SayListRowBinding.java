/*
 * Binds the say_list_row layout, a RelativeLayout holding image, text, layout and ripple children,
 * to typed fields so callers need no lookups of their own. Both inflate methods end in bind, which
 * can also be handed a row inflated elsewhere. bind resolves each required child by id, throws on
 * the first one that is missing, and otherwise builds a holder of final fields pointing into that
 * one tree. The root is exposed both through getRoot and as sayItemCon.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;

import emotion.onekm.R;

public final class SayListRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIconComment;

  @NonNull
  public final ImageView ivIconLike;

  @NonNull
  public final ImageView ivIconPhoto;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivUserPhoto;

  @NonNull
  public final RelativeLayout rlPhotoCon;

  @NonNull
  public final RelativeLayout rlSayContent;

  /**
   * Not found by id: bind fills it with the root view itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout sayItemCon;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhotoCount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final RippleView userPhotoRippleView;

  @NonNull
  public final View vipIconView;

  /**
   * Private so instances come only from bind, which has already null-checked every argument.
   */
  private SayListRowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIconComment,
      @NonNull ImageView ivIconLike, @NonNull ImageView ivIconPhoto, @NonNull ImageView ivPhoto,
      @NonNull ImageView ivUserPhoto, @NonNull RelativeLayout rlPhotoCon,
      @NonNull RelativeLayout rlSayContent, @NonNull RelativeLayout sayItemCon,
      @NonNull TextView tvComment, @NonNull TextView tvLike, @NonNull TextView tvMessage,
      @NonNull TextView tvName, @NonNull TextView tvPhotoCount, @NonNull TextView tvTime,
      @NonNull RippleView userPhotoRippleView, @NonNull View vipIconView) {
    this.rootView = rootView;
    this.ivIconComment = ivIconComment;
    this.ivIconLike = ivIconLike;
    this.ivIconPhoto = ivIconPhoto;
    this.ivPhoto = ivPhoto;
    this.ivUserPhoto = ivUserPhoto;
    this.rlPhotoCon = rlPhotoCon;
    this.rlSayContent = rlSayContent;
    this.sayItemCon = sayItemCon;
    this.tvComment = tvComment;
    this.tvLike = tvLike;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvPhotoCount = tvPhotoCount;
    this.tvTime = tvTime;
    this.userPhotoRippleView = userPhotoRippleView;
    this.vipIconView = vipIconView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the row comes back detached and the caller must add
   * it.
   */
  @NonNull
  public static SayListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null, since parent.addView is called on it
   * directly.
   */
  @NonNull
  public static SayListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here because inflating with attach true returns the parent instead of the new
    // row, and bind would then receive the parent; attaching is done by the addView below.
    View root = inflater.inflate(R.layout.say_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout, or the casts for sayItemCon and the return throw
   * ClassCastException.
   */
  @NonNull
  public static SayListRowBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this labeled block leaves id
    // naming the first missing child in the order written here.
    missingId: {
      id = R.id.iv_icon_comment;
      // The typed lookup means a matching view of another class throws ClassCastException at this
      // assignment instead of the missing-view error.
      ImageView ivIconComment = ViewBindings.findChildViewById(rootView, id);
      if (ivIconComment == null) {
        break missingId;
      }

      id = R.id.iv_icon_like;
      ImageView ivIconLike = ViewBindings.findChildViewById(rootView, id);
      if (ivIconLike == null) {
        break missingId;
      }

      id = R.id.iv_icon_photo;
      ImageView ivIconPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivIconPhoto == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_user_photo;
      ImageView ivUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPhoto == null) {
        break missingId;
      }

      id = R.id.rl_photo_con;
      RelativeLayout rlPhotoCon = ViewBindings.findChildViewById(rootView, id);
      if (rlPhotoCon == null) {
        break missingId;
      }

      id = R.id.rl_say_content;
      RelativeLayout rlSayContent = ViewBindings.findChildViewById(rootView, id);
      if (rlSayContent == null) {
        break missingId;
      }

      // Taken from the root with no lookup, so it needs no null check.
      RelativeLayout sayItemCon = (RelativeLayout) rootView;

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_photo_count;
      TextView tvPhotoCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoCount == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.userPhotoRippleView;
      RippleView userPhotoRippleView = ViewBindings.findChildViewById(rootView, id);
      if (userPhotoRippleView == null) {
        break missingId;
      }

      id = R.id.vip_icon_view;
      View vipIconView = ViewBindings.findChildViewById(rootView, id);
      if (vipIconView == null) {
        break missingId;
      }

      return new SayListRowBinding((RelativeLayout) rootView, ivIconComment, ivIconLike, ivIconPhoto,
          ivPhoto, ivUserPhoto, rlPhotoCon, rlSayContent, sayItemCon, tvComment, tvLike, tvMessage,
          tvName, tvPhotoCount, tvTime, userPhotoRippleView, vipIconView);
    }
    // Example: if tv_like is absent while every earlier child is present, id still holds
    // R.id.tv_like, getResourceName gives a name ending in id/tv_like, and that name is appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
