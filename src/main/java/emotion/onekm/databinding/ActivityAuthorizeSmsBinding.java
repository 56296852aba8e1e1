/*
 * Collects typed references to the seven named views of the activity_authorize_sms layout, whose
 * root is a LinearLayout. inflate inflates the layout, optionally adds it to a parent, and passes
 * the root to bind. bind resolves each id in field order and either builds the binding or throws
 * NullPointerException naming the first id it could not find.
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

public final class ActivityAuthorizeSmsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RippleView backRippleView;

  @NonNull
  public final RippleView contactUsRippleView;

  @NonNull
  public final TextView contactUsTextView;

  @NonNull
  public final Spinner countrySpinner;

  @NonNull
  public final RippleView nextRippleView;

  @NonNull
  public final EditText phoneNumberEditText;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private: instances come only from bind, and only after every lookup has succeeded.
   */
  private ActivityAuthorizeSmsBinding(@NonNull LinearLayout rootView,
      @NonNull RippleView backRippleView, @NonNull RippleView contactUsRippleView,
      @NonNull TextView contactUsTextView, @NonNull Spinner countrySpinner,
      @NonNull RippleView nextRippleView, @NonNull EditText phoneNumberEditText,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.backRippleView = backRippleView;
    this.contactUsRippleView = contactUsRippleView;
    this.contactUsTextView = contactUsTextView;
    this.countrySpinner = countrySpinner;
    this.nextRippleView = nextRippleView;
    this.phoneNumberEditText = phoneNumberEditText;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthorizeSmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout parameters during inflation. Attaching happens afterwards
   * through addView, so passing attachToParent as true with a null parent throws there.
   */
  @NonNull
  public static ActivityAuthorizeSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_authorize_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAuthorizeSmsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, and a miss breaks out with id still set to that view's id.
    // Example: if countrySpinner is absent, the first three lookups pass, id becomes
    // R.id.countrySpinner, and the message built below names that id.
    missingId: {
      id = R.id.backRippleView;
      RippleView backRippleView = ViewBindings.findChildViewById(rootView, id);
      if (backRippleView == null) {
        break missingId;
      }

      id = R.id.contactUsRippleView;
      RippleView contactUsRippleView = ViewBindings.findChildViewById(rootView, id);
      if (contactUsRippleView == null) {
        break missingId;
      }

      id = R.id.contactUsTextView;
      TextView contactUsTextView = ViewBindings.findChildViewById(rootView, id);
      if (contactUsTextView == null) {
        break missingId;
      }

      id = R.id.countrySpinner;
      Spinner countrySpinner = ViewBindings.findChildViewById(rootView, id);
      if (countrySpinner == null) {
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

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other root type throws ClassCastException here, after
      // all seven lookups have passed.
      return new ActivityAuthorizeSmsBinding((LinearLayout) rootView, backRippleView,
          contactUsRippleView, contactUsTextView, countrySpinner, nextRippleView,
          phoneNumberEditText, titleTextView);
    }
    // getResourceName turns the integer id of the failed lookup into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
