/*
 * Binds the item_profile_large_ad tree, whose only exposed view is the FrameLayout root itself.
 * bind performs no id lookups, so it cannot fail on a missing child and never reads resources.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import emotion.onekm.R;

public final class ItemProfileLargeAdBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout containerView;

  private ItemProfileLargeAdBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerView) {
    this.rootView = rootView;
    this.containerView = containerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileLargeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileLargeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root layout params suited to that
    // parent; the next lines attach it only on request.
    View root = inflater.inflate(R.layout.item_profile_large_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileLargeAdBinding bind(@NonNull View rootView) {
    // This explicit check means a null argument fails with the message "rootView" instead of
    // failing later in the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // containerView is the root cast to FrameLayout, not a child view; the cast throws
    // ClassCastException for any other root class.
    FrameLayout containerView = (FrameLayout) rootView;

    return new ItemProfileLargeAdBinding((FrameLayout) rootView, containerView);
  }
}
