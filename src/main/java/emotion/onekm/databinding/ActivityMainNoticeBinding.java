/*
 * Binds the five child views of the activity_main_notice layout, whose root is a FrameLayout
 * rather than the LinearLayout used by the item store bindings. inflate builds the layout
 * unattached, adds it to a parent only on request, and passes the root to bind. bind looks up each
 * id in turn and throws on the first one with no view. Nothing here connects the ViewPager2 and
 * the TabLayout fields to each other.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import emotion.onekm.R;

public final class ActivityMainNoticeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cancelTextview;

  @NonNull
  public final ViewPager2 mainViewpager2;

  /**
   * A TabLayout from the Material components library, paired in this layout with the ViewPager2
   * above.
   */
  @NonNull
  public final TabLayout topCenterIndicator;

  /**
   * Found by searching under the root, so this is a different FrameLayout from the one getRoot
   * returns.
   */
  @NonNull
  public final FrameLayout topLayout;

  @NonNull
  public final ImageView topLeftImageview;

  private ActivityMainNoticeBinding(@NonNull FrameLayout rootView, @NonNull TextView cancelTextview,
      @NonNull ViewPager2 mainViewpager2, @NonNull TabLayout topCenterIndicator,
      @NonNull FrameLayout topLayout, @NonNull ImageView topLeftImageview) {
    this.rootView = rootView;
    this.cancelTextview = cancelTextview;
    this.mainViewpager2 = mainViewpager2;
    this.topCenterIndicator = topCenterIndicator;
    this.topLayout = topLayout;
    this.topLeftImageview = topLeftImageview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams. When attachToParent is true, parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_main_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainNoticeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cancel_textview;
      TextView cancelTextview = ViewBindings.findChildViewById(rootView, id);
      if (cancelTextview == null) {
        break missingId;
      }

      id = R.id.main_viewpager2;
      ViewPager2 mainViewpager2 = ViewBindings.findChildViewById(rootView, id);
      if (mainViewpager2 == null) {
        break missingId;
      }

      id = R.id.top_center_indicator;
      // The generic lookup takes its type from this declaration, so any other widget at
      // top_center_indicator throws ClassCastException here.
      TabLayout topCenterIndicator = ViewBindings.findChildViewById(rootView, id);
      if (topCenterIndicator == null) {
        break missingId;
      }

      id = R.id.top_layout;
      FrameLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.top_left_imageview;
      ImageView topLeftImageview = ViewBindings.findChildViewById(rootView, id);
      if (topLeftImageview == null) {
        break missingId;
      }

      // All five views were found. The root must be a FrameLayout, or this cast throws
      // ClassCastException.
      return new ActivityMainNoticeBinding((FrameLayout) rootView, cancelTextview, mainViewpager2,
          topCenterIndicator, topLayout, topLeftImageview);
    }
    // id holds the first id whose lookup returned null, and getResourceName turns it into readable
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
