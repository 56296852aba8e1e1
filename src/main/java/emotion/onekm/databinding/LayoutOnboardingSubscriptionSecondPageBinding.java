/*
 * Binds R.layout.layout_onboarding_subscription_second_page, exposing only its LinearLayout root.
 * The layout has no child view IDs to look up. Both inflate overloads end in bind, which simply
 * wraps the given view.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import emotion.onekm.R;

public final class LayoutOnboardingSubscriptionSecondPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * No child fields exist, so the constructor stores only the root.
   */
  private LayoutOnboardingSubscriptionSecondPageBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOnboardingSubscriptionSecondPageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOnboardingSubscriptionSecondPageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout parameters without attaching. The explicit addView needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_onboarding_subscription_second_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOnboardingSubscriptionSecondPageBinding bind(@NonNull View rootView) {
    // No child lookups follow, so this null check is the only validation of the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the root to be a LinearLayout and throws ClassCastException otherwise.
    return new LayoutOnboardingSubscriptionSecondPageBinding((LinearLayout) rootView);
  }
}
