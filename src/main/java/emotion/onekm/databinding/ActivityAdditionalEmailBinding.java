/*
 * Gives typed, non-null references to the views of the activity_additional_email layout, whose
 * root is a LinearLayout. inflate builds the tree and delegates to bind, and bind may also be
 * called on any root that already holds these ids. bind resolves the twelve required children in a
 * fixed order and stops at the first absent one with a NullPointerException that carries its
 * resource name. On success it passes all of them to the private constructor, and the public
 * fields are final from then on.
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

public final class ActivityAdditionalEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RippleView backRippleView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final TextView emailErrorTextView;

  /**
   * Typed as plain View, so any widget class carrying this id satisfies the lookup; the same holds
   * for emailNormalView and emailSelectedView.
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
  public final LinearLayout guideLayout;

  @NonNull
  public final RippleView nextRippleView;

  @NonNull
  public final TextView pointTextView;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * Argument order must match the call in bind. Several parameters share a type, so a swap would
   * still compile but wire fields to the wrong views.
   */
  private ActivityAdditionalEmailBinding(@NonNull LinearLayout rootView,
      @NonNull RippleView backRippleView, @NonNull TextView dateTextView,
      @NonNull EditText emailEditText, @NonNull TextView emailErrorTextView,
      @NonNull View emailErrorView, @NonNull View emailNormalView, @NonNull View emailSelectedView,
      @NonNull TextView emailTitleTextView, @NonNull LinearLayout guideLayout,
      @NonNull RippleView nextRippleView, @NonNull TextView pointTextView,
      @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.backRippleView = backRippleView;
    this.dateTextView = dateTextView;
    this.emailEditText = emailEditText;
    this.emailErrorTextView = emailErrorTextView;
    this.emailErrorView = emailErrorView;
    this.emailNormalView = emailNormalView;
    this.emailSelectedView = emailSelectedView;
    this.emailTitleTextView = emailTitleTextView;
    this.guideLayout = guideLayout;
    this.nextRippleView = nextRippleView;
    this.pointTextView = pointTextView;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdditionalEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching, so the root
    // comes back detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdditionalEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent only supplies layout params. addView below
    // does the attaching, which throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.activity_additional_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdditionalEmailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field-name order and stop at the first miss, so if both guideLayout and
    // titleLayout were absent, only guideLayout would be named.
    missingId: {
      id = R.id.backRippleView;
      RippleView backRippleView = ViewBindings.findChildViewById(rootView, id);
      if (backRippleView == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      // The lookup's generic result is cast to EditText on assignment, so a view of another class
      // under this id fails with ClassCastException rather than the missing-view error.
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

      id = R.id.guideLayout;
      LinearLayout guideLayout = ViewBindings.findChildViewById(rootView, id);
      if (guideLayout == null) {
        break missingId;
      }

      id = R.id.nextRippleView;
      RippleView nextRippleView = ViewBindings.findChildViewById(rootView, id);
      if (nextRippleView == null) {
        break missingId;
      }

      id = R.id.pointTextView;
      TextView pointTextView = ViewBindings.findChildViewById(rootView, id);
      if (pointTextView == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, after every child was found, so a root of
      // another type passes all lookups and then throws ClassCastException.
      return new ActivityAdditionalEmailBinding((LinearLayout) rootView, backRippleView,
          dateTextView, emailEditText, emailErrorTextView, emailErrorView, emailNormalView,
          emailSelectedView, emailTitleTextView, guideLayout, nextRippleView, pointTextView,
          titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
