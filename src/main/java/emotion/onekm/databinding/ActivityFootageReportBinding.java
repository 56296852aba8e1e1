/*
 * Binds the views of the activity_footage_report layout to typed final fields, so callers reach
 * the report form's buttons, spinner, text inputs and radio choices without repeated id lookups.
 * Callers either use an inflate overload, which creates the layout and hands its root to bind, or
 * call bind directly on a root they already hold. bind resolves every required id under that root
 * and builds the instance through the private constructor. If an id cannot be found, it throws
 * with the resource name of the first one that failed. getRoot returns the root LinearLayout so
 * the whole layout can be placed as one view.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import emotion.onekm.R;

/**
 * An instance exists only after all seventeen child views were found, so every public field can be
 * used without a null check for the life of the binding.
 */
public final class ActivityFootageReportBinding implements ViewBinding {
  /**
   * Holds the root exactly as received by bind, cast to LinearLayout. It stays private and is
   * reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backImagebutton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Spinner countrySpinner;

  @NonNull
  public final TextInputEditText emailTextinputedittext;

  @NonNull
  public final TextInputLayout emailTextinputlayout;

  @NonNull
  public final RadioButton firstRadiobutton;

  @NonNull
  public final TextView focusTextview;

  @NonNull
  public final TextInputEditText nameTextinputedittext;

  @NonNull
  public final TextInputLayout nameTextinputlayout;

  @NonNull
  public final TextInputEditText phonenumberTextinputedittext;

  @NonNull
  public final TextInputLayout phonenumberTextinputlayout;

  @NonNull
  public final EditText reasonEdittext;

  @NonNull
  public final RadioGroup reasonRadiogroup;

  @NonNull
  public final Button reportButton;

  @NonNull
  public final RadioButton secondRadiobutton;

  @NonNull
  public final RadioButton termsRadiobutton;

  @NonNull
  public final RadioButton thirdRadioButton;

  /**
   * Private, so bind is the only way to create an instance. It stores the references in the same
   * order bind looked them up.
   */
  private ActivityFootageReportBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton backImagebutton, @NonNull Button cancelButton,
      @NonNull Spinner countrySpinner, @NonNull TextInputEditText emailTextinputedittext,
      @NonNull TextInputLayout emailTextinputlayout, @NonNull RadioButton firstRadiobutton,
      @NonNull TextView focusTextview, @NonNull TextInputEditText nameTextinputedittext,
      @NonNull TextInputLayout nameTextinputlayout,
      @NonNull TextInputEditText phonenumberTextinputedittext,
      @NonNull TextInputLayout phonenumberTextinputlayout, @NonNull EditText reasonEdittext,
      @NonNull RadioGroup reasonRadiogroup, @NonNull Button reportButton,
      @NonNull RadioButton secondRadiobutton, @NonNull RadioButton termsRadiobutton,
      @NonNull RadioButton thirdRadioButton) {
    this.rootView = rootView;
    this.backImagebutton = backImagebutton;
    this.cancelButton = cancelButton;
    this.countrySpinner = countrySpinner;
    this.emailTextinputedittext = emailTextinputedittext;
    this.emailTextinputlayout = emailTextinputlayout;
    this.firstRadiobutton = firstRadiobutton;
    this.focusTextview = focusTextview;
    this.nameTextinputedittext = nameTextinputedittext;
    this.nameTextinputlayout = nameTextinputlayout;
    this.phonenumberTextinputedittext = phonenumberTextinputedittext;
    this.phonenumberTextinputlayout = phonenumberTextinputlayout;
    this.reasonEdittext = reasonEdittext;
    this.reasonRadiogroup = reasonRadiogroup;
    this.reportButton = reportButton;
    this.secondRadiobutton = secondRadiobutton;
    this.termsRadiobutton = termsRadiobutton;
    this.thirdRadioButton = thirdRadioButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the very view bind received, which the ViewBinding interface exposes as the layout's
    // root.
    return rootView;
  }

  @NonNull
  public static ActivityFootageReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root comes back detached and the caller decides
    // where to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFootageReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is wanted, because with true the inflater would
    // return the parent instead of the layout's own root. The parent is still passed so it can
    // supply layout params for the root.
    View root = inflater.inflate(R.layout.activity_footage_report, parent, false);
    // Attaching is done by hand after inflation. Passing true together with a null parent makes
    // addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh root in both cases, so a layout lacking any required id fails here
    // rather than later.
    return bind(root);
  }

  /**
   * Works on any root whose tree holds all seventeen ids, whether freshly inflated or already on
   * screen. The root itself must be a LinearLayout, or the cast in the constructor call throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityFootageReportBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow a fixed order, so when several views are absent only the first one in this
      // order is reported.
      id = R.id.back_imagebutton;
      ImageButton backImagebutton = ViewBindings.findChildViewById(rootView, id);
      if (backImagebutton == null) {
        break missingId;
      }

      // Example: if back_imagebutton is found but cancel_button is not, id still holds
      // R.id.cancel_button when the block is left. The exception then names cancel_button, and the
      // lookups after it never run.
      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.country_spinner;
      Spinner countrySpinner = ViewBindings.findChildViewById(rootView, id);
      if (countrySpinner == null) {
        break missingId;
      }

      id = R.id.email_textinputedittext;
      // findChildViewById is generic, so its result is cast to the variable's type. A view with
      // this id but of another class would throw ClassCastException on assignment rather than
      // reach the null check.
      TextInputEditText emailTextinputedittext = ViewBindings.findChildViewById(rootView, id);
      if (emailTextinputedittext == null) {
        break missingId;
      }

      id = R.id.email_textinputlayout;
      TextInputLayout emailTextinputlayout = ViewBindings.findChildViewById(rootView, id);
      if (emailTextinputlayout == null) {
        break missingId;
      }

      id = R.id.first_radiobutton;
      RadioButton firstRadiobutton = ViewBindings.findChildViewById(rootView, id);
      if (firstRadiobutton == null) {
        break missingId;
      }

      id = R.id.focus_textview;
      TextView focusTextview = ViewBindings.findChildViewById(rootView, id);
      if (focusTextview == null) {
        break missingId;
      }

      id = R.id.name_textinputedittext;
      TextInputEditText nameTextinputedittext = ViewBindings.findChildViewById(rootView, id);
      if (nameTextinputedittext == null) {
        break missingId;
      }

      id = R.id.name_textinputlayout;
      TextInputLayout nameTextinputlayout = ViewBindings.findChildViewById(rootView, id);
      if (nameTextinputlayout == null) {
        break missingId;
      }

      id = R.id.phonenumber_textinputedittext;
      TextInputEditText phonenumberTextinputedittext = ViewBindings.findChildViewById(rootView, id);
      if (phonenumberTextinputedittext == null) {
        break missingId;
      }

      id = R.id.phonenumber_textinputlayout;
      TextInputLayout phonenumberTextinputlayout = ViewBindings.findChildViewById(rootView, id);
      if (phonenumberTextinputlayout == null) {
        break missingId;
      }

      id = R.id.reason_edittext;
      EditText reasonEdittext = ViewBindings.findChildViewById(rootView, id);
      if (reasonEdittext == null) {
        break missingId;
      }

      id = R.id.reason_radiogroup;
      RadioGroup reasonRadiogroup = ViewBindings.findChildViewById(rootView, id);
      if (reasonRadiogroup == null) {
        break missingId;
      }

      id = R.id.report_button;
      Button reportButton = ViewBindings.findChildViewById(rootView, id);
      if (reportButton == null) {
        break missingId;
      }

      id = R.id.second_radiobutton;
      RadioButton secondRadiobutton = ViewBindings.findChildViewById(rootView, id);
      if (secondRadiobutton == null) {
        break missingId;
      }

      id = R.id.terms_radiobutton;
      RadioButton termsRadiobutton = ViewBindings.findChildViewById(rootView, id);
      if (termsRadiobutton == null) {
        break missingId;
      }

      id = R.id.third_radio_button;
      RadioButton thirdRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdRadioButton == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast assumes the layout's root
      // element is a LinearLayout.
      return new ActivityFootageReportBinding((LinearLayout) rootView, backImagebutton, cancelButton,
          countrySpinner, emailTextinputedittext, emailTextinputlayout, firstRadiobutton,
          focusTextview, nameTextinputedittext, nameTextinputlayout, phonenumberTextinputedittext,
          phonenumberTextinputlayout, reasonEdittext, reasonRadiogroup, reportButton,
          secondRadiobutton, termsRadiobutton, thirdRadioButton);
    }
    // Turns the numeric id left by the break into its full resource name, which gives a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces at bind time as a NullPointerException, instead of as a null field met
    // later in use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
