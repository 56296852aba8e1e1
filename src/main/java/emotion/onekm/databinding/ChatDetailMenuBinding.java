/*
 * Binds the views of the chat_detail_menu layout to typed fields. Inflate builds the view tree,
 * bind finds each child id in order, and the private constructor stores the results. The root
 * RelativeLayout is recorded both as rootView and as testMain. The first id not found under the
 * root stops bind with a NullPointerException that names that id.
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

import emotion.onekm.R;

public final class ChatDetailMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView inviteImageView;

  @NonNull
  public final RelativeLayout inviteLayout;

  @NonNull
  public final ImageView inviteStateImageVew;

  @NonNull
  public final TextView inviteTextView;

  @NonNull
  public final ImageView ivAlarm;

  @NonNull
  public final ImageView ivAlarmState;

  @NonNull
  public final ImageView ivClub;

  @NonNull
  public final ImageView ivClubState;

  @NonNull
  public final RelativeLayout llAlarm;

  @NonNull
  public final RelativeLayout llGotoClub;

  /**
   * Same object as rootView: bind assigns it from the cast root rather than from a child lookup.
   */
  @NonNull
  public final RelativeLayout testMain;

  @NonNull
  public final TextView tvAlarm;

  @NonNull
  public final TextView tvClub;

  /**
   * Private, so a binding exists only after bind has found every view; no argument is checked
   * again here.
   */
  private ChatDetailMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView inviteImageView, @NonNull RelativeLayout inviteLayout,
      @NonNull ImageView inviteStateImageVew, @NonNull TextView inviteTextView,
      @NonNull ImageView ivAlarm, @NonNull ImageView ivAlarmState, @NonNull ImageView ivClub,
      @NonNull ImageView ivClubState, @NonNull RelativeLayout llAlarm,
      @NonNull RelativeLayout llGotoClub, @NonNull RelativeLayout testMain,
      @NonNull TextView tvAlarm, @NonNull TextView tvClub) {
    this.rootView = rootView;
    this.inviteImageView = inviteImageView;
    this.inviteLayout = inviteLayout;
    this.inviteStateImageVew = inviteStateImageVew;
    this.inviteTextView = inviteTextView;
    this.ivAlarm = ivAlarm;
    this.ivAlarmState = ivAlarmState;
    this.ivClub = ivClub;
    this.ivClubState = ivClubState;
    this.llAlarm = llAlarm;
    this.llGotoClub = llGotoClub;
    this.testMain = testMain;
    this.tvAlarm = tvAlarm;
    this.tvClub = tvClub;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatDetailMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatDetailMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the returned view is the menu's own root and not the
    // parent. When asked, attaching is done separately below.
    View root = inflater.inflate(R.layout.chat_detail_menu, parent, false);
    // Passing attachToParent as true with a null parent would fail at addView, so callers must
    // supply a parent in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatDetailMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the listed order, so when several ids are missing the exception reports only
    // the first. For example, if both inviteImageView and ll_alarm are absent, the message names
    // inviteImageView.
    missingId: {
      id = R.id.inviteImageView;
      ImageView inviteImageView = ViewBindings.findChildViewById(rootView, id);
      if (inviteImageView == null) {
        break missingId;
      }

      id = R.id.inviteLayout;
      RelativeLayout inviteLayout = ViewBindings.findChildViewById(rootView, id);
      if (inviteLayout == null) {
        break missingId;
      }

      id = R.id.inviteStateImageVew;
      ImageView inviteStateImageVew = ViewBindings.findChildViewById(rootView, id);
      if (inviteStateImageVew == null) {
        break missingId;
      }

      id = R.id.inviteTextView;
      TextView inviteTextView = ViewBindings.findChildViewById(rootView, id);
      if (inviteTextView == null) {
        break missingId;
      }

      id = R.id.iv_alarm;
      ImageView ivAlarm = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarm == null) {
        break missingId;
      }

      id = R.id.iv_alarm_state;
      ImageView ivAlarmState = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarmState == null) {
        break missingId;
      }

      id = R.id.iv_club;
      ImageView ivClub = ViewBindings.findChildViewById(rootView, id);
      if (ivClub == null) {
        break missingId;
      }

      id = R.id.iv_club_state;
      ImageView ivClubState = ViewBindings.findChildViewById(rootView, id);
      if (ivClubState == null) {
        break missingId;
      }

      id = R.id.ll_alarm;
      RelativeLayout llAlarm = ViewBindings.findChildViewById(rootView, id);
      if (llAlarm == null) {
        break missingId;
      }

      id = R.id.ll_goto_club;
      RelativeLayout llGotoClub = ViewBindings.findChildViewById(rootView, id);
      if (llGotoClub == null) {
        break missingId;
      }

      // Taken from the root instead of being searched for. A root that is not a RelativeLayout
      // makes this cast throw ClassCastException.
      RelativeLayout testMain = (RelativeLayout) rootView;

      id = R.id.tv_alarm;
      TextView tvAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarm == null) {
        break missingId;
      }

      id = R.id.tv_club;
      TextView tvClub = ViewBindings.findChildViewById(rootView, id);
      if (tvClub == null) {
        break missingId;
      }

      // Only reached once all twelve child lookups have returned non-null views.
      return new ChatDetailMenuBinding((RelativeLayout) rootView, inviteImageView, inviteLayout,
          inviteStateImageVew, inviteTextView, ivAlarm, ivAlarmState, ivClub, ivClubState, llAlarm,
          llGotoClub, testMain, tvAlarm, tvClub);
    }
    // id still holds the value set just before the failed lookup, so the resource name in the
    // message identifies exactly the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
