/*
 * Binds the dialog_club_expired layout: a LinearLayout root and five required TextViews, whose
 * snake_case ids map to camelCase fields. Callers inflate through either inflate overload or pass
 * an existing tree to bind. bind checks each id in order and throws NullPointerException for the
 * first one missing.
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

import emotion.onekm.R;

public final class DialogClubExpiredBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTextview;

  @NonNull
  public final TextView contentTextview;

  @NonNull
  public final TextView manageTextview;

  @NonNull
  public final TextView storeTextview;

  @NonNull
  public final TextView titleTextview;

  /**
   * Only bind calls this, after confirming every view exists, so all fields are non-null for the
   * instance's lifetime.
   */
  private DialogClubExpiredBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelTextview, @NonNull TextView contentTextview,
      @NonNull TextView manageTextview, @NonNull TextView storeTextview,
      @NonNull TextView titleTextview) {
    this.rootView = rootView;
    this.cancelTextview = cancelTextview;
    this.contentTextview = contentTextview;
    this.manageTextview = manageTextview;
    this.storeTextview = storeTextview;
    this.titleTextview = titleTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClubExpiredBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClubExpiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters here; attaching happens below, so a null
    // parent with attachToParent false is allowed.
    View root = inflater.inflate(R.layout.dialog_club_expired, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClubExpiredBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to the exception below.
    int id;
    missingId: {
      // Lookups run in the same order as the fields are declared, and that order decides which id
      // the exception reports when several are absent.
      id = R.id.cancel_textview;
      TextView cancelTextview = ViewBindings.findChildViewById(rootView, id);
      if (cancelTextview == null) {
        break missingId;
      }

      id = R.id.content_textview;
      TextView contentTextview = ViewBindings.findChildViewById(rootView, id);
      if (contentTextview == null) {
        break missingId;
      }

      id = R.id.manage_textview;
      TextView manageTextview = ViewBindings.findChildViewById(rootView, id);
      if (manageTextview == null) {
        break missingId;
      }

      id = R.id.store_textview;
      TextView storeTextview = ViewBindings.findChildViewById(rootView, id);
      if (storeTextview == null) {
        break missingId;
      }

      id = R.id.title_textview;
      TextView titleTextview = ViewBindings.findChildViewById(rootView, id);
      if (titleTextview == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a top view of a different type throws
      // ClassCastException.
      return new DialogClubExpiredBinding((LinearLayout) rootView, cancelTextview, contentTextview,
          manageTextview, storeTextview, titleTextview);
    }
    // getResourceName turns the numeric id into a readable name; a missing store_textview, for
    // example, yields a message ending in id/store_textview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
