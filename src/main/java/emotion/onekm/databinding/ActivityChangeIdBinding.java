/*
 * Binds the activity_change_id layout, whose root is a LinearLayout, to eleven typed fields
 * covering an id entry field, its title, error and state views, two RippleView buttons and two
 * text views. inflate inflates the layout and delegates to bind. bind resolves each child by id in
 * a fixed order and either builds the binding or throws a NullPointerException naming the first
 * missing id. Once built, the fields never change, so a binding stays tied to the one view tree it
 * was created from.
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

public final class ActivityChangeIdBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout. bind casts the view it receives to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RippleView backRippleView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final LinearLayout guideLayout;

  @NonNull
  public final EditText idEditText;

  @NonNull
  public final TextView idErrorTextView;

  /**
   * idErrorView, idNormalView and idSelectedView are declared as plain View, so bind checks only
   * that a view with each id exists, whatever its class.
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
  public final TextView pointTextView;

  /**
   * Only bind calls this, after all eleven lookups have returned non-null views.
   */
  private ActivityChangeIdBinding(@NonNull LinearLayout rootView,
      @NonNull RippleView backRippleView, @NonNull TextView dateTextView,
      @NonNull LinearLayout guideLayout, @NonNull EditText idEditText,
      @NonNull TextView idErrorTextView, @NonNull View idErrorView, @NonNull View idNormalView,
      @NonNull View idSelectedView, @NonNull TextView idTitleTextView,
      @NonNull RippleView nextRippleView, @NonNull TextView pointTextView) {
    this.rootView = rootView;
    this.backRippleView = backRippleView;
    this.dateTextView = dateTextView;
    this.guideLayout = guideLayout;
    this.idEditText = idEditText;
    this.idErrorTextView = idErrorTextView;
    this.idErrorView = idErrorView;
    this.idNormalView = idNormalView;
    this.idSelectedView = idSelectedView;
    this.idTitleTextView = idTitleTextView;
    this.nextRippleView = nextRippleView;
    this.pointTextView = pointTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so root is the layout's LinearLayout and not the parent.
    // Attaching happens by hand below, which requires a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_change_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeIdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup jumps past the return to the code after the block, with id left holding
    // the id that failed.
    missingId: {
      id = R.id.backRippleView;
      RippleView backRippleView = ViewBindings.findChildViewById(rootView, id);
      if (backRippleView == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.guideLayout;
      LinearLayout guideLayout = ViewBindings.findChildViewById(rootView, id);
      if (guideLayout == null) {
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
      // The lookup's generic type is View here, so no narrowing cast can fail for these three
      // state views.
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

      id = R.id.pointTextView;
      TextView pointTextView = ViewBindings.findChildViewById(rootView, id);
      if (pointTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even though every
      // child lookup succeeded.
      return new ActivityChangeIdBinding((LinearLayout) rootView, backRippleView, dateTextView,
          guideLayout, idEditText, idErrorTextView, idErrorView, idNormalView, idSelectedView,
          idTitleTextView, nextRippleView, pointTextView);
    }
    // Example: if only pointTextView is missing, ten lookups pass, id ends as R.id.pointTextView,
    // and the exception message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
