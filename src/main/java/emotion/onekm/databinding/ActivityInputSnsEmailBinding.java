/*
 * Collects typed, final references to the RelativeLayout root and thirteen child views of the SNS
 * email-input layout. inflate builds the layout from its resource and passes the root to bind,
 * while bind on its own can wrap a tree that already exists. bind resolves each child by id in a
 * fixed order and either constructs the holder or throws an exception naming the first id it could
 * not resolve. The private constructor is reached only after every lookup has succeeded.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;

import emotion.onekm.R;

public final class ActivityInputSnsEmailBinding implements ViewBinding {
  /**
   * Returned by getRoot with its RelativeLayout type; unlike the children, it is not a public
   * field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView agreeTextView;

  @NonNull
  public final RippleView backRippleView;

  /**
   * bottomLayout, emailLayout and titleLayout are assigned to LinearLayout variables in bind, so
   * an element of another type under their ids fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final TextView emailErrorTextView;

  /**
   * emailErrorView, emailNormalView and emailSelectedView are plain View fields, so any view class
   * under their ids binds.
   */
  @NonNull
  public final View emailErrorView;

  @NonNull
  public final LinearLayout emailLayout;

  @NonNull
  public final View emailNormalView;

  @NonNull
  public final View emailSelectedView;

  @NonNull
  public final TextView emailTitleTextView;

  @NonNull
  public final RippleView nextRippleView;

  @NonNull
  public final TextView snsTitleTextView;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * Only bind calls this, so all fourteen arguments are known to be non-null.
   */
  private ActivityInputSnsEmailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView agreeTextView, @NonNull RippleView backRippleView,
      @NonNull LinearLayout bottomLayout, @NonNull EditText emailEditText,
      @NonNull TextView emailErrorTextView, @NonNull View emailErrorView,
      @NonNull LinearLayout emailLayout, @NonNull View emailNormalView,
      @NonNull View emailSelectedView, @NonNull TextView emailTitleTextView,
      @NonNull RippleView nextRippleView, @NonNull TextView snsTitleTextView,
      @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.agreeTextView = agreeTextView;
    this.backRippleView = backRippleView;
    this.bottomLayout = bottomLayout;
    this.emailEditText = emailEditText;
    this.emailErrorTextView = emailErrorTextView;
    this.emailErrorView = emailErrorView;
    this.emailLayout = emailLayout;
    this.emailNormalView = emailNormalView;
    this.emailSelectedView = emailSelectedView;
    this.emailTitleTextView = emailTitleTextView;
    this.nextRippleView = nextRippleView;
    this.snsTitleTextView = snsTitleTextView;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputSnsEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment; the root then has no parent-built
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputSnsEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the parent, if any, is used for the root's LayoutParams,
    // and addView below attaches it, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_input_sns_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind both wraps and checks the new tree, so a layout lacking one of the ids throws here.
    return bind(root);
  }

  @NonNull
  public static ActivityInputSnsEmailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Checks run in field order from agreeTextView to titleLayout; if agreeTextView and
      // snsTitleTextView are both absent, only agreeTextView is reported.
      id = R.id.agreeTextView;
      TextView agreeTextView = ViewBindings.findChildViewById(rootView, id);
      if (agreeTextView == null) {
        break missingId;
      }

      id = R.id.backRippleView;
      RippleView backRippleView = ViewBindings.findChildViewById(rootView, id);
      if (backRippleView == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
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

      id = R.id.emailLayout;
      LinearLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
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

      id = R.id.snsTitleTextView;
      TextView snsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (snsTitleTextView == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a RelativeLayout; any other class throws
      // ClassCastException instead of the missing-view message.
      return new ActivityInputSnsEmailBinding((RelativeLayout) rootView, agreeTextView,
          backRippleView, bottomLayout, emailEditText, emailErrorTextView, emailErrorView,
          emailLayout, emailNormalView, emailSelectedView, emailTitleTextView, nextRippleView,
          snsTitleTextView, titleLayout);
    }
    // Reached only by a break; id still holds the lookup that failed, which becomes a readable
    // name such as emotion.onekm:id/snsTitleTextView.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception stops binding at once, so no instance with a null view is ever handed out.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
