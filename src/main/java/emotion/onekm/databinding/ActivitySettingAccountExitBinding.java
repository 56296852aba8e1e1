/*
 * Binds seven required child views of the activity_setting_account_exit layout, under a
 * RelativeLayout root, to typed final fields. inflate creates the tree and calls bind. bind finds
 * the children by id in order and stops at the first absent one with an exception naming it;
 * otherwise it casts the root and builds the binding through the private constructor.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;

import emotion.onekm.R;

/**
 * Each instance holds the root plus one reference per required view; all are final and non-null
 * once bind returns.
 */
public final class ActivitySettingAccountExitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RippleView backRippleView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final TextView emailTextView;

  @NonNull
  public final TextView emailTitleTextView;

  @NonNull
  public final RippleView signDropRippleView;

  @NonNull
  public final TextView signDropTextView;

  @NonNull
  public final RippleView signOutRippleView;

  /**
   * Used only by bind, to store the views it has already found.
   */
  private ActivitySettingAccountExitBinding(@NonNull RelativeLayout rootView,
      @NonNull RippleView backRippleView, @NonNull ImageView backView,
      @NonNull TextView emailTextView, @NonNull TextView emailTitleTextView,
      @NonNull RippleView signDropRippleView, @NonNull TextView signDropTextView,
      @NonNull RippleView signOutRippleView) {
    this.rootView = rootView;
    this.backRippleView = backRippleView;
    this.backView = backView;
    this.emailTextView = emailTextView;
    this.emailTitleTextView = emailTitleTextView;
    this.signDropRippleView = signDropRippleView;
    this.signDropTextView = signDropTextView;
    this.signOutRippleView = signOutRippleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingAccountExitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: no parent is supplied, so no parent layout params are built and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingAccountExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView so that the inflater returns this layout's root, not the
    // parent, for bind. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_setting_account_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingAccountExitBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    // When a break exits, id keeps the value of the failed lookup. For example, with
    // signDropTextView and signOutRippleView both absent, the message names signDropTextView.
    missingId: {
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

      id = R.id.emailTextView;
      TextView emailTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailTextView == null) {
        break missingId;
      }

      id = R.id.emailTitleTextView;
      TextView emailTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailTitleTextView == null) {
        break missingId;
      }

      id = R.id.signDropRippleView;
      RippleView signDropRippleView = ViewBindings.findChildViewById(rootView, id);
      if (signDropRippleView == null) {
        break missingId;
      }

      id = R.id.signDropTextView;
      TextView signDropTextView = ViewBindings.findChildViewById(rootView, id);
      if (signDropTextView == null) {
        break missingId;
      }

      id = R.id.signOutRippleView;
      RippleView signOutRippleView = ViewBindings.findChildViewById(rootView, id);
      if (signOutRippleView == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException for any other root class.
      return new ActivitySettingAccountExitBinding((RelativeLayout) rootView, backRippleView,
          backView, emailTextView, emailTitleTextView, signDropRippleView, signDropTextView,
          signOutRippleView);
    }
    // getResourceName yields the id's full resource name, and the NullPointerException carries it
    // in its message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
