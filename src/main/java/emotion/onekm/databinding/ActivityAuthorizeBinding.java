/*
 * Collects typed references to the views of the activity_authorize layout, so calling code reads
 * fields instead of repeating id lookups. inflate inflates the layout, adds it to a parent if
 * asked, and passes the root to bind; bind can also be called directly on a root that was inflated
 * elsewhere. bind looks up each id under the root in field order. It either builds a binding
 * holding every view or throws NullPointerException naming the first id it could not find. Every
 * field is final and set once by the private constructor, so a binding never holds a null view.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;

import emotion.onekm.R;

public final class ActivityAuthorizeBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox agreeCheckBox;

  @NonNull
  public final FrameLayout backLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RippleView closeRippleView;

  @NonNull
  public final RippleView facebookSignInRippleView;

  @NonNull
  public final RippleView googleSignInRippleView;

  @NonNull
  public final RippleView helpRippleView;

  @NonNull
  public final TextView helpTextView;

  @NonNull
  public final EditText idEditText;

  @NonNull
  public final TextView idErrorTextView;

  /**
   * idErrorView, idNormalView and idSelectedView, and their password counterparts, are typed only
   * as View, so code that needs more than the View API must cast them itself.
   */
  @NonNull
  public final View idErrorView;

  @NonNull
  public final View idNormalView;

  @NonNull
  public final View idSelectedView;

  @NonNull
  public final TextView idTitleTextView;

  @NonNull
  public final RippleView kakaoSignInRippleView;

  /**
   * Not looked up by id: bind assigns the root view itself here, so mainLayout and getRoot() are
   * the same object.
   */
  @NonNull
  public final RelativeLayout mainLayout;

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
  public final RippleView phoneNumberRippleView;

  @NonNull
  public final TextView phoneNumberTextView;

  @NonNull
  public final RippleView signInRippleView;

  @NonNull
  public final RippleView signUpRippleView;

  @NonNull
  public final TextView signUpTextView;

  @NonNull
  public final RippleView twitterSignInRippleView;

  /**
   * Private so that instances come only from bind, which passes each argument only after its
   * lookup returned non-null.
   */
  private ActivityAuthorizeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox agreeCheckBox, @NonNull FrameLayout backLayout,
      @NonNull LinearLayout bottomLayout, @NonNull RippleView closeRippleView,
      @NonNull RippleView facebookSignInRippleView, @NonNull RippleView googleSignInRippleView,
      @NonNull RippleView helpRippleView, @NonNull TextView helpTextView,
      @NonNull EditText idEditText, @NonNull TextView idErrorTextView, @NonNull View idErrorView,
      @NonNull View idNormalView, @NonNull View idSelectedView, @NonNull TextView idTitleTextView,
      @NonNull RippleView kakaoSignInRippleView, @NonNull RelativeLayout mainLayout,
      @NonNull EditText passwordEditText, @NonNull TextView passwordErrorTextView,
      @NonNull View passwordErrorView, @NonNull View passwordNormalView,
      @NonNull View passwordSelectedView, @NonNull TextView passwordTitleTextView,
      @NonNull RippleView phoneNumberRippleView, @NonNull TextView phoneNumberTextView,
      @NonNull RippleView signInRippleView, @NonNull RippleView signUpRippleView,
      @NonNull TextView signUpTextView, @NonNull RippleView twitterSignInRippleView) {
    this.rootView = rootView;
    this.agreeCheckBox = agreeCheckBox;
    this.backLayout = backLayout;
    this.bottomLayout = bottomLayout;
    this.closeRippleView = closeRippleView;
    this.facebookSignInRippleView = facebookSignInRippleView;
    this.googleSignInRippleView = googleSignInRippleView;
    this.helpRippleView = helpRippleView;
    this.helpTextView = helpTextView;
    this.idEditText = idEditText;
    this.idErrorTextView = idErrorTextView;
    this.idErrorView = idErrorView;
    this.idNormalView = idNormalView;
    this.idSelectedView = idSelectedView;
    this.idTitleTextView = idTitleTextView;
    this.kakaoSignInRippleView = kakaoSignInRippleView;
    this.mainLayout = mainLayout;
    this.passwordEditText = passwordEditText;
    this.passwordErrorTextView = passwordErrorTextView;
    this.passwordErrorView = passwordErrorView;
    this.passwordNormalView = passwordNormalView;
    this.passwordSelectedView = passwordSelectedView;
    this.passwordTitleTextView = passwordTitleTextView;
    this.phoneNumberRippleView = phoneNumberRippleView;
    this.phoneNumberTextView = phoneNumberTextView;
    this.signInRippleView = signInRippleView;
    this.signUpRippleView = signUpRippleView;
    this.signUpTextView = signUpTextView;
    this.twitterSignInRippleView = twitterSignInRippleView;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers can use the root's layout
   * API without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the layout is inflated with no parent and nothing is
   * attached, so the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityAuthorizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is handed to LayoutInflater only so the root gets layout parameters suited to it. The
   * inflater's own attach flag stays false, so inflate returns the layout root rather than the
   * parent, and attaching is done separately below.
   */
  @NonNull
  public static ActivityAuthorizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_authorize, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is then called on it;
    // with a null parent this line throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a required view is missing, the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Accepts any root built from this layout. rootView must be a RelativeLayout, because it is cast
   * for both rootView and mainLayout.
   */
  @NonNull
  public static ActivityAuthorizeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id into id before searching, so when a break leaves this block, id
    // holds exactly the id whose view was not found, and the code after the block reports it. The
    // binding is constructed only at the end of the block, so no partly filled instance is ever
    // returned.
    missingId: {
      id = R.id.agreeCheckBox;
      AppCompatCheckBox agreeCheckBox = ViewBindings.findChildViewById(rootView, id);
      // Lookups stop at the first miss. If both idEditText and passwordEditText were absent, only
      // idEditText's id would be reported, because its check comes earlier in this sequence.
      if (agreeCheckBox == null) {
        break missingId;
      }

      id = R.id.backLayout;
      FrameLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.closeRippleView;
      RippleView closeRippleView = ViewBindings.findChildViewById(rootView, id);
      if (closeRippleView == null) {
        break missingId;
      }

      id = R.id.facebookSignInRippleView;
      RippleView facebookSignInRippleView = ViewBindings.findChildViewById(rootView, id);
      if (facebookSignInRippleView == null) {
        break missingId;
      }

      id = R.id.googleSignInRippleView;
      RippleView googleSignInRippleView = ViewBindings.findChildViewById(rootView, id);
      if (googleSignInRippleView == null) {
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

      id = R.id.idEditText;
      EditText idEditText = ViewBindings.findChildViewById(rootView, id);
      if (idEditText == null) {
        break missingId;
      }

      id = R.id.idErrorTextView;
      TextView idErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (idErrorTextView == null) {
        break missingId;
      }

      id = R.id.idErrorView;
      View idErrorView = ViewBindings.findChildViewById(rootView, id);
      if (idErrorView == null) {
        break missingId;
      }

      id = R.id.idNormalView;
      View idNormalView = ViewBindings.findChildViewById(rootView, id);
      if (idNormalView == null) {
        break missingId;
      }

      id = R.id.idSelectedView;
      View idSelectedView = ViewBindings.findChildViewById(rootView, id);
      if (idSelectedView == null) {
        break missingId;
      }

      id = R.id.idTitleTextView;
      TextView idTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (idTitleTextView == null) {
        break missingId;
      }

      id = R.id.kakaoSignInRippleView;
      RippleView kakaoSignInRippleView = ViewBindings.findChildViewById(rootView, id);
      if (kakaoSignInRippleView == null) {
        break missingId;
      }

      // The root is cast instead of looked up. This cast runs only after the first fifteen lookups
      // have succeeded, so a root of another type throws ClassCastException here rather than the
      // missing-id exception.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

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

      id = R.id.phoneNumberRippleView;
      RippleView phoneNumberRippleView = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberRippleView == null) {
        break missingId;
      }

      id = R.id.phoneNumberTextView;
      TextView phoneNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTextView == null) {
        break missingId;
      }

      id = R.id.signInRippleView;
      RippleView signInRippleView = ViewBindings.findChildViewById(rootView, id);
      if (signInRippleView == null) {
        break missingId;
      }

      id = R.id.signUpRippleView;
      RippleView signUpRippleView = ViewBindings.findChildViewById(rootView, id);
      if (signUpRippleView == null) {
        break missingId;
      }

      id = R.id.signUpTextView;
      TextView signUpTextView = ViewBindings.findChildViewById(rootView, id);
      if (signUpTextView == null) {
        break missingId;
      }

      id = R.id.twitterSignInRippleView;
      RippleView twitterSignInRippleView = ViewBindings.findChildViewById(rootView, id);
      if (twitterSignInRippleView == null) {
        break missingId;
      }

      // Reached only when all 27 lookups returned non-null. Arguments must follow the
      // constructor's parameter order: many share a type, such as the View and RippleView ones, so
      // a swap would still compile but put the wrong view in a field.
      return new ActivityAuthorizeBinding((RelativeLayout) rootView, agreeCheckBox, backLayout,
          bottomLayout, closeRippleView, facebookSignInRippleView, googleSignInRippleView,
          helpRippleView, helpTextView, idEditText, idErrorTextView, idErrorView, idNormalView,
          idSelectedView, idTitleTextView, kakaoSignInRippleView, mainLayout, passwordEditText,
          passwordErrorTextView, passwordErrorView, passwordNormalView, passwordSelectedView,
          passwordTitleTextView, phoneNumberRippleView, phoneNumberTextView, signInRippleView,
          signUpRippleView, signUpTextView, twitterSignInRippleView);
    }
    // id still holds the value from the failed lookup. getResourceName turns it into a readable
    // name of the form package:id/entry, so the message names the layout id instead of a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets no binding at all when a view is missing; it must catch this exception or
    // let it propagate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
