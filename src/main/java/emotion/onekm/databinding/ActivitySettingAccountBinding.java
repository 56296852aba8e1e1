/*
 * Binds eleven required child views of the activity_setting_account layout, under a LinearLayout
 * root, to typed final fields. Callers either use inflate, which builds the tree and calls bind,
 * or call bind on an existing root. bind looks each child up by id in a fixed order and constructs
 * the binding only after all of them succeed. The first absent child ends the lookups with an
 * exception naming its resource, so a returned binding never has a null field.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;

import emotion.onekm.R;

/**
 * Holds references only: it attaches no listeners and sets no text, leaving that to the code that
 * uses it.
 */
public final class ActivitySettingAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RippleView accountRippleView;

  @NonNull
  public final ImageView accountTypeImageView;

  /**
   * Declared as a plain View, so any view class under this id satisfies bind without a cast
   * failing.
   */
  @NonNull
  public final View arrowView;

  @NonNull
  public final RippleView backRippleView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final RippleView changePasswordRippleView;

  @NonNull
  public final RippleView changePhoneNumberRippleView;

  @NonNull
  public final TextView emailTextView;

  @NonNull
  public final TextView idTextView;

  /**
   * Typed as TextView, so bind requires a TextView or a subclass under this id.
   */
  @NonNull
  public final TextView phoneNumberGuideLayout;

  @NonNull
  public final TextView phoneNumberLayout;

  /**
   * Private, so bind is the only way to obtain an instance; it assigns each argument to its field
   * unchanged.
   */
  private ActivitySettingAccountBinding(@NonNull LinearLayout rootView,
      @NonNull RippleView accountRippleView, @NonNull ImageView accountTypeImageView,
      @NonNull View arrowView, @NonNull RippleView backRippleView, @NonNull ImageView backView,
      @NonNull RippleView changePasswordRippleView,
      @NonNull RippleView changePhoneNumberRippleView, @NonNull TextView emailTextView,
      @NonNull TextView idTextView, @NonNull TextView phoneNumberGuideLayout,
      @NonNull TextView phoneNumberLayout) {
    this.rootView = rootView;
    this.accountRippleView = accountRippleView;
    this.accountTypeImageView = accountTypeImageView;
    this.arrowView = arrowView;
    this.backRippleView = backRippleView;
    this.backView = backView;
    this.changePasswordRippleView = changePasswordRippleView;
    this.changePhoneNumberRippleView = changePhoneNumberRippleView;
    this.emailTextView = emailTextView;
    this.idTextView = idTextView;
    this.phoneNumberGuideLayout = phoneNumberGuideLayout;
    this.phoneNumberLayout = phoneNumberLayout;
  }

  /**
   * Returns the LinearLayout root that bind cast and stored.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is left detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns this layout's root rather than the parent.
    // The optional addView below does the attaching, and it throws if attachToParent is true while
    // parent is null.
    View root = inflater.inflate(R.layout.activity_setting_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingAccountBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    // Every break carries id out of this block as the id that came back null, and the lookups
    // after it are skipped. Example: with backView and idTextView both absent, backView is
    // reported and idTextView is never searched.
    missingId: {
      id = R.id.accountRippleView;
      RippleView accountRippleView = ViewBindings.findChildViewById(rootView, id);
      if (accountRippleView == null) {
        break missingId;
      }

      id = R.id.accountTypeImageView;
      ImageView accountTypeImageView = ViewBindings.findChildViewById(rootView, id);
      if (accountTypeImageView == null) {
        break missingId;
      }

      id = R.id.arrowView;
      // The target type is View, so no narrowing cast applies; only absence can fail this lookup.
      View arrowView = ViewBindings.findChildViewById(rootView, id);
      if (arrowView == null) {
        break missingId;
      }

      id = R.id.backRippleView;
      RippleView backRippleView = ViewBindings.findChildViewById(rootView, id);
      if (backRippleView == null) {
        break missingId;
      }

      id = R.id.backView;
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.changePasswordRippleView;
      RippleView changePasswordRippleView = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordRippleView == null) {
        break missingId;
      }

      id = R.id.changePhoneNumberRippleView;
      RippleView changePhoneNumberRippleView = ViewBindings.findChildViewById(rootView, id);
      if (changePhoneNumberRippleView == null) {
        break missingId;
      }

      id = R.id.emailTextView;
      TextView emailTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailTextView == null) {
        break missingId;
      }

      id = R.id.idTextView;
      TextView idTextView = ViewBindings.findChildViewById(rootView, id);
      if (idTextView == null) {
        break missingId;
      }

      id = R.id.phoneNumberGuideLayout;
      TextView phoneNumberGuideLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberGuideLayout == null) {
        break missingId;
      }

      id = R.id.phoneNumberLayout;
      TextView phoneNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, which is the only type check on the root itself.
      return new ActivitySettingAccountBinding((LinearLayout) rootView, accountRippleView,
          accountTypeImageView, arrowView, backRippleView, backView, changePasswordRippleView,
          changePhoneNumberRippleView, emailTextView, idTextView, phoneNumberGuideLayout,
          phoneNumberLayout);
    }
    // Converts the failing id to its full resource name and reports it in a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
