/*
 * Gives typed, non-null references to the views of the activity_account_center layout so callers
 * skip their own id lookups. Both inflate overloads build the view tree and then hand it to bind,
 * which can also be called directly on a root inflated elsewhere. bind checks each required child
 * in a fixed order and throws a NullPointerException naming the first one absent. Once it returns,
 * the fields never change. The root must be a RelativeLayout, because bind casts it to one.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;

import emotion.onekm.R;

public final class ActivityAccountCenterBinding implements ViewBinding {
  /**
   * Same object bind received; getRoot returns it so the caller can attach it to a window or
   * parent.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RippleView backRippleView;

  @NonNull
  public final RippleView contactUsRippleView;

  @NonNull
  public final TextView contactUsTextView;

  @NonNull
  public final RippleView findIdRippleView;

  @NonNull
  public final RippleView findPasswordRippleView;

  @NonNull
  public final RippleView hintIdRippleView;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * Private, so bind is the only way to obtain an instance, and it passes only views it has
   * already checked for null.
   */
  private ActivityAccountCenterBinding(@NonNull RelativeLayout rootView,
      @NonNull RippleView backRippleView, @NonNull RippleView contactUsRippleView,
      @NonNull TextView contactUsTextView, @NonNull RippleView findIdRippleView,
      @NonNull RippleView findPasswordRippleView, @NonNull RippleView hintIdRippleView,
      @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.backRippleView = backRippleView;
    this.contactUsRippleView = contactUsRippleView;
    this.contactUsTextView = contactUsTextView;
    this.findIdRippleView = findIdRippleView;
    this.findPasswordRippleView = findPasswordRippleView;
    this.hintIdRippleView = hintIdRippleView;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached until the
    // caller places getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater uses parent only to build layout params. Attaching is
    // done by hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_account_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountCenterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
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

      id = R.id.findIdRippleView;
      RippleView findIdRippleView = ViewBindings.findChildViewById(rootView, id);
      if (findIdRippleView == null) {
        break missingId;
      }

      id = R.id.findPasswordRippleView;
      RippleView findPasswordRippleView = ViewBindings.findChildViewById(rootView, id);
      if (findPasswordRippleView == null) {
        break missingId;
      }

      id = R.id.hintIdRippleView;
      RippleView hintIdRippleView = ViewBindings.findChildViewById(rootView, id);
      if (hintIdRippleView == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      return new ActivityAccountCenterBinding((RelativeLayout) rootView, backRippleView,
          contactUsRippleView, contactUsTextView, findIdRippleView, findPasswordRippleView,
          hintIdRippleView, titleLayout);
    }
    // Reached only by a break, so id still holds the failed lookup. getResourceName turns it into
    // its package:type/entry form, such as a name ending in id/titleLayout when that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
