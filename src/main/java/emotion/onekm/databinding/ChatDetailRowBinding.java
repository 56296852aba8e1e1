/*
 * Gives typed access to the views of the chat_detail_row layout. Callers either inflate a new
 * tree, optionally sized by and added to a parent, or bind an existing tree. Both paths end in
 * bind, which checks each required id in a fixed order and builds an immutable binding through the
 * private constructor. The root must be a RelativeLayout and is exposed twice, through getRoot and
 * as talkDetailRow. If a required child is absent, bind ends with a NullPointerException that
 * carries that id's resource name.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;

import emotion.onekm.R;

public final class ChatDetailRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivChatError;

  @NonNull
  public final ImageView ivCrown;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivMap;

  @NonNull
  public final ImageView ivProfileImg;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final RelativeLayout llContents;

  @NonNull
  public final RelativeLayout llDate;

  @NonNull
  public final RelativeLayout llMain;

  @NonNull
  public final RelativeLayout llMsg;

  /**
   * Must be a RippleView in the layout; any other view class at ll_profile makes the assignment in
   * bind throw ClassCastException.
   */
  @NonNull
  public final RippleView llProfile;

  /**
   * Typed as ProgressBar, so the lookup for progress_chat_error is cast to that class when it is
   * assigned.
   */
  @NonNull
  public final ProgressBar progressChatError;

  /**
   * Not a separate child: bind sets it to the cast root, so it is identical to what getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout talkDetailRow;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Private; reachable only through bind, after each view has been found non-null.
   */
  private ChatDetailRowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivChatError,
      @NonNull ImageView ivCrown, @NonNull ImageView ivImg, @NonNull ImageView ivMap,
      @NonNull ImageView ivProfileImg, @NonNull ImageView ivVip,
      @NonNull RelativeLayout llContents, @NonNull RelativeLayout llDate,
      @NonNull RelativeLayout llMain, @NonNull RelativeLayout llMsg,
      @NonNull RippleView llProfile, @NonNull ProgressBar progressChatError,
      @NonNull RelativeLayout talkDetailRow, @NonNull TextView tvDate, @NonNull TextView tvMsg,
      @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivChatError = ivChatError;
    this.ivCrown = ivCrown;
    this.ivImg = ivImg;
    this.ivMap = ivMap;
    this.ivProfileImg = ivProfileImg;
    this.ivVip = ivVip;
    this.llContents = llContents;
    this.llDate = llDate;
    this.llMain = llMain;
    this.llMsg = llMsg;
    this.llProfile = llProfile;
    this.progressChatError = progressChatError;
    this.talkDetailRow = talkDetailRow;
    this.tvDate = tvDate;
    this.tvMsg = tvMsg;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatDetailRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the row's layout params come only from the
    // layout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatDetailRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is fixed here so that the inflater returns the row root and not the parent. The
    // attachToParent flag is honoured by the explicit addView below.
    View root = inflater.inflate(R.layout.chat_detail_row, parent, false);
    // A true flag with a null parent fails at addView, so a parent is required whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatDetailRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id first and then looks it up, so an early exit leaves id pointing at the
    // first missing view.
    missingId: {
      id = R.id.iv_chat_error;
      ImageView ivChatError = ViewBindings.findChildViewById(rootView, id);
      if (ivChatError == null) {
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

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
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

      id = R.id.ll_profile;
      RippleView llProfile = ViewBindings.findChildViewById(rootView, id);
      if (llProfile == null) {
        break missingId;
      }

      id = R.id.progress_chat_error;
      ProgressBar progressChatError = ViewBindings.findChildViewById(rootView, id);
      if (progressChatError == null) {
        break missingId;
      }

      // The root is used directly for this field. The cast throws ClassCastException if the
      // inflated or given root is not a RelativeLayout.
      RelativeLayout talkDetailRow = (RelativeLayout) rootView;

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

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after every child lookup returned a view, so no field of the binding is ever
      // null.
      return new ChatDetailRowBinding((RelativeLayout) rootView, ivChatError, ivCrown, ivImg, ivMap,
          ivProfileImg, ivVip, llContents, llDate, llMain, llMsg, llProfile, progressChatError,
          talkDetailRow, tvDate, tvMsg, tvName, tvTime);
    }
    // Converts the id into its resource name for the message. For example, if only tv_time is
    // missing, every earlier check passes, id is R.id.tv_time, and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
