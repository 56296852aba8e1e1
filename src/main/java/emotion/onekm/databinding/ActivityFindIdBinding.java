/*
 * Holds typed references to the ten child views of the activity_find_id layout: an email EditText,
 * its title and error labels, three plain Views named for normal, selected and error states, help
 * text and three RippleViews. inflate creates the tree from the layout resource and passes the
 * root to bind. bind checks the children in field order and returns a new binding only when none
 * is missing. The root must be a LinearLayout and is returned by getRoot.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;

import emotion.onekm.R;

public final class ActivityFindIdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RippleView backRippleView;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final TextView emailErrorTextView;

  /**
   * Declared as a plain View, so any view class with this ID satisfies the lookup.
   */
  @NonNull
  public final View emailErrorView;

  @NonNull
  public final View emailNormalView;

  @NonNull
  public final View emailSelectedView;

  @NonNull
  public final TextView emailTitleTextView;

  @NonNull
  public final RippleView helpRippleView;

  @NonNull
  public final TextView helpTextView;

  @NonNull
  public final RippleView nextRippleView;

  /**
   * Private, so every instance passes through bind's null checks. Parameter order mirrors the
   * field declarations.
   */
  private ActivityFindIdBinding(@NonNull LinearLayout rootView, @NonNull RippleView backRippleView,
      @NonNull EditText emailEditText, @NonNull TextView emailErrorTextView,
      @NonNull View emailErrorView, @NonNull View emailNormalView, @NonNull View emailSelectedView,
      @NonNull TextView emailTitleTextView, @NonNull RippleView helpRippleView,
      @NonNull TextView helpTextView, @NonNull RippleView nextRippleView) {
    this.rootView = rootView;
    this.backRippleView = backRippleView;
    this.emailEditText = emailEditText;
    this.emailErrorTextView = emailErrorTextView;
    this.emailErrorView = emailErrorView;
    this.emailNormalView = emailNormalView;
    this.emailSelectedView = emailSelectedView;
    this.emailTitleTextView = emailTitleTextView;
    this.helpRippleView = helpRippleView;
    this.helpTextView = helpTextView;
    this.nextRippleView = nextRippleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindIdBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent; nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means the parent only supplies layout params. The attach happens at
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_find_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindIdBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Lookups run from backRippleView through nextRippleView. The first null breaks out with id
    // still set to that view's ID.
    missingId: {
      id = R.id.backRippleView;
      RippleView backRippleView = ViewBindings.findChildViewById(rootView, id);
      if (backRippleView == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      // A view with this ID that is not an EditText throws ClassCastException here rather than the
      // missing-view exception.
      EditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.emailErrorTextView;
      TextView emailErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailErrorTextView == null) {
        break missingId;
      }

      id = R.id.emailErrorView;
      View emailErrorView = ViewBindings.findChildViewById(rootView, id);
      if (emailErrorView == null) {
        break missingId;
      }

      id = R.id.emailNormalView;
      View emailNormalView = ViewBindings.findChildViewById(rootView, id);
      if (emailNormalView == null) {
        break missingId;
      }

      id = R.id.emailSelectedView;
      View emailSelectedView = ViewBindings.findChildViewById(rootView, id);
      if (emailSelectedView == null) {
        break missingId;
      }

      id = R.id.emailTitleTextView;
      TextView emailTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailTitleTextView == null) {
        break missingId;
      }

      id = R.id.helpRippleView;
      RippleView helpRippleView = ViewBindings.findChildViewById(rootView, id);
      if (helpRippleView == null) {
        break missingId;
      }

      id = R.id.helpTextView;
      TextView helpTextView = ViewBindings.findChildViewById(rootView, id);
      if (helpTextView == null) {
        break missingId;
      }

      id = R.id.nextRippleView;
      RippleView nextRippleView = ViewBindings.findChildViewById(rootView, id);
      if (nextRippleView == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The LinearLayout cast fails if the layout root
      // is any other type.
      return new ActivityFindIdBinding((LinearLayout) rootView, backRippleView, emailEditText,
          emailErrorTextView, emailErrorView, emailNormalView, emailSelectedView, emailTitleTextView,
          helpRippleView, helpTextView, nextRippleView);
    }
    // Turns the numeric ID into its resource name so the NullPointerException message is readable.
    // For example, it names emailNormalView when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
