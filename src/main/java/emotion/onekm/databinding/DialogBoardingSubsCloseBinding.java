/*
 * Binds the dialog_boarding_subs_close layout, whose FrameLayout root holds three TextViews,
 * buy_textview, exit_textview and top_right_textview, exposed as typed fields. inflate builds the
 * tree and passes its root to bind. bind looks up the three ids in order and returns a binding
 * only when all are present; otherwise it throws naming the first missing id.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emotion.onekm.R;

public final class DialogBoardingSubsCloseBinding implements ViewBinding {
  /**
   * FrameLayout root returned by getRoot(); bind casts to this type, so the layout must use it as
   * its root element.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView buyTextview;

  @NonNull
  public final TextView exitTextview;

  @NonNull
  public final TextView topRightTextview;

  /**
   * Private, so every instance comes from bind after all three views have been found.
   */
  private DialogBoardingSubsCloseBinding(@NonNull FrameLayout rootView,
      @NonNull TextView buyTextview, @NonNull TextView exitTextview,
      @NonNull TextView topRightTextview) {
    this.rootView = rootView;
    this.buyTextview = buyTextview;
    this.exitTextview = exitTextview;
    this.topRightTextview = topRightTextview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBoardingSubsCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoardingSubsCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the inflater returns this layout's root; the parent only supplies
    // layout params until it is attached below.
    View root = inflater.inflate(R.layout.dialog_boarding_subs_close, parent, false);
    // Passing true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBoardingSubsCloseBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Lookups stop at the first miss; if buy_textview and exit_textview are found but
      // top_right_textview is not, id ends as R.id.top_right_textview and that name goes into the
      // exception.
      id = R.id.buy_textview;
      TextView buyTextview = ViewBindings.findChildViewById(rootView, id);
      if (buyTextview == null) {
        break missingId;
      }

      id = R.id.exit_textview;
      TextView exitTextview = ViewBindings.findChildViewById(rootView, id);
      if (exitTextview == null) {
        break missingId;
      }

      id = R.id.top_right_textview;
      TextView topRightTextview = ViewBindings.findChildViewById(rootView, id);
      if (topRightTextview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout.
      return new DialogBoardingSubsCloseBinding((FrameLayout) rootView, buyTextview, exitTextview,
          topRightTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
