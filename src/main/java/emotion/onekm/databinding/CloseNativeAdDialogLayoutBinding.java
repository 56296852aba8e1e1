/*
 * Binds close_native_ad_dialog_layout, a FrameLayout root that holds a message TextView, the
 * native_ad_conatiner FrameLayout, and a LinearLayout containing TextViews with the ids
 * positiveButton and negativeButton. Either inflate overload builds the tree and passes the root
 * to bind. bind finds the five required children in a fixed order and throws a
 * NullPointerException naming the first missing id. The root is reached only through getRoot.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emotion.onekm.R;

public final class CloseNativeAdDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final TextView messageTextView;

  /**
   * Matches the id native_ad_conatiner exactly as spelled; renaming that id means changing the
   * R.id reference in bind too.
   */
  @NonNull
  public final FrameLayout nativeAdConatiner;

  @NonNull
  public final TextView negativeButton;

  @NonNull
  public final TextView positiveButton;

  /**
   * Private, so only bind creates instances. Three parameters are TextViews, so swapping
   * messageTextView, negativeButton or positiveButton in the call would still compile.
   */
  private CloseNativeAdDialogLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout buttonLayout, @NonNull TextView messageTextView,
      @NonNull FrameLayout nativeAdConatiner, @NonNull TextView negativeButton,
      @NonNull TextView positiveButton) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.messageTextView = messageTextView;
    this.nativeAdConatiner = nativeAdConatiner;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloseNativeAdDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes produce no LayoutParams and the
    // root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloseNativeAdDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only decides the type of the root's LayoutParams; false leaves attaching to the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.close_native_ad_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloseNativeAdDialogLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // Lookups run in this order, so with both button_layout and positiveButton missing the error
      // names button_layout.
      id = R.id.button_layout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.native_ad_conatiner;
      FrameLayout nativeAdConatiner = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdConatiner == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      TextView negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      TextView positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a FrameLayout passes every lookup and
      // then throws ClassCastException.
      return new CloseNativeAdDialogLayoutBinding((FrameLayout) rootView, buttonLayout,
          messageTextView, nativeAdConatiner, negativeButton, positiveButton);
    }
    // Reached only by break, so a missing negativeButton gives a message ending in
    // id/negativeButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
