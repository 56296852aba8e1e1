/*
 * Binds the nine child views of activity_phonenumber_id under a LinearLayout root, either by
 * inflating that layout or from a view tree that already exists. Both inflate overloads finish in
 * bind. bind looks up each id in turn and builds an instance only when all nine are found;
 * otherwise it throws with the name of the first missing id.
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

public final class ActivityPhonenumberIdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RippleView backRippleView;

  @NonNull
  public final EditText idEditText;

  @NonNull
  public final TextView idErrorTextView;

  /**
   * idErrorView, idNormalView, idSelectedView and rightArrowView are all typed as plain View, so
   * bind checks only that they are present, never their class.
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
  public final RippleView nextRippleView;

  @NonNull
  public final View rightArrowView;

  /**
   * Private, so bind is the sole source of instances. The parameter order mirrors the lookup order
   * there.
   */
  private ActivityPhonenumberIdBinding(@NonNull LinearLayout rootView,
      @NonNull RippleView backRippleView, @NonNull EditText idEditText,
      @NonNull TextView idErrorTextView, @NonNull View idErrorView, @NonNull View idNormalView,
      @NonNull View idSelectedView, @NonNull TextView idTitleTextView,
      @NonNull RippleView nextRippleView, @NonNull View rightArrowView) {
    this.rootView = rootView;
    this.backRippleView = backRippleView;
    this.idEditText = idEditText;
    this.idErrorTextView = idErrorTextView;
    this.idErrorView = idErrorView;
    this.idNormalView = idNormalView;
    this.idSelectedView = idSelectedView;
    this.idTitleTextView = idTitleTextView;
    this.nextRippleView = nextRippleView;
    this.rightArrowView = rightArrowView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhonenumberIdBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is neither attached nor given layout parameters from a parent;
    // the caller has to place getRoot() into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhonenumberIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false every time so that the returned view is the layout root,
    // then attaches it by hand below. Calling with attachToParent true and a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_phonenumber_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhonenumberIdBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The lookups run in a fixed order and stop at the first absent id. If both idEditText and
    // nextRippleView are absent, the message names idEditText.
    missingId: {
      id = R.id.backRippleView;
      RippleView backRippleView = ViewBindings.findChildViewById(rootView, id);
      if (backRippleView == null) {
        break missingId;
      }

      id = R.id.idEditText;
      // The generic lookup casts at this assignment, so an id placed on a view that is not an
      // EditText throws ClassCastException here, not the missing-view error.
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

      id = R.id.nextRippleView;
      RippleView nextRippleView = ViewBindings.findChildViewById(rootView, id);
      if (nextRippleView == null) {
        break missingId;
      }

      id = R.id.rightArrowView;
      View rightArrowView = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowView == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; a different root type fails this cast after all nine
      // lookups have succeeded.
      return new ActivityPhonenumberIdBinding((LinearLayout) rootView, backRippleView, idEditText,
          idErrorTextView, idErrorView, idNormalView, idSelectedView, idTitleTextView,
          nextRippleView, rightArrowView);
    }
    // getResourceName gives a name of the form package:id/entry, for example ending in
    // id/idEditText, and it is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
