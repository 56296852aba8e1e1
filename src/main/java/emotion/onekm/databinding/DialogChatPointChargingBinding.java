/*
 * Binds the dialog_chat_point_charging layout to five typed child views plus its RelativeLayout
 * root. Both inflate overloads build the tree and pass it to bind. bind looks up the children in
 * declaration order and constructs an instance only when all five exist; otherwise it throws
 * NullPointerException with the missing id's resource name.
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

public final class DialogChatPointChargingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final TextView noButton;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final TextView titleTextView;

  private DialogChatPointChargingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconImageView, @NonNull TextView messageTextView,
      @NonNull TextView noButton, @NonNull TextView okButton, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.iconImageView = iconImageView;
    this.messageTextView = messageTextView;
    this.noButton = noButton;
    this.okButton = okButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static DialogChatPointChargingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatPointChargingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the optional addView below does, and it requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_chat_point_charging, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatPointChargingBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to the exception below.
    int id;
    missingId: {
      id = R.id.iconImageView;
      // A view found under this id but of another type fails with ClassCastException at this
      // assignment, not through the missing-id exception.
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.noButton;
      TextView noButton = ViewBindings.findChildViewById(rootView, id);
      if (noButton == null) {
        break missingId;
      }

      id = R.id.okButton;
      TextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // This cast requires the layout's top view to be a RelativeLayout.
      return new DialogChatPointChargingBinding((RelativeLayout) rootView, iconImageView,
          messageTextView, noButton, okButton, titleTextView);
    }
    // If several ids are absent, only the first in lookup order is reported, since the block exits
    // at the first null; with both noButton and okButton missing, for example, the message names
    // noButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
