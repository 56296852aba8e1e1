/*
 * Keeps final typed references to the LinearLayout root and four child views of the invitation
 * layout. inflate builds the layout and passes the root to bind, and bind on its own can wrap an
 * existing tree. bind resolves backRippleView, request_link_textview, subscrition_textview and
 * titleLayout in that order and either constructs the holder or throws an exception naming the
 * first id it could not find.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;

import emotion.onekm.R;

public final class ActivityInvitationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RippleView backRippleView;

  /**
   * Named from the id request_link_textview; the next field likewise comes from
   * subscrition_textview, spelled as in the id.
   */
  @NonNull
  public final TextView requestLinkTextview;

  @NonNull
  public final TextView subscritionTextview;

  /**
   * bind assigns this lookup to a LinearLayout variable, so an element of another class under
   * titleLayout fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout titleLayout;

  private ActivityInvitationBinding(@NonNull LinearLayout rootView,
      @NonNull RippleView backRippleView, @NonNull TextView requestLinkTextview,
      @NonNull TextView subscritionTextview, @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.backRippleView = backRippleView;
    this.requestLinkTextview = requestLinkTextview;
    this.subscritionTextview = subscritionTextview;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams for the root; attaching is done by
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_invitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvitationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.backRippleView;
      RippleView backRippleView = ViewBindings.findChildViewById(rootView, id);
      if (backRippleView == null) {
        break missingId;
      }

      id = R.id.request_link_textview;
      TextView requestLinkTextview = ViewBindings.findChildViewById(rootView, id);
      if (requestLinkTextview == null) {
        break missingId;
      }

      id = R.id.subscrition_textview;
      TextView subscritionTextview = ViewBindings.findChildViewById(rootView, id);
      if (subscritionTextview == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The root element must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityInvitationBinding((LinearLayout) rootView, backRippleView,
          requestLinkTextview, subscritionTextview, titleLayout);
    }
    // Reached only by a break; with subscrition_textview absent and the two lookups before it
    // found, the message ends in emotion.onekm:id/subscrition_textview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
