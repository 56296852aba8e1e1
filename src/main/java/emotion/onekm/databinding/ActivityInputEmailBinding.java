/*
 * Gives typed, final references to the root and eight child views of the email-input layout so
 * callers can use them without their own lookups. Either inflate builds the layout and hands its
 * root to bind, or a caller passes an existing tree to bind directly. bind looks up each child by
 * id and either builds the holder or throws an exception naming the first id it could not find.
 * The constructor is private and only bind calls it, so every instance holds non-null views from
 * one tree.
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

public final class ActivityInputEmailBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it with the layout's top-level LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RippleView backRippleView;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final TextView emailErrorTextView;

  /**
   * This and the next two are typed as plain View, so bind accepts any view class under their ids.
   */
  @NonNull
  public final View emailErrorView;

  @NonNull
  public final View emailNormalView;

  @NonNull
  public final View emailSelectedView;

  @NonNull
  public final TextView emailTitleTextView;

  @NonNull
  public final RippleView nextRippleView;

  @NonNull
  public final TextView titleTextView;

  private ActivityInputEmailBinding(@NonNull LinearLayout rootView,
      @NonNull RippleView backRippleView, @NonNull EditText emailEditText,
      @NonNull TextView emailErrorTextView, @NonNull View emailErrorView,
      @NonNull View emailNormalView, @NonNull View emailSelectedView,
      @NonNull TextView emailTitleTextView, @NonNull RippleView nextRippleView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.backRippleView = backRippleView;
    this.emailEditText = emailEditText;
    this.emailErrorTextView = emailErrorTextView;
    this.emailErrorView = emailErrorView;
    this.emailNormalView = emailNormalView;
    this.emailSelectedView = emailSelectedView;
    this.emailTitleTextView = emailTitleTextView;
    this.nextRippleView = nextRippleView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams of its type; attachToRoot
    // stays false and the addView below does the attaching, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_input_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputEmailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups run in field order, so if both backRippleView and emailEditText are absent the
      // message names backRippleView.
      id = R.id.backRippleView;
      RippleView backRippleView = ViewBindings.findChildViewById(rootView, id);
      if (backRippleView == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      EditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.emailErrorTextView;
      TextView emailErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailErrorTextView == null) {
        break missingId;
      }

      id = R.id.emailErrorView;
      View emailErrorView = ViewBindings.findChildViewById(rootView, id);
      if (emailErrorView == null) {
        break missingId;
      }

      id = R.id.emailNormalView;
      View emailNormalView = ViewBindings.findChildViewById(rootView, id);
      if (emailNormalView == null) {
        break missingId;
      }

      id = R.id.emailSelectedView;
      View emailSelectedView = ViewBindings.findChildViewById(rootView, id);
      if (emailSelectedView == null) {
        break missingId;
      }

      id = R.id.emailTitleTextView;
      TextView emailTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailTitleTextView == null) {
        break missingId;
      }

      id = R.id.nextRippleView;
      RippleView nextRippleView = ViewBindings.findChildViewById(rootView, id);
      if (nextRippleView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; any other class fails this cast with
      // ClassCastException instead of the missing-view message.
      return new ActivityInputEmailBinding((LinearLayout) rootView, backRippleView, emailEditText,
          emailErrorTextView, emailErrorView, emailNormalView, emailSelectedView, emailTitleTextView,
          nextRippleView, titleTextView);
    }
    // Reached only through a break, with id still set to the failed lookup; a missing
    // emailEditText gives a name like emotion.onekm:id/emailEditText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
