/*
 * Gives typed, non-null references to the views of the activity_additional_password layout. The
 * layout holds two parallel field groups, prefixed password and again, each with an EditText, two
 * TextViews and three plain Views. inflate builds the tree and delegates to bind, and bind may
 * also wrap a root inflated elsewhere. bind resolves all seventeen required children in field-name
 * order and throws a NullPointerException naming the first absent one. Otherwise it casts the root
 * to LinearLayout and passes everything to the private constructor, the only place the final
 * fields are set.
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

public final class ActivityAdditionalPasswordBinding implements ViewBinding {
  /**
   * The root bind received, typed as LinearLayout after the cast in bind; getRoot returns it with
   * that narrower type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText againEditText;

  @NonNull
  public final TextView againErrorTextView;

  /**
   * Plain View type: the lookup only checks presence, so any widget class with this id is
   * accepted. The same applies to the other five Error, Normal and Selected views.
   */
  @NonNull
  public final View againErrorView;

  @NonNull
  public final View againNormalView;

  @NonNull
  public final View againSelectedView;

  @NonNull
  public final TextView againTitleTextView;

  @NonNull
  public final RippleView backRippleView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final LinearLayout guideLayout;

  @NonNull
  public final RippleView nextRippleView;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final TextView passwordErrorTextView;

  @NonNull
  public final View passwordErrorView;

  @NonNull
  public final View passwordNormalView;

  @NonNull
  public final View passwordSelectedView;

  @NonNull
  public final TextView passwordTitleTextView;

  @NonNull
  public final TextView pointTextView;

  /**
   * Eighteen parameters, twelve of them TextView or plain View. bind must pass them in exactly
   * this order, because a transposed pair of same-typed arguments compiles and silently swaps the
   * fields.
   */
  private ActivityAdditionalPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull EditText againEditText, @NonNull TextView againErrorTextView,
      @NonNull View againErrorView, @NonNull View againNormalView, @NonNull View againSelectedView,
      @NonNull TextView againTitleTextView, @NonNull RippleView backRippleView,
      @NonNull TextView dateTextView, @NonNull LinearLayout guideLayout,
      @NonNull RippleView nextRippleView, @NonNull EditText passwordEditText,
      @NonNull TextView passwordErrorTextView, @NonNull View passwordErrorView,
      @NonNull View passwordNormalView, @NonNull View passwordSelectedView,
      @NonNull TextView passwordTitleTextView, @NonNull TextView pointTextView) {
    this.rootView = rootView;
    this.againEditText = againEditText;
    this.againErrorTextView = againErrorTextView;
    this.againErrorView = againErrorView;
    this.againNormalView = againNormalView;
    this.againSelectedView = againSelectedView;
    this.againTitleTextView = againTitleTextView;
    this.backRippleView = backRippleView;
    this.dateTextView = dateTextView;
    this.guideLayout = guideLayout;
    this.nextRippleView = nextRippleView;
    this.passwordEditText = passwordEditText;
    this.passwordErrorTextView = passwordErrorTextView;
    this.passwordErrorView = passwordErrorView;
    this.passwordNormalView = passwordNormalView;
    this.passwordSelectedView = passwordSelectedView;
    this.passwordTitleTextView = passwordTitleTextView;
    this.pointTextView = pointTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdditionalPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent with no attaching: the root is returned detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdditionalPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater uses parent only for layout params. The
    // explicit addView then attaches, and requires parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_additional_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdditionalPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every failed check breaks out of this block to the code after it, so the error path runs
    // only on a miss; a full pass ends in the return inside.
    missingId: {
      id = R.id.againEditText;
      // The generic lookup result is cast to the declared type, so a view of a different class
      // under this id throws ClassCastException instead of the missing-view error.
      EditText againEditText = ViewBindings.findChildViewById(rootView, id);
      if (againEditText == null) {
        break missingId;
      }

      id = R.id.againErrorTextView;
      TextView againErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (againErrorTextView == null) {
        break missingId;
      }

      id = R.id.againErrorView;
      View againErrorView = ViewBindings.findChildViewById(rootView, id);
      if (againErrorView == null) {
        break missingId;
      }

      id = R.id.againNormalView;
      View againNormalView = ViewBindings.findChildViewById(rootView, id);
      if (againNormalView == null) {
        break missingId;
      }

      id = R.id.againSelectedView;
      View againSelectedView = ViewBindings.findChildViewById(rootView, id);
      if (againSelectedView == null) {
        break missingId;
      }

      id = R.id.againTitleTextView;
      TextView againTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (againTitleTextView == null) {
        break missingId;
      }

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

      // Past this point the again group has been found in full. If passwordEditText and
      // pointTextView were both absent, only passwordEditText would be reported, because it is
      // checked first.
      id = R.id.passwordEditText;
      EditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.passwordErrorTextView;
      TextView passwordErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (passwordErrorTextView == null) {
        break missingId;
      }

      id = R.id.passwordErrorView;
      View passwordErrorView = ViewBindings.findChildViewById(rootView, id);
      if (passwordErrorView == null) {
        break missingId;
      }

      id = R.id.passwordNormalView;
      View passwordNormalView = ViewBindings.findChildViewById(rootView, id);
      if (passwordNormalView == null) {
        break missingId;
      }

      id = R.id.passwordSelectedView;
      View passwordSelectedView = ViewBindings.findChildViewById(rootView, id);
      if (passwordSelectedView == null) {
        break missingId;
      }

      id = R.id.passwordTitleTextView;
      TextView passwordTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (passwordTitleTextView == null) {
        break missingId;
      }

      id = R.id.pointTextView;
      TextView pointTextView = ViewBindings.findChildViewById(rootView, id);
      if (pointTextView == null) {
        break missingId;
      }

      // The root cast happens after all lookups, so a non-LinearLayout root with every child
      // present fails here with ClassCastException.
      return new ActivityAdditionalPasswordBinding((LinearLayout) rootView, againEditText,
          againErrorTextView, againErrorView, againNormalView, againSelectedView,
          againTitleTextView, backRippleView, dateTextView, guideLayout, nextRippleView,
          passwordEditText, passwordErrorTextView, passwordErrorView, passwordNormalView,
          passwordSelectedView, passwordTitleTextView, pointTextView);
    }
    // id still holds the lookup that failed, and getResourceName gives its package:type/entry
    // form. The message then reads Missing required view with ID: followed by a name such as one
    // ending in id/passwordEditText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
