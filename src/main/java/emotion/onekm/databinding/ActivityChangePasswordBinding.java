/*
 * Binds the activity_change_password layout, whose root is a LinearLayout, to twenty-one typed
 * fields. Eighteen of them form three parallel groups, again, current and new, each with an
 * EditText, a title TextView, an error TextView and three plain state Views. The rest are a back
 * RippleView, a next RippleView and a ScrollView. inflate inflates the layout and passes its root
 * to bind. bind resolves every id in alphabetical field order and creates the binding only if none
 * is missing; otherwise it throws a NullPointerException naming the first absent id.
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

public final class ActivityChangePasswordBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to LinearLayout to fill this field.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The again group: againEditText with its error, normal, selected and title views. The current
   * and new groups below mirror this layout field for field.
   */
  @NonNull
  public final EditText againEditText;

  @NonNull
  public final TextView againErrorTextView;

  /**
   * Error, normal and selected views in each group are typed as plain View. bind therefore only
   * checks that they exist and never casts them to a narrower class.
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
  public final EditText currentEditText;

  @NonNull
  public final TextView currentErrorTextView;

  @NonNull
  public final View currentErrorView;

  @NonNull
  public final View currentNormalView;

  @NonNull
  public final View currentSelectedView;

  @NonNull
  public final TextView currentTitleTextView;

  /**
   * mainScrollView is the only ScrollView here. A view with this id but another class makes bind
   * throw ClassCastException, not the missing-view exception.
   */
  @NonNull
  public final ScrollView mainScrollView;

  @NonNull
  public final EditText newEditText;

  @NonNull
  public final TextView newErrorTextView;

  @NonNull
  public final View newErrorView;

  @NonNull
  public final View newNormalView;

  @NonNull
  public final View newSelectedView;

  @NonNull
  public final TextView newTitleTextView;

  @NonNull
  public final RippleView nextRippleView;

  /**
   * Only bind calls this, after all twenty-one lookups have produced non-null views. Argument
   * order matches field order, so adding a view means changing this signature, the assignments and
   * the call in bind together.
   */
  private ActivityChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull EditText againEditText, @NonNull TextView againErrorTextView,
      @NonNull View againErrorView, @NonNull View againNormalView,
      @NonNull View againSelectedView, @NonNull TextView againTitleTextView,
      @NonNull RippleView backRippleView, @NonNull EditText currentEditText,
      @NonNull TextView currentErrorTextView, @NonNull View currentErrorView,
      @NonNull View currentNormalView, @NonNull View currentSelectedView,
      @NonNull TextView currentTitleTextView, @NonNull ScrollView mainScrollView,
      @NonNull EditText newEditText, @NonNull TextView newErrorTextView,
      @NonNull View newErrorView, @NonNull View newNormalView, @NonNull View newSelectedView,
      @NonNull TextView newTitleTextView, @NonNull RippleView nextRippleView) {
    this.rootView = rootView;
    this.againEditText = againEditText;
    this.againErrorTextView = againErrorTextView;
    this.againErrorView = againErrorView;
    this.againNormalView = againNormalView;
    this.againSelectedView = againSelectedView;
    this.againTitleTextView = againTitleTextView;
    this.backRippleView = backRippleView;
    this.currentEditText = currentEditText;
    this.currentErrorTextView = currentErrorTextView;
    this.currentErrorView = currentErrorView;
    this.currentNormalView = currentNormalView;
    this.currentSelectedView = currentSelectedView;
    this.currentTitleTextView = currentTitleTextView;
    this.mainScrollView = mainScrollView;
    this.newEditText = newEditText;
    this.newErrorTextView = newErrorTextView;
    this.newErrorView = newErrorView;
    this.newNormalView = newNormalView;
    this.newSelectedView = newSelectedView;
    this.newTitleTextView = newTitleTextView;
    this.nextRippleView = nextRippleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the layout is inflated without parent layout params and
    // the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that root is the layout's own view. addView below needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its id before searching, so after a break id names exactly the view that
    // failed. Steps run in field order, so only the first absent view is reported even if several
    // are missing.
    missingId: {
      id = R.id.againEditText;
      // findChildViewById looks only among rootView's descendants and returns null if rootView is
      // not a ViewGroup. In that case this first lookup already breaks out.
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

      id = R.id.backRippleView;
      RippleView backRippleView = ViewBindings.findChildViewById(rootView, id);
      if (backRippleView == null) {
        break missingId;
      }

      id = R.id.currentEditText;
      EditText currentEditText = ViewBindings.findChildViewById(rootView, id);
      if (currentEditText == null) {
        break missingId;
      }

      id = R.id.currentErrorTextView;
      TextView currentErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentErrorTextView == null) {
        break missingId;
      }

      id = R.id.currentErrorView;
      View currentErrorView = ViewBindings.findChildViewById(rootView, id);
      if (currentErrorView == null) {
        break missingId;
      }

      id = R.id.currentNormalView;
      View currentNormalView = ViewBindings.findChildViewById(rootView, id);
      if (currentNormalView == null) {
        break missingId;
      }

      id = R.id.currentSelectedView;
      View currentSelectedView = ViewBindings.findChildViewById(rootView, id);
      if (currentSelectedView == null) {
        break missingId;
      }

      id = R.id.currentTitleTextView;
      TextView currentTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentTitleTextView == null) {
        break missingId;
      }

      id = R.id.mainScrollView;
      ScrollView mainScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mainScrollView == null) {
        break missingId;
      }

      id = R.id.newEditText;
      EditText newEditText = ViewBindings.findChildViewById(rootView, id);
      if (newEditText == null) {
        break missingId;
      }

      id = R.id.newErrorTextView;
      TextView newErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (newErrorTextView == null) {
        break missingId;
      }

      id = R.id.newErrorView;
      View newErrorView = ViewBindings.findChildViewById(rootView, id);
      if (newErrorView == null) {
        break missingId;
      }

      id = R.id.newNormalView;
      View newNormalView = ViewBindings.findChildViewById(rootView, id);
      if (newNormalView == null) {
        break missingId;
      }

      id = R.id.newSelectedView;
      View newSelectedView = ViewBindings.findChildViewById(rootView, id);
      if (newSelectedView == null) {
        break missingId;
      }

      id = R.id.newTitleTextView;
      TextView newTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (newTitleTextView == null) {
        break missingId;
      }

      id = R.id.nextRippleView;
      RippleView nextRippleView = ViewBindings.findChildViewById(rootView, id);
      if (nextRippleView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if rootView
      // is not a LinearLayout.
      return new ActivityChangePasswordBinding((LinearLayout) rootView, againEditText,
          againErrorTextView, againErrorView, againNormalView, againSelectedView, againTitleTextView,
          backRippleView, currentEditText, currentErrorTextView, currentErrorView, currentNormalView,
          currentSelectedView, currentTitleTextView, mainScrollView, newEditText, newErrorTextView,
          newErrorView, newNormalView, newSelectedView, newTitleTextView, nextRippleView);
    }
    // Example: with both newEditText and nextRippleView absent, lookups stop at newEditText, the
    // fifteenth step, so id is R.id.newEditText and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
