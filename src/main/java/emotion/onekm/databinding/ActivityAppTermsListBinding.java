/*
 * Binds the activity_app_terms_list layout, a FrameLayout root with a back button container and
 * four TextView rows, to final fields. inflate creates the tree and optionally attaches it. bind
 * then finds the five children by id and builds the binding only when every one is present.
 * Otherwise it throws a NullPointerException carrying the missing id's name.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emotion.onekm.R;

public final class ActivityAppTermsListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout arrowBackButton;

  @NonNull
  public final TextView locationTextView;

  @NonNull
  public final TextView oslTextView;

  @NonNull
  public final TextView privacyTextView;

  @NonNull
  public final TextView tosTextView;

  private ActivityAppTermsListBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout arrowBackButton, @NonNull TextView locationTextView,
      @NonNull TextView oslTextView, @NonNull TextView privacyTextView,
      @NonNull TextView tosTextView) {
    this.rootView = rootView;
    this.arrowBackButton = arrowBackButton;
    this.locationTextView = locationTextView;
    this.oslTextView = oslTextView;
    this.privacyTextView = privacyTextView;
    this.tosTextView = tosTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppTermsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppTermsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attachment to the addView below. A null parent with attachToParent true
    // fails there.
    View root = inflater.inflate(R.layout.activity_app_terms_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast: the first null lookup jumps past the constructor, so no partly filled binding is
   * ever returned.
   */
  @NonNull
  public static ActivityAppTermsListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.arrowBackButton;
      RelativeLayout arrowBackButton = ViewBindings.findChildViewById(rootView, id);
      if (arrowBackButton == null) {
        break missingId;
      }

      id = R.id.locationTextView;
      TextView locationTextView = ViewBindings.findChildViewById(rootView, id);
      if (locationTextView == null) {
        break missingId;
      }

      // The lookup order decides which id is reported when more than one is missing. Here
      // oslTextView is checked after locationTextView and before privacyTextView.
      id = R.id.oslTextView;
      TextView oslTextView = ViewBindings.findChildViewById(rootView, id);
      if (oslTextView == null) {
        break missingId;
      }

      id = R.id.privacyTextView;
      TextView privacyTextView = ViewBindings.findChildViewById(rootView, id);
      if (privacyTextView == null) {
        break missingId;
      }

      id = R.id.tosTextView;
      TextView tosTextView = ViewBindings.findChildViewById(rootView, id);
      if (tosTextView == null) {
        break missingId;
      }

      // The FrameLayout cast comes after all five lookups, so a root of another type fails here
      // with a ClassCastException rather than the missing-view message.
      return new ActivityAppTermsListBinding((FrameLayout) rootView, arrowBackButton,
          locationTextView, oslTextView, privacyTextView, tosTextView);
    }
    // Runs only after a break, when id holds the first child not found. getResourceName itself
    // throws Resources.NotFoundException if the root's resources do not know that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
