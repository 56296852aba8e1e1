/*
 * Binds the say_read_comment_row layout, a RelativeLayout root holding image, text, linear and
 * relative layout and ripple children, to typed fields. Both inflate methods funnel into bind,
 * which looks up each required child by id, throws on the first absent one, and otherwise returns
 * a holder whose fields all belong to the same view tree.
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

public final class SayReadCommentRowBinding implements ViewBinding {
  /**
   * Returned by getRoot and also passed as sayItemCon, so both fields hold the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivLineSecond;

  @NonNull
  public final ImageView ivOption;

  @NonNull
  public final ImageView ivSayReply;

  @NonNull
  public final ImageView ivSticker;

  @NonNull
  public final ImageView ivUserPhoto;

  @NonNull
  public final LinearLayout llNameCon;

  @NonNull
  public final RelativeLayout rlSayContent;

  @NonNull
  public final RelativeLayout sayItemCon;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Required like every other child; bind fails if the layout has no RippleView with the id xxx.
   */
  @NonNull
  public final RippleView xxx;

  /**
   * Only bind calls this, after confirming every view is non-null.
   */
  private SayReadCommentRowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLine,
      @NonNull ImageView ivLineSecond, @NonNull ImageView ivOption, @NonNull ImageView ivSayReply,
      @NonNull ImageView ivSticker, @NonNull ImageView ivUserPhoto, @NonNull LinearLayout llNameCon,
      @NonNull RelativeLayout rlSayContent, @NonNull RelativeLayout sayItemCon,
      @NonNull TextView tvMessage, @NonNull TextView tvName, @NonNull TextView tvTime,
      @NonNull RippleView xxx) {
    this.rootView = rootView;
    this.ivLine = ivLine;
    this.ivLineSecond = ivLineSecond;
    this.ivOption = ivOption;
    this.ivSayReply = ivSayReply;
    this.ivSticker = ivSticker;
    this.ivUserPhoto = ivUserPhoto;
    this.llNameCon = llNameCon;
    this.rlSayContent = rlSayContent;
    this.sayItemCon = sayItemCon;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.xxx = xxx;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the row comes back detached and without parent layout params.
   */
  @NonNull
  public static SayReadCommentRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null, since parent.addView is called on it
   * directly.
   */
  @NonNull
  public static SayReadCommentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false because attaching during inflation would return the parent rather than
    // the row, and bind would then get the wrong view; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.say_read_comment_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout; the cast for sayItemCon and the one in the return throw
   * ClassCastException otherwise.
   */
  @NonNull
  public static SayReadCommentRowBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search so that breaking out leaves it pointing at the child that
    // failed.
    missingId: {
      id = R.id.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.iv_line_second;
      ImageView ivLineSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivLineSecond == null) {
        break missingId;
      }

      id = R.id.iv_option;
      ImageView ivOption = ViewBindings.findChildViewById(rootView, id);
      if (ivOption == null) {
        break missingId;
      }

      id = R.id.iv_say_reply;
      ImageView ivSayReply = ViewBindings.findChildViewById(rootView, id);
      if (ivSayReply == null) {
        break missingId;
      }

      id = R.id.iv_sticker;
      ImageView ivSticker = ViewBindings.findChildViewById(rootView, id);
      if (ivSticker == null) {
        break missingId;
      }

      id = R.id.iv_user_photo;
      ImageView ivUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPhoto == null) {
        break missingId;
      }

      id = R.id.ll_name_con;
      LinearLayout llNameCon = ViewBindings.findChildViewById(rootView, id);
      if (llNameCon == null) {
        break missingId;
      }

      id = R.id.rl_say_content;
      RelativeLayout rlSayContent = ViewBindings.findChildViewById(rootView, id);
      if (rlSayContent == null) {
        break missingId;
      }

      // Taken from the root rather than found by id, so it needs no null check.
      RelativeLayout sayItemCon = (RelativeLayout) rootView;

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

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.xxx;
      RippleView xxx = ViewBindings.findChildViewById(rootView, id);
      if (xxx == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed.
      return new SayReadCommentRowBinding((RelativeLayout) rootView, ivLine, ivLineSecond, ivOption,
          ivSayReply, ivSticker, ivUserPhoto, llNameCon, rlSayContent, sayItemCon, tvMessage,
          tvName, tvTime, xxx);
    }
    // For example, a layout without iv_sticker stops the block at that lookup with id set to
    // R.id.iv_sticker, so the exception message ends in the resource name for iv_sticker, resolved
    // through the view's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
