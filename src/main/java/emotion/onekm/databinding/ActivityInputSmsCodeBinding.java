/*
 * Holds typed, final references to the RelativeLayout root and eleven child views of the SMS-code
 * input layout. inflate builds that layout and passes its root to bind, and bind can also be
 * called on a tree built elsewhere. bind resolves each child by id and either constructs the
 * holder or throws an exception naming the first id it could not resolve, so a returned instance
 * never carries a null view.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;

import emotion.onekm.R;

public final class ActivityInputSmsCodeBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot typed as RelativeLayout, the layout's top-level class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind assigns the found view to a LinearLayout variable, so the element under this id must be a
   * LinearLayout or a subclass, or bind fails with ClassCastException; titleLayout follows the
   * same rule.
   */
  @NonNull
  public final LinearLayout authorizeLayout;

  @NonNull
  public final RippleView backRippleView;

  @NonNull
  public final EditText codeEditText;

  @NonNull
  public final RippleView codeGuideRippleView;

  @NonNull
  public final TextView codeGuideTextView;

  @NonNull
  public final RippleView nextRippleView;

  @NonNull
  public final RippleView resendCodeRippleView;

  @NonNull
  public final TextView resendCodeTextView;

  /**
   * Typed as plain View, so any view class under its id is accepted.
   */
  @NonNull
  public final View rightArrowView;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private; bind is the only caller, and it calls only after checking every argument for null.
   */
  private ActivityInputSmsCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout authorizeLayout, @NonNull RippleView backRippleView,
      @NonNull EditText codeEditText, @NonNull RippleView codeGuideRippleView,
      @NonNull TextView codeGuideTextView, @NonNull RippleView nextRippleView,
      @NonNull RippleView resendCodeRippleView, @NonNull TextView resendCodeTextView,
      @NonNull View rightArrowView, @NonNull LinearLayout titleLayout,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.authorizeLayout = authorizeLayout;
    this.backRippleView = backRippleView;
    this.codeEditText = codeEditText;
    this.codeGuideRippleView = codeGuideRippleView;
    this.codeGuideTextView = codeGuideTextView;
    this.nextRippleView = nextRippleView;
    this.resendCodeRippleView = resendCodeRippleView;
    this.resendCodeTextView = resendCodeTextView;
    this.rightArrowView = rightArrowView;
    this.titleLayout = titleLayout;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputSmsCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no parent-derived LayoutParams and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputSmsCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent only supplies LayoutParams for the root, and
    // attaching happens in the addView below when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_input_sms_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputSmsCodeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Checks follow the field order, so with authorizeLayout and codeEditText both missing the
      // exception reports authorizeLayout.
      id = R.id.authorizeLayout;
      LinearLayout authorizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (authorizeLayout == null) {
        break missingId;
      }

      id = R.id.backRippleView;
      RippleView backRippleView = ViewBindings.findChildViewById(rootView, id);
      if (backRippleView == null) {
        break missingId;
      }

      id = R.id.codeEditText;
      EditText codeEditText = ViewBindings.findChildViewById(rootView, id);
      if (codeEditText == null) {
        break missingId;
      }

      id = R.id.codeGuideRippleView;
      RippleView codeGuideRippleView = ViewBindings.findChildViewById(rootView, id);
      if (codeGuideRippleView == null) {
        break missingId;
      }

      id = R.id.codeGuideTextView;
      TextView codeGuideTextView = ViewBindings.findChildViewById(rootView, id);
      if (codeGuideTextView == null) {
        break missingId;
      }

      id = R.id.nextRippleView;
      RippleView nextRippleView = ViewBindings.findChildViewById(rootView, id);
      if (nextRippleView == null) {
        break missingId;
      }

      id = R.id.resendCodeRippleView;
      RippleView resendCodeRippleView = ViewBindings.findChildViewById(rootView, id);
      if (resendCodeRippleView == null) {
        break missingId;
      }

      id = R.id.resendCodeTextView;
      TextView resendCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (resendCodeTextView == null) {
        break missingId;
      }

      id = R.id.rightArrowView;
      View rightArrowView = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowView == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a RelativeLayout; otherwise this
      // throws ClassCastException, not the missing-view error.
      return new ActivityInputSmsCodeBinding((RelativeLayout) rootView, authorizeLayout,
          backRippleView, codeEditText, codeGuideRippleView, codeGuideTextView, nextRippleView,
          resendCodeRippleView, resendCodeTextView, rightArrowView, titleLayout, titleTextView);
    }
    // Reached only by a break; id holds the failed lookup, and getResourceName turns it into a
    // readable name such as emotion.onekm:id/resendCodeTextView.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces during binding, not later when a caller first touches a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
