/*
 * Wraps the fragment_guide layout in an object holding its RelativeLayout root, a ViewPager, a
 * CirclePageIndicator and two ImageViews. The inflate overloads inflate the layout and delegate to
 * bind, and bind can also wrap an existing tree. bind resolves the four children by ID one after
 * another and constructs the object only if none is missing. Otherwise it throws with the missing
 * ID's name.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import emotion.onekm.R;
import emotion.onekm.ui.widget.indicator.CirclePageIndicator;

public final class FragmentGuideBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CirclePageIndicator guideIndicator;

  @NonNull
  public final ImageView ivBlurringBackground;

  @NonNull
  public final ImageView ivBlurringBackgroundBg;

  @NonNull
  public final ViewPager photoViewpager;

  /**
   * Private constructor. Each field is set once from values bind has already checked.
   */
  private FragmentGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull CirclePageIndicator guideIndicator, @NonNull ImageView ivBlurringBackground,
      @NonNull ImageView ivBlurringBackgroundBg, @NonNull ViewPager photoViewpager) {
    this.rootView = rootView;
    this.guideIndicator = guideIndicator;
    this.ivBlurringBackground = ivBlurringBackground;
    this.ivBlurringBackgroundBg = ivBlurringBackgroundBg;
    this.photoViewpager = photoViewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment. The caller adds the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is required so that root is the layout's own top view. With true, inflate would return
    // the parent.
    View root = inflater.inflate(R.layout.fragment_guide, parent, false);
    // Assumes a non-null parent when attachToParent is true, since addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuideBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // After any break, id equals the ID whose lookup just returned null.
    missingId: {
      id = R.id.guide_indicator;
      // Assigning the lookup to CirclePageIndicator casts it, so a view of another type with this
      // ID throws ClassCastException.
      CirclePageIndicator guideIndicator = ViewBindings.findChildViewById(rootView, id);
      if (guideIndicator == null) {
        break missingId;
      }

      id = R.id.iv_blurring_background;
      ImageView ivBlurringBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBlurringBackground == null) {
        break missingId;
      }

      id = R.id.iv_blurring_background_bg;
      ImageView ivBlurringBackgroundBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBlurringBackgroundBg == null) {
        break missingId;
      }

      id = R.id.photo_viewpager;
      ViewPager photoViewpager = ViewBindings.findChildViewById(rootView, id);
      if (photoViewpager == null) {
        break missingId;
      }

      // Executed only when all four children were found. The cast requires the root to be a
      // RelativeLayout.
      return new FragmentGuideBinding((RelativeLayout) rootView, guideIndicator,
          ivBlurringBackground, ivBlurringBackgroundBg, photoViewpager);
    }
    // Converts the failed ID to its entry name, for example one ending in id/photo_viewpager, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
