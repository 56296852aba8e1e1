/*
 * Gives typed access to the views of the activity_app_terms layout: a FrameLayout root holding
 * seven check boxes, six text views, a back button container, a LinearLayout and two
 * AppTermsWebView children. inflate builds the view tree and hands it to bind. bind fetches all
 * seventeen children by id in a fixed order, stops at the first one absent and throws with its
 * resource name. A binding exists only once every child was found, so no field is ever null.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emotion.onekm.R;
import emotion.onekm.ui.terms.AppTermsWebView;

public final class ActivityAppTermsBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot; every other field is a view found beneath it by
   * bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox ageCheckBox;

  @NonNull
  public final CheckBox agreeAllCheckBox;

  @NonNull
  public final TextView agreeAllTextView;

  @NonNull
  public final RelativeLayout arrowBackButton;

  @NonNull
  public final TextView confirmTextView;

  @NonNull
  public final CheckBox locationCheckBox;

  @NonNull
  public final TextView locationTextView;

  /**
   * Declared as AppTermsWebView, so the view under location_webview must be of that class.
   * Otherwise bind fails with a ClassCastException at the assignment instead of the missing-view
   * exception.
   */
  @NonNull
  public final AppTermsWebView locationWebview;

  @NonNull
  public final CheckBox marketingCheckBox;

  @NonNull
  public final CheckBox nighPushCheckBox;

  @NonNull
  public final CheckBox privacyCheckBox;

  @NonNull
  public final TextView privacySimpleDetailTextview;

  @NonNull
  public final LinearLayout privacySimpleLayout;

  @NonNull
  public final TextView privacyTextView;

  @NonNull
  public final CheckBox serviceCheckBox;

  @NonNull
  public final TextView serviceTextView;

  @NonNull
  public final AppTermsWebView serviceWebview;

  /**
   * Private so that instances come only from bind, which passes each argument only after checking
   * it against null.
   */
  private ActivityAppTermsBinding(@NonNull FrameLayout rootView, @NonNull CheckBox ageCheckBox,
      @NonNull CheckBox agreeAllCheckBox, @NonNull TextView agreeAllTextView,
      @NonNull RelativeLayout arrowBackButton, @NonNull TextView confirmTextView,
      @NonNull CheckBox locationCheckBox, @NonNull TextView locationTextView,
      @NonNull AppTermsWebView locationWebview, @NonNull CheckBox marketingCheckBox,
      @NonNull CheckBox nighPushCheckBox, @NonNull CheckBox privacyCheckBox,
      @NonNull TextView privacySimpleDetailTextview, @NonNull LinearLayout privacySimpleLayout,
      @NonNull TextView privacyTextView, @NonNull CheckBox serviceCheckBox,
      @NonNull TextView serviceTextView, @NonNull AppTermsWebView serviceWebview) {
    this.rootView = rootView;
    this.ageCheckBox = ageCheckBox;
    this.agreeAllCheckBox = agreeAllCheckBox;
    this.agreeAllTextView = agreeAllTextView;
    this.arrowBackButton = arrowBackButton;
    this.confirmTextView = confirmTextView;
    this.locationCheckBox = locationCheckBox;
    this.locationTextView = locationTextView;
    this.locationWebview = locationWebview;
    this.marketingCheckBox = marketingCheckBox;
    this.nighPushCheckBox = nighPushCheckBox;
    this.privacyCheckBox = privacyCheckBox;
    this.privacySimpleDetailTextview = privacySimpleDetailTextview;
    this.privacySimpleLayout = privacySimpleLayout;
    this.privacyTextView = privacyTextView;
    this.serviceCheckBox = serviceCheckBox;
    this.serviceTextView = serviceTextView;
    this.serviceWebview = serviceWebview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately keeps one path for both cases. When
    // attachToParent is true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_app_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes a root that already holds the layout's views, such as one inflated elsewhere. Lookups
   * run in field order, so when several ids are missing only the earliest is reported, for example
   * ageCheckBox before serviceWebview.
   */
  @NonNull
  public static ActivityAppTermsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the id first and breaks on null, so the code after the block reads the id
    // of the view that was not found.
    missingId: {
      id = R.id.ageCheckBox;
      // findChildViewById searches below the root rather than matching the root itself. Its result
      // is cast to the local variable's declared type.
      CheckBox ageCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (ageCheckBox == null) {
        break missingId;
      }

      id = R.id.agreeAllCheckBox;
      CheckBox agreeAllCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (agreeAllCheckBox == null) {
        break missingId;
      }

      id = R.id.agreeAllTextView;
      TextView agreeAllTextView = ViewBindings.findChildViewById(rootView, id);
      if (agreeAllTextView == null) {
        break missingId;
      }

      id = R.id.arrowBackButton;
      RelativeLayout arrowBackButton = ViewBindings.findChildViewById(rootView, id);
      if (arrowBackButton == null) {
        break missingId;
      }

      id = R.id.confirmTextView;
      TextView confirmTextView = ViewBindings.findChildViewById(rootView, id);
      if (confirmTextView == null) {
        break missingId;
      }

      id = R.id.locationCheckBox;
      CheckBox locationCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (locationCheckBox == null) {
        break missingId;
      }

      id = R.id.locationTextView;
      TextView locationTextView = ViewBindings.findChildViewById(rootView, id);
      if (locationTextView == null) {
        break missingId;
      }

      id = R.id.location_webview;
      AppTermsWebView locationWebview = ViewBindings.findChildViewById(rootView, id);
      if (locationWebview == null) {
        break missingId;
      }

      id = R.id.marketingCheckBox;
      CheckBox marketingCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (marketingCheckBox == null) {
        break missingId;
      }

      id = R.id.nighPushCheckBox;
      CheckBox nighPushCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (nighPushCheckBox == null) {
        break missingId;
      }

      id = R.id.privacyCheckBox;
      CheckBox privacyCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (privacyCheckBox == null) {
        break missingId;
      }

      id = R.id.privacy_simple_detail_textview;
      TextView privacySimpleDetailTextview = ViewBindings.findChildViewById(rootView, id);
      if (privacySimpleDetailTextview == null) {
        break missingId;
      }

      id = R.id.privacy_simple_layout;
      LinearLayout privacySimpleLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacySimpleLayout == null) {
        break missingId;
      }

      id = R.id.privacyTextView;
      TextView privacyTextView = ViewBindings.findChildViewById(rootView, id);
      if (privacyTextView == null) {
        break missingId;
      }

      id = R.id.serviceCheckBox;
      CheckBox serviceCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (serviceCheckBox == null) {
        break missingId;
      }

      id = R.id.serviceTextView;
      TextView serviceTextView = ViewBindings.findChildViewById(rootView, id);
      if (serviceTextView == null) {
        break missingId;
      }

      id = R.id.service_webview;
      AppTermsWebView serviceWebview = ViewBindings.findChildViewById(rootView, id);
      if (serviceWebview == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after every lookup passes, so a root of another type fails
      // with a ClassCastException, not with the missing-view message.
      return new ActivityAppTermsBinding((FrameLayout) rootView, ageCheckBox, agreeAllCheckBox,
          agreeAllTextView, arrowBackButton, confirmTextView, locationCheckBox, locationTextView,
          locationWebview, marketingCheckBox, nighPushCheckBox, privacyCheckBox,
          privacySimpleDetailTextview, privacySimpleLayout, privacyTextView, serviceCheckBox,
          serviceTextView, serviceWebview);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
