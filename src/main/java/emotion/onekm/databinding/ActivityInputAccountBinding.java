/*
 * Binds the activity_input_account layout to typed final fields. The layout holds three input
 * groups, named id, password and again, plus back and next ripple views, a scroll view and a right
 * arrow view. Each input group offers an EditText, a title TextView, an error TextView and three
 * plain Views named Normal, Selected and Error, all reachable directly from the binding. Either
 * inflate overload creates the layout and passes its root to bind. bind resolves all twenty-two
 * ids and builds the binding through the private constructor, or throws with the name of the first
 * id not found.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;

import emotion.onekm.R;

/**
 * Once built, none of the twenty-two view fields is null, since bind throws before reaching the
 * constructor when any view is absent.
 */
public final class ActivityInputAccountBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same object bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView accountScrollView;

  @NonNull
  public final EditText againEditText;

  @NonNull
  public final TextView againErrorTextView;

  /**
   * Typed as plain View, so only View methods such as visibility or background changes are
   * available without a cast.
   */
  @NonNull
  public final View againErrorView;

  @NonNull
  public final View againNormalView;

  @NonNull
  public final View againSelectedView;

  @NonNull
  public final TextView againTitleTextView;

  @NonNull
  public final RippleView backRippleView;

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
  public final View rightArrowView;

  /**
   * Private, so instances come only from bind. The argument order matches bind's lookup order,
   * which mixes the three input groups with the ripple views alphabetically.
   */
  private ActivityInputAccountBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollView accountScrollView, @NonNull EditText againEditText,
      @NonNull TextView againErrorTextView, @NonNull View againErrorView,
      @NonNull View againNormalView, @NonNull View againSelectedView,
      @NonNull TextView againTitleTextView, @NonNull RippleView backRippleView,
      @NonNull EditText idEditText, @NonNull TextView idErrorTextView, @NonNull View idErrorView,
      @NonNull View idNormalView, @NonNull View idSelectedView, @NonNull TextView idTitleTextView,
      @NonNull RippleView nextRippleView, @NonNull EditText passwordEditText,
      @NonNull TextView passwordErrorTextView, @NonNull View passwordErrorView,
      @NonNull View passwordNormalView, @NonNull View passwordSelectedView,
      @NonNull TextView passwordTitleTextView, @NonNull View rightArrowView) {
    this.rootView = rootView;
    this.accountScrollView = accountScrollView;
    this.againEditText = againEditText;
    this.againErrorTextView = againErrorTextView;
    this.againErrorView = againErrorView;
    this.againNormalView = againNormalView;
    this.againSelectedView = againSelectedView;
    this.againTitleTextView = againTitleTextView;
    this.backRippleView = backRippleView;
    this.idEditText = idEditText;
    this.idErrorTextView = idErrorTextView;
    this.idErrorView = idErrorView;
    this.idNormalView = idNormalView;
    this.idSelectedView = idSelectedView;
    this.idTitleTextView = idTitleTextView;
    this.nextRippleView = nextRippleView;
    this.passwordEditText = passwordEditText;
    this.passwordErrorTextView = passwordErrorTextView;
    this.passwordErrorView = passwordErrorView;
    this.passwordNormalView = passwordNormalView;
    this.passwordSelectedView = passwordSelectedView;
    this.passwordTitleTextView = passwordTitleTextView;
    this.rightArrowView = rightArrowView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root given to bind, as required by ViewBinding.
    return rootView;
  }

  @NonNull
  public static ActivityInputAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root is returned detached, and its XML layout params are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root rather than the parent.
    // The parent is still passed so it can provide layout params.
    View root = inflater.inflate(R.layout.activity_input_account, parent, false);
    // Attaching is done by hand after inflation. With attachToParent true, the parent must be
    // non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root either way, so a layout lacking a required id fails during
    // inflate.
    return bind(root);
  }

  /**
   * Accepts any root, for example an already inflated layout, as long as all twenty-two ids are
   * present beneath it and the root is a LinearLayout.
   */
  @NonNull
  public static ActivityInputAccountBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The first null ends the search, so a later absent view stays unreported until every
      // earlier one in this sequence is present.
      id = R.id.accountScrollView;
      ScrollView accountScrollView = ViewBindings.findChildViewById(rootView, id);
      if (accountScrollView == null) {
        break missingId;
      }

      id = R.id.againEditText;
      EditText againEditText = ViewBindings.findChildViewById(rootView, id);
      if (againEditText == null) {
        break missingId;
      }

      id = R.id.againErrorTextView;
      TextView againErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (againErrorTextView == null) {
        break missingId;
      }

      id = R.id.againErrorView;
      // findChildViewById is generic and its result is cast to the variable's type. For these
      // plain View variables any view with the id passes, while for typed ones such as
      // againEditText a view of another class throws ClassCastException.
      View againErrorView = ViewBindings.findChildViewById(rootView, id);
      if (againErrorView == null) {
        break missingId;
      }

      id = R.id.againNormalView;
      View againNormalView = ViewBindings.findChildViewById(rootView, id);
      if (againNormalView == null) {
        break missingId;
      }

      id = R.id.againSelectedView;
      View againSelectedView = ViewBindings.findChildViewById(rootView, id);
      if (againSelectedView == null) {
        break missingId;
      }

      id = R.id.againTitleTextView;
      TextView againTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (againTitleTextView == null) {
        break missingId;
      }

      // backRippleView is looked up between the again and id groups. Example: with backRippleView
      // and idEditText both absent, id holds R.id.backRippleView at the break, and the message
      // names only that one.
      id = R.id.backRippleView;
      RippleView backRippleView = ViewBindings.findChildViewById(rootView, id);
      if (backRippleView == null) {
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

      id = R.id.nextRippleView;
      RippleView nextRippleView = ViewBindings.findChildViewById(rootView, id);
      if (nextRippleView == null) {
        break missingId;
      }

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

      id = R.id.rightArrowView;
      View rightArrowView = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowView == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned non-null. The cast requires the layout's
      // root element to be a LinearLayout, or ClassCastException is thrown here.
      return new ActivityInputAccountBinding((LinearLayout) rootView, accountScrollView,
          againEditText, againErrorTextView, againErrorView, againNormalView, againSelectedView,
          againTitleTextView, backRippleView, idEditText, idErrorTextView, idErrorView, idNormalView,
          idSelectedView, idTitleTextView, nextRippleView, passwordEditText, passwordErrorTextView,
          passwordErrorView, passwordNormalView, passwordSelectedView, passwordTitleTextView,
          rightArrowView);
    }
    // Converts the id left by the break into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so a layout lacking a view the binding expects fails at
    // bind time, not later at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
