/*
 * Maps the activity_find_password layout onto typed fields: an id EditText with title and error
 * labels, three state Views, help text and three RippleViews. The two inflate overloads build the
 * view tree and delegate to bind. bind resolves each child by ID, stops at the first absent one
 * and throws with its resource name. Otherwise it constructs the binding around a LinearLayout
 * root. The fields are public and final, while the root stays private behind getRoot.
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

public final class ActivityFindPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RippleView backRippleView;

  @NonNull
  public final RippleView helpRippleView;

  @NonNull
  public final TextView helpTextView;

  @NonNull
  public final EditText idEditText;

  @NonNull
  public final TextView idErrorTextView;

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

  /**
   * Parameters follow the alphabetical order of the view IDs, which is also the order bind checks
   * them in. Three are RippleViews and three are plain Views, so a swapped argument would still
   * compile.
   */
  private ActivityFindPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull RippleView backRippleView, @NonNull RippleView helpRippleView,
      @NonNull TextView helpTextView, @NonNull EditText idEditText,
      @NonNull TextView idErrorTextView, @NonNull View idErrorView, @NonNull View idNormalView,
      @NonNull View idSelectedView, @NonNull TextView idTitleTextView,
      @NonNull RippleView nextRippleView) {
    this.rootView = rootView;
    this.backRippleView = backRippleView;
    this.helpRippleView = helpRippleView;
    this.helpTextView = helpTextView;
    this.idEditText = idEditText;
    this.idErrorTextView = idErrorTextView;
    this.idErrorView = idErrorView;
    this.idNormalView = idNormalView;
    this.idSelectedView = idSelectedView;
    this.idTitleTextView = idTitleTextView;
    this.nextRippleView = nextRippleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflation never attaches. When attachToParent is true, addView
    // below adds the root, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_find_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Every lookup sets id first, so after a break id identifies the failed view and no later
    // lookup runs.
    missingId: {
      id = R.id.backRippleView;
      RippleView backRippleView = ViewBindings.findChildViewById(rootView, id);
      if (backRippleView == null) {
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
      // The field is an EditText, so a view of another class with this ID throws
      // ClassCastException at this assignment instead of breaking out.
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
      // Declared as a View, so the lookup accepts any view class for this ID.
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

      // The root cast requires a LinearLayout, matching getRoot's return type.
      return new ActivityFindPasswordBinding((LinearLayout) rootView, backRippleView, helpRippleView,
          helpTextView, idEditText, idErrorTextView, idErrorView, idNormalView, idSelectedView,
          idTitleTextView, nextRippleView);
    }
    // For example, when idEditText is absent, id holds R.id.idEditText and getResourceName gives
    // its package:id/idEditText name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
