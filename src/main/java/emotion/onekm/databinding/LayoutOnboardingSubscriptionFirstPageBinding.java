/*
 * Binds R.layout.layout_onboarding_subscription_first_page: a FrameLayout root holding three
 * required TextViews. Both inflate overloads build the view tree and pass it to bind. bind checks
 * the IDs in the order sub_1st_textview, sub_2nd_textview, title_textview, and builds the binding
 * only if all three exist. The object's fields are final, so it is a fixed set of references to
 * one inflated page.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emotion.onekm.R;

public final class LayoutOnboardingSubscriptionFirstPageBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the root to that class, so the layout's top element
   * must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView sub1stTextview;

  @NonNull
  public final TextView sub2ndTextview;

  @NonNull
  public final TextView titleTextview;

  /**
   * Private, so instances exist only through bind after all three TextViews were found.
   */
  private LayoutOnboardingSubscriptionFirstPageBinding(@NonNull FrameLayout rootView,
      @NonNull TextView sub1stTextview, @NonNull TextView sub2ndTextview,
      @NonNull TextView titleTextview) {
    this.rootView = rootView;
    this.sub1stTextview = sub1stTextview;
    this.sub2ndTextview = sub2ndTextview;
    this.titleTextview = titleTextview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, leaving the root detached and without container-generated layout
   * parameters.
   */
  @NonNull
  public static LayoutOnboardingSubscriptionFirstPageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOnboardingSubscriptionFirstPageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot keeps attachment under the explicit addView call. That call
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_onboarding_subscription_first_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOnboardingSubscriptionFirstPageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id tracks the lookup in progress, so a break leaves it on the missing view. If the two
    // subtitle TextViews resolve but title_textview does not, id equals R.id.title_textview.
    missingId: {
      id = R.id.sub_1st_textview;
      TextView sub1stTextview = ViewBindings.findChildViewById(rootView, id);
      if (sub1stTextview == null) {
        break missingId;
      }

      id = R.id.sub_2nd_textview;
      TextView sub2ndTextview = ViewBindings.findChildViewById(rootView, id);
      if (sub2ndTextview == null) {
        break missingId;
      }

      id = R.id.title_textview;
      TextView titleTextview = ViewBindings.findChildViewById(rootView, id);
      if (titleTextview == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views.
      return new LayoutOnboardingSubscriptionFirstPageBinding((FrameLayout) rootView, sub1stTextview,
          sub2ndTextview, titleTextview);
    }
    // The resource name is used so the exception text identifies the missing layout ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
