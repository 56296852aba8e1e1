/*
 * Binds the activity_hint_id layout: a back ripple view, a guide text, and four FrameLayout and
 * four TextView fields named first through fourth. Either inflate overload inflates the layout and
 * passes its root to bind. bind resolves all ten ids in a fixed order and constructs the binding
 * through the private constructor, or throws naming the first id it cannot find. getRoot hands
 * back the root LinearLayout.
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

import com.andexert.library.RippleView;

import emotion.onekm.R;

/**
 * Every field is assigned once by the constructor and is never null, because bind returns only
 * after all ten lookups succeed.
 */
public final class ActivityHintIdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RippleView backRippleView;

  @NonNull
  public final FrameLayout firstIdLayout;

  @NonNull
  public final TextView firstIdTextView;

  @NonNull
  public final FrameLayout fourthIdLayout;

  @NonNull
  public final TextView fourthIdTextView;

  @NonNull
  public final TextView guideTextView;

  @NonNull
  public final FrameLayout secondIdLayout;

  @NonNull
  public final TextView secondIdTextView;

  @NonNull
  public final FrameLayout thirdIdLayout;

  @NonNull
  public final TextView thirdIdTextView;

  /**
   * Private and called only from bind, which passes the views in the order of its lookups.
   */
  private ActivityHintIdBinding(@NonNull LinearLayout rootView,
      @NonNull RippleView backRippleView, @NonNull FrameLayout firstIdLayout,
      @NonNull TextView firstIdTextView, @NonNull FrameLayout fourthIdLayout,
      @NonNull TextView fourthIdTextView, @NonNull TextView guideTextView,
      @NonNull FrameLayout secondIdLayout, @NonNull TextView secondIdTextView,
      @NonNull FrameLayout thirdIdLayout, @NonNull TextView thirdIdTextView) {
    this.rootView = rootView;
    this.backRippleView = backRippleView;
    this.firstIdLayout = firstIdLayout;
    this.firstIdTextView = firstIdTextView;
    this.fourthIdLayout = fourthIdLayout;
    this.fourthIdTextView = fourthIdTextView;
    this.guideTextView = guideTextView;
    this.secondIdLayout = secondIdLayout;
    this.secondIdTextView = secondIdTextView;
    this.thirdIdLayout = thirdIdLayout;
    this.thirdIdTextView = thirdIdTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHintIdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is returned detached, and the caller has to add it where it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHintIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root. Attaching happens
    // below, and bind then still sees that root.
    View root = inflater.inflate(R.layout.activity_hint_id, parent, false);
    // A true flag with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHintIdBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of lookups decides which id is reported. Example: with both backRippleView and
      // guideTextView absent, the break here leaves id as R.id.backRippleView, and guideTextView
      // is never checked.
      id = R.id.backRippleView;
      RippleView backRippleView = ViewBindings.findChildViewById(rootView, id);
      if (backRippleView == null) {
        break missingId;
      }

      id = R.id.firstIdLayout;
      FrameLayout firstIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstIdLayout == null) {
        break missingId;
      }

      id = R.id.firstIdTextView;
      // The result is cast to TextView on assignment. A view carrying this id but of an unrelated
      // class throws ClassCastException instead of breaking out.
      TextView firstIdTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstIdTextView == null) {
        break missingId;
      }

      id = R.id.fourthIdLayout;
      FrameLayout fourthIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthIdLayout == null) {
        break missingId;
      }

      id = R.id.fourthIdTextView;
      TextView fourthIdTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthIdTextView == null) {
        break missingId;
      }

      id = R.id.guideTextView;
      TextView guideTextView = ViewBindings.findChildViewById(rootView, id);
      if (guideTextView == null) {
        break missingId;
      }

      id = R.id.secondIdLayout;
      FrameLayout secondIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondIdLayout == null) {
        break missingId;
      }

      id = R.id.secondIdTextView;
      TextView secondIdTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondIdTextView == null) {
        break missingId;
      }

      id = R.id.thirdIdLayout;
      FrameLayout thirdIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdIdLayout == null) {
        break missingId;
      }

      id = R.id.thirdIdTextView;
      TextView thirdIdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdIdTextView == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null. The root must really be a
      // LinearLayout for the cast to succeed.
      return new ActivityHintIdBinding((LinearLayout) rootView, backRippleView, firstIdLayout,
          firstIdTextView, fourthIdLayout, fourthIdTextView, guideTextView, secondIdLayout,
          secondIdTextView, thirdIdLayout, thirdIdTextView);
    }
    // Resolves the id of the failed lookup into its package-qualified resource name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The layout and this binding disagreeing therefore fails at bind time, before any field can
    // be read.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
