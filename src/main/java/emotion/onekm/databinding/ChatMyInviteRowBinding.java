/*
 * Holds typed references to the children of the chat_my_invite_row layout (image views, text
 * views, nested layouts and one plain View), so callers need no lookups of their own. inflate
 * builds the layout and passes its root to bind. bind finds eleven children by ID in a fixed
 * order, throws on the first one missing, and otherwise returns a binding with every final field
 * set. The root doubles as the talkDetailRow field.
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

import emotion.onekm.R;

public final class ChatMyInviteRowBinding implements ViewBinding {
  /**
   * Outermost view behind getRoot, also published as talkDetailRow.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView clubImageView;

  @NonNull
  public final RelativeLayout clubLayout;

  @NonNull
  public final TextView clubTextView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final RelativeLayout llDate;

  @NonNull
  public final RelativeLayout llMain;

  @NonNull
  public final LinearLayout llMsg;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final RelativeLayout talkDetailRow;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed as plain View, so any class of view carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View vRect2;

  private ChatMyInviteRowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView clubImageView, @NonNull RelativeLayout clubLayout,
      @NonNull TextView clubTextView, @NonNull ImageView ivArrow, @NonNull RelativeLayout llDate,
      @NonNull RelativeLayout llMain, @NonNull LinearLayout llMsg,
      @NonNull TextView messageTextView, @NonNull RelativeLayout talkDetailRow,
      @NonNull TextView tvDate, @NonNull TextView tvTime, @NonNull View vRect2) {
    this.rootView = rootView;
    this.clubImageView = clubImageView;
    this.clubLayout = clubLayout;
    this.clubTextView = clubTextView;
    this.ivArrow = ivArrow;
    this.llDate = llDate;
    this.llMain = llMain;
    this.llMsg = llMsg;
    this.messageTextView = messageTextView;
    this.talkDetailRow = talkDetailRow;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
    this.vRect2 = vRect2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMyInviteRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root's layout parameters from the layout file are discarded and the view is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMyInviteRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so bind runs on the view first; a true flag below
    // requires a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.chat_my_invite_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMyInviteRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated ahead of every lookup, so a break from this block on a null result leaves it
    // naming the first missing view; the ones after it are never searched.
    missingId: {
      id = R.id.clubImageView;
      ImageView clubImageView = ViewBindings.findChildViewById(rootView, id);
      if (clubImageView == null) {
        break missingId;
      }

      id = R.id.clubLayout;
      RelativeLayout clubLayout = ViewBindings.findChildViewById(rootView, id);
      if (clubLayout == null) {
        break missingId;
      }

      id = R.id.clubTextView;
      TextView clubTextView = ViewBindings.findChildViewById(rootView, id);
      if (clubTextView == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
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
      LinearLayout llMsg = ViewBindings.findChildViewById(rootView, id);
      if (llMsg == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      // Assigned straight from the root with id unchanged; the cast here makes a
      // non-RelativeLayout root throw ClassCastException before tv_date, tv_time and v_rect2 are
      // checked.
      RelativeLayout talkDetailRow = (RelativeLayout) rootView;

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.v_rect2;
      View vRect2 = ViewBindings.findChildViewById(rootView, id);
      if (vRect2 == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the root is passed both as rootView and as
      // talkDetailRow.
      return new ChatMyInviteRowBinding((RelativeLayout) rootView, clubImageView, clubLayout,
          clubTextView, ivArrow, llDate, llMain, llMsg, messageTextView, talkDetailRow, tvDate,
          tvTime, vRect2);
    }
    // The saved ID is turned into a name like package:id/v_rect2 when v_rect2 is the first absent
    // view, so the message identifies the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
