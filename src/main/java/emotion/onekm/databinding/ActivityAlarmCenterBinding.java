/*
 * Gives typed, non-null references to the views of the activity_alarm_center layout, including a
 * RecyclerView, a ViewPager and the app's ViewPagerIndicator. inflate builds the tree and
 * delegates to bind, which may also wrap a root inflated elsewhere. bind checks ten children by id
 * in field-name order and throws a NullPointerException naming the first absent one. testMain is
 * instead taken from the root itself, so it and getRoot() refer to the same LinearLayout. Fields
 * are final and set once by the private constructor.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.andexert.library.RippleView;

import emotion.onekm.R;
import emotion.onekm.ui.common.ViewPagerIndicator;

public final class ActivityAlarmCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RippleView allReadRippleView;

  @NonNull
  public final TextView allReadTextView;

  @NonNull
  public final RippleView backRippleView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final ViewPager bannerViewPager;

  @NonNull
  public final TextView defaultTextView;

  @NonNull
  public final ViewPagerIndicator eventIndicator;

  @NonNull
  public final RelativeLayout eventLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as rootView, not a separate child; see the cast in bind.
   */
  @NonNull
  public final LinearLayout testMain;

  @NonNull
  public final TextView titleTextView;

  private ActivityAlarmCenterBinding(@NonNull LinearLayout rootView,
      @NonNull RippleView allReadRippleView, @NonNull TextView allReadTextView,
      @NonNull RippleView backRippleView, @NonNull ImageView backView,
      @NonNull ViewPager bannerViewPager, @NonNull TextView defaultTextView,
      @NonNull ViewPagerIndicator eventIndicator, @NonNull RelativeLayout eventLayout,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout testMain,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.allReadRippleView = allReadRippleView;
    this.allReadTextView = allReadTextView;
    this.backRippleView = backRippleView;
    this.backView = backView;
    this.bannerViewPager = bannerViewPager;
    this.defaultTextView = defaultTextView;
    this.eventIndicator = eventIndicator;
    this.eventLayout = eventLayout;
    this.recyclerView = recyclerView;
    this.testMain = testMain;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root is returned detached, without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout params. addView then attaches
    // by hand and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_alarm_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmCenterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.allReadRippleView;
      RippleView allReadRippleView = ViewBindings.findChildViewById(rootView, id);
      if (allReadRippleView == null) {
        break missingId;
      }

      id = R.id.allReadTextView;
      TextView allReadTextView = ViewBindings.findChildViewById(rootView, id);
      if (allReadTextView == null) {
        break missingId;
      }

      id = R.id.backRippleView;
      RippleView backRippleView = ViewBindings.findChildViewById(rootView, id);
      if (backRippleView == null) {
        break missingId;
      }

      id = R.id.backView;
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.bannerViewPager;
      ViewPager bannerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerViewPager == null) {
        break missingId;
      }

      id = R.id.defaultTextView;
      TextView defaultTextView = ViewBindings.findChildViewById(rootView, id);
      if (defaultTextView == null) {
        break missingId;
      }

      id = R.id.eventIndicator;
      // The generic lookup result is cast to ViewPagerIndicator on assignment, so a different view
      // class with this id throws ClassCastException rather than the missing-view error.
      ViewPagerIndicator eventIndicator = ViewBindings.findChildViewById(rootView, id);
      if (eventIndicator == null) {
        break missingId;
      }

      id = R.id.eventLayout;
      RelativeLayout eventLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // testMain is the root itself, not a looked-up child, and id is left unchanged here. This
      // cast runs before titleTextView is checked, so a root that is not a LinearLayout fails here
      // with ClassCastException even when titleTextView is missing.
      LinearLayout testMain = (LinearLayout) rootView;

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The constructor receives the same LinearLayout twice, once as rootView and once as
      // testMain.
      return new ActivityAlarmCenterBinding((LinearLayout) rootView, allReadRippleView,
          allReadTextView, backRippleView, backView, bannerViewPager, defaultTextView,
          eventIndicator, eventLayout, recyclerView, testMain, titleTextView);
    }
    // id holds the lookup that failed, and getResourceName renders it as package:type/entry. A
    // missing recyclerView, for example, yields a message ending in id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
