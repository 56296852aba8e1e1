/*
 * Gives typed, non-null references to the six required children of the activity_additional_sms
 * layout, rooted in a LinearLayout. inflate builds the tree and delegates to bind. bind checks the
 * children in field-name order and throws a NullPointerException naming the first absent one;
 * otherwise it casts the root and builds the binding. Fields are final and set once by the private
 * constructor.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;

import emotion.onekm.R;

public final class ActivityAdditionalSmsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RippleView backRippleView;

  @NonNull
  public final Spinner countrySpinner;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final RippleView nextRippleView;

  @NonNull
  public final EditText phoneNumberEditText;

  @NonNull
  public final TextView pointTextView;

  private ActivityAdditionalSmsBinding(@NonNull LinearLayout rootView,
      @NonNull RippleView backRippleView, @NonNull Spinner countrySpinner,
      @NonNull TextView dateTextView, @NonNull RippleView nextRippleView,
      @NonNull EditText phoneNumberEditText, @NonNull TextView pointTextView) {
    this.rootView = rootView;
    this.backRippleView = backRippleView;
    this.countrySpinner = countrySpinner;
    this.dateTextView = dateTextView;
    this.nextRippleView = nextRippleView;
    this.phoneNumberEditText = phoneNumberEditText;
    this.pointTextView = pointTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdditionalSmsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root comes back detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdditionalSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only shapes layout params. addView below does the
    // attaching, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_additional_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdditionalSmsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.backRippleView;
      RippleView backRippleView = ViewBindings.findChildViewById(rootView, id);
      if (backRippleView == null) {
        break missingId;
      }

      id = R.id.countrySpinner;
      // The generic lookup is cast to Spinner on assignment, so another view class under this id
      // raises ClassCastException instead of the missing-view error.
      Spinner countrySpinner = ViewBindings.findChildViewById(rootView, id);
      if (countrySpinner == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.nextRippleView;
      RippleView nextRippleView = ViewBindings.findChildViewById(rootView, id);
      if (nextRippleView == null) {
        break missingId;
      }

      id = R.id.phoneNumberEditText;
      EditText phoneNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEditText == null) {
        break missingId;
      }

      id = R.id.pointTextView;
      TextView pointTextView = ViewBindings.findChildViewById(rootView, id);
      if (pointTextView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root cast here throws ClassCastException
      // if the root is not a LinearLayout.
      return new ActivityAdditionalSmsBinding((LinearLayout) rootView, backRippleView,
          countrySpinner, dateTextView, nextRippleView, phoneNumberEditText, pointTextView);
    }
    // id holds the failed lookup. For example, if phoneNumberEditText and pointTextView were both
    // absent, only the former is named, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
