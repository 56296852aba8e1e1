/*
 * Binds the dialog_chat_rewarded_video layout, whose LinearLayout root holds two required
 * TextViews, noButton and okButton. The inflate overloads feed into bind, which returns an
 * instance only when both views are found.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emotion.onekm.R;

public final class DialogChatRewardedVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noButton;

  @NonNull
  public final TextView okButton;

  /**
   * Private, so bind is the only way to create an instance, and it does so only with non-null
   * views.
   */
  private DialogChatRewardedVideoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView noButton, @NonNull TextView okButton) {
    this.rootView = rootView;
    this.noButton = noButton;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChatRewardedVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatRewardedVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is carried out by the addView below, not by the inflater; a true flag with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_chat_rewarded_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatRewardedVideoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to the exception below.
    int id;
    missingId: {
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

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogChatRewardedVideoBinding((LinearLayout) rootView, noButton, okButton);
    }
    // This is reached only by break, and id is whichever of noButton or okButton was missing
    // first; with noButton absent, okButton is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
