/*
 * Holds typed references to the children of the chat_my_detail_row layout (image views, text
 * views, a progress bar and nested RelativeLayouts), so callers need no lookups of their own.
 * inflate builds the layout and hands its root to bind. bind searches twelve children by ID in a
 * fixed order, throws on the first one absent, and otherwise returns a binding whose final fields
 * are all set. The root also serves as the talkDetailRow field.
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

import emotion.onekm.R;

public final class ChatMyDetailRowBinding implements ViewBinding {
  /**
   * Outermost view returned by getRoot; the same object is exposed publicly as talkDetailRow.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivChatError;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivMap;

  @NonNull
  public final ImageView ivProfileImg;

  @NonNull
  public final RelativeLayout llDate;

  @NonNull
  public final RelativeLayout llMain;

  @NonNull
  public final RelativeLayout llMsg;

  @NonNull
  public final ProgressBar progressChatError;

  /**
   * Filled from the root, not searched for, so it is never the view named in a missing-view error.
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

  private ChatMyDetailRowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivChatError,
      @NonNull ImageView ivImg, @NonNull ImageView ivMap, @NonNull ImageView ivProfileImg,
      @NonNull RelativeLayout llDate, @NonNull RelativeLayout llMain, @NonNull RelativeLayout llMsg,
      @NonNull ProgressBar progressChatError, @NonNull RelativeLayout talkDetailRow,
      @NonNull TextView tvDate, @NonNull TextView tvMsg, @NonNull TextView tvName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivChatError = ivChatError;
    this.ivImg = ivImg;
    this.ivMap = ivMap;
    this.ivProfileImg = ivProfileImg;
    this.llDate = llDate;
    this.llMain = llMain;
    this.llMsg = llMsg;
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
  public static ChatMyDetailRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater drops the root's layout parameters from the layout file and
    // leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMyDetailRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the view is bound first; parent still shapes the root's
    // layout parameters, and a true flag below needs it non-null for addView.
    View root = inflater.inflate(R.layout.chat_my_detail_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMyDetailRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before looking up, so breaking out of this block on a null result leaves
    // id holding the first missing view's ID, and later views go unchecked.
    missingId: {
      id = R.id.iv_chat_error;
      ImageView ivChatError = ViewBindings.findChildViewById(rootView, id);
      if (ivChatError == null) {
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

      id = R.id.progress_chat_error;
      // The result is assigned to ProgressBar without an explicit cast; a view of another class
      // with this ID throws ClassCastException here rather than the missing-view error.
      ProgressBar progressChatError = ViewBindings.findChildViewById(rootView, id);
      if (progressChatError == null) {
        break missingId;
      }

      // No search and no change to id: the cast happens here, so a root other than a
      // RelativeLayout throws ClassCastException before the four text views are checked.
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

      return new ChatMyDetailRowBinding((RelativeLayout) rootView, ivChatError, ivImg, ivMap,
          ivProfileImg, llDate, llMain, llMsg, progressChatError, talkDetailRow, tvDate, tvMsg,
          tvName, tvTime);
    }
    // Converts the stored number to a resource name such as package:id/tv_msg, for when tv_msg is
    // the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
