/*
 * Builds a holder of typed references to the views of the activity_event_info layout. Both inflate
 * overloads create the view tree from that resource and pass its root to bind. bind resolves ten
 * child views by ID in a fixed order and constructs the holder only once every one is found. The
 * root is kept private and exposed through getRoot as a RelativeLayout. The children are public
 * final fields that never change after construction.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import emotion.onekm.R;

public final class ActivityEventInfoBinding implements ViewBinding {
  /**
   * Reachable only through getRoot, which narrows the ViewBinding return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton backImageButton;

  @NonNull
  public final ImageButton eventLeftImageButton;

  @NonNull
  public final ImageButton eventRightImageButton;

  @NonNull
  public final ViewPager eventViewPager;

  @NonNull
  public final ImageButton homeImageButton;

  @NonNull
  public final ImageView lineImageView;

  @NonNull
  public final RelativeLayout loadingLayout;

  @NonNull
  public final RelativeLayout noEventLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleTextView;

  private ActivityEventInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton backImageButton, @NonNull ImageButton eventLeftImageButton,
      @NonNull ImageButton eventRightImageButton, @NonNull ViewPager eventViewPager,
      @NonNull ImageButton homeImageButton, @NonNull ImageView lineImageView,
      @NonNull RelativeLayout loadingLayout, @NonNull RelativeLayout noEventLayout,
      @NonNull RelativeLayout titleLayout, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.backImageButton = backImageButton;
    this.eventLeftImageButton = eventLeftImageButton;
    this.eventRightImageButton = eventRightImageButton;
    this.eventViewPager = eventViewPager;
    this.homeImageButton = homeImageButton;
    this.lineImageView = lineImageView;
    this.loadingLayout = loadingLayout;
    this.noEventLayout = noEventLayout;
    this.titleLayout = titleLayout;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEventInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root has no parent and no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument false means inflation never attaches. When asked, addView attaches
    // instead, before bind runs. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_event_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEventInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Each step assigns id before searching, so a break always carries the ID that failed, and
    // lookups after the first failure are skipped.
    missingId: {
      id = R.id.backImageButton;
      ImageButton backImageButton = ViewBindings.findChildViewById(rootView, id);
      if (backImageButton == null) {
        break missingId;
      }

      id = R.id.eventLeftImageButton;
      ImageButton eventLeftImageButton = ViewBindings.findChildViewById(rootView, id);
      if (eventLeftImageButton == null) {
        break missingId;
      }

      id = R.id.eventRightImageButton;
      ImageButton eventRightImageButton = ViewBindings.findChildViewById(rootView, id);
      if (eventRightImageButton == null) {
        break missingId;
      }

      id = R.id.eventViewPager;
      // findChildViewById has a generic return type, so a view with this ID that is not a
      // ViewPager throws ClassCastException at this assignment.
      ViewPager eventViewPager = ViewBindings.findChildViewById(rootView, id);
      if (eventViewPager == null) {
        break missingId;
      }

      id = R.id.homeImageButton;
      ImageButton homeImageButton = ViewBindings.findChildViewById(rootView, id);
      if (homeImageButton == null) {
        break missingId;
      }

      id = R.id.lineImageView;
      ImageView lineImageView = ViewBindings.findChildViewById(rootView, id);
      if (lineImageView == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      RelativeLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.noEventLayout;
      RelativeLayout noEventLayout = ViewBindings.findChildViewById(rootView, id);
      if (noEventLayout == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. Four arguments are
      // ImageButtons and three are RelativeLayouts, so swapping two of the same type would compile
      // yet bind the wrong view.
      return new ActivityEventInfoBinding((RelativeLayout) rootView, backImageButton,
          eventLeftImageButton, eventRightImageButton, eventViewPager, homeImageButton,
          lineImageView, loadingLayout, noEventLayout, titleLayout, titleTextView);
    }
    // getResourceName gives the full package:type/entry name, so the message ends in id/ followed
    // by the missing view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
