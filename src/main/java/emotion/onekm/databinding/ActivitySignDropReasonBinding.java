/*
 * Wraps the activity_sign_drop_reason layout so callers get its child views as typed final fields.
 * The inflate overloads end in bind, which finds sixteen children by id and takes mainLayout from
 * the root itself instead of by lookup. Six reasons appear as matching pairs of a RippleView and a
 * plain View. bind returns an instance only when every lookup succeeds; otherwise it throws with
 * the first missing id.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;

import emotion.onekm.R;

public final class ActivitySignDropReasonBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as mainLayout, so both fields point at one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RippleView backRippleView;

  /**
   * The only EditText in the binding, typed so callers can read its text without a cast.
   */
  @NonNull
  public final EditText etcReasonEditText;

  @NonNull
  public final LinearLayout mainLayout;

  /**
   * The numbered fields pair up by digit, reasonNRippleView with reasonNView, for N from 1 to 6.
   */
  @NonNull
  public final RippleView reason1RippleView;

  @NonNull
  public final View reason1View;

  @NonNull
  public final RippleView reason2RippleView;

  @NonNull
  public final View reason2View;

  @NonNull
  public final RippleView reason3RippleView;

  @NonNull
  public final View reason3View;

  @NonNull
  public final RippleView reason4RippleView;

  @NonNull
  public final View reason4View;

  @NonNull
  public final RippleView reason5RippleView;

  @NonNull
  public final View reason5View;

  @NonNull
  public final RippleView reason6RippleView;

  @NonNull
  public final View reason6View;

  @NonNull
  public final LinearLayout selectLayout;

  @NonNull
  public final RippleView signDropRippleView;

  /**
   * rootView and mainLayout arrive as separate parameters, but bind passes the same object for
   * both.
   */
  private ActivitySignDropReasonBinding(@NonNull LinearLayout rootView,
      @NonNull RippleView backRippleView, @NonNull EditText etcReasonEditText,
      @NonNull LinearLayout mainLayout, @NonNull RippleView reason1RippleView,
      @NonNull View reason1View, @NonNull RippleView reason2RippleView, @NonNull View reason2View,
      @NonNull RippleView reason3RippleView, @NonNull View reason3View,
      @NonNull RippleView reason4RippleView, @NonNull View reason4View,
      @NonNull RippleView reason5RippleView, @NonNull View reason5View,
      @NonNull RippleView reason6RippleView, @NonNull View reason6View,
      @NonNull LinearLayout selectLayout, @NonNull RippleView signDropRippleView) {
    this.rootView = rootView;
    this.backRippleView = backRippleView;
    this.etcReasonEditText = etcReasonEditText;
    this.mainLayout = mainLayout;
    this.reason1RippleView = reason1RippleView;
    this.reason1View = reason1View;
    this.reason2RippleView = reason2RippleView;
    this.reason2View = reason2View;
    this.reason3RippleView = reason3RippleView;
    this.reason3View = reason3View;
    this.reason4RippleView = reason4RippleView;
    this.reason4View = reason4View;
    this.reason5RippleView = reason5RippleView;
    this.reason5View = reason5View;
    this.reason6RippleView = reason6RippleView;
    this.reason6View = reason6View;
    this.selectLayout = selectLayout;
    this.signDropRippleView = signDropRippleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignDropReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignDropReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater read layout params from parent but still return
    // the inflated root; with true it would return parent, and bind would search and cast the
    // wrong view. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_sign_drop_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignDropReasonBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // A failed lookup breaks out of this block with id still set, skipping the return.
    missingId: {
      id = R.id.backRippleView;
      RippleView backRippleView = ViewBindings.findChildViewById(rootView, id);
      if (backRippleView == null) {
        break missingId;
      }

      // A view of another type at this id throws ClassCastException on this assignment, not the
      // missing-view message.
      id = R.id.etcReasonEditText;
      EditText etcReasonEditText = ViewBindings.findChildViewById(rootView, id);
      if (etcReasonEditText == null) {
        break missingId;
      }

      // The root view itself is the main layout.
      LinearLayout mainLayout = (LinearLayout) rootView;

      // The pairs are looked up as RippleView then View for reasons 1 through 6; adding a reason
      // needs a field, a constructor parameter and a lookup here, in matching order.
      id = R.id.reason1RippleView;
      RippleView reason1RippleView = ViewBindings.findChildViewById(rootView, id);
      if (reason1RippleView == null) {
        break missingId;
      }

      id = R.id.reason1View;
      View reason1View = ViewBindings.findChildViewById(rootView, id);
      if (reason1View == null) {
        break missingId;
      }

      id = R.id.reason2RippleView;
      RippleView reason2RippleView = ViewBindings.findChildViewById(rootView, id);
      if (reason2RippleView == null) {
        break missingId;
      }

      id = R.id.reason2View;
      View reason2View = ViewBindings.findChildViewById(rootView, id);
      if (reason2View == null) {
        break missingId;
      }

      id = R.id.reason3RippleView;
      RippleView reason3RippleView = ViewBindings.findChildViewById(rootView, id);
      if (reason3RippleView == null) {
        break missingId;
      }

      id = R.id.reason3View;
      View reason3View = ViewBindings.findChildViewById(rootView, id);
      if (reason3View == null) {
        break missingId;
      }

      id = R.id.reason4RippleView;
      RippleView reason4RippleView = ViewBindings.findChildViewById(rootView, id);
      if (reason4RippleView == null) {
        break missingId;
      }

      id = R.id.reason4View;
      View reason4View = ViewBindings.findChildViewById(rootView, id);
      if (reason4View == null) {
        break missingId;
      }

      id = R.id.reason5RippleView;
      RippleView reason5RippleView = ViewBindings.findChildViewById(rootView, id);
      if (reason5RippleView == null) {
        break missingId;
      }

      id = R.id.reason5View;
      View reason5View = ViewBindings.findChildViewById(rootView, id);
      if (reason5View == null) {
        break missingId;
      }

      id = R.id.reason6RippleView;
      RippleView reason6RippleView = ViewBindings.findChildViewById(rootView, id);
      if (reason6RippleView == null) {
        break missingId;
      }

      id = R.id.reason6View;
      View reason6View = ViewBindings.findChildViewById(rootView, id);
      if (reason6View == null) {
        break missingId;
      }

      // selectLayout is found by id, so it is a child of the root rather than the root itself.
      id = R.id.selectLayout;
      LinearLayout selectLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.signDropRippleView;
      RippleView signDropRippleView = ViewBindings.findChildViewById(rootView, id);
      if (signDropRippleView == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; rootView is cast twice here and once
      // above, so a non-LinearLayout root fails before any child after etcReasonEditText is
      // searched.
      return new ActivitySignDropReasonBinding((LinearLayout) rootView, backRippleView,
          etcReasonEditText, mainLayout, reason1RippleView, reason1View, reason2RippleView,
          reason2View, reason3RippleView, reason3View, reason4RippleView, reason4View,
          reason5RippleView, reason5View, reason6RippleView, reason6View, selectLayout,
          signDropRippleView);
    }
    // If reason3View is missing, the lookups up to reason3RippleView pass, id holds
    // R.id.reason3View, and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
