/*
 * Collects typed references to the five named views of the activity_boarding_subs layout, whose
 * root is a LinearLayout; among them are a ViewPager and a CirclePageIndicator. inflate inflates
 * the layout, optionally adds it to a parent, and passes the root to bind. bind resolves each id
 * in turn and either builds the binding or throws NullPointerException naming the first missing
 * id.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import emotion.onekm.R;
import emotion.onekm.ui.widget.indicator.CirclePageIndicator;

public final class ActivityBoardingSubsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The layout ids here are snake_case, for example buy_textview, and each field name is the
   * camelCase form of its id. When searching, look up R.id.buy_textview rather than buyTextview.
   */
  @NonNull
  public final TextView buyTextview;

  @NonNull
  public final ViewPager contentViewpager;

  @NonNull
  public final ProgressBar loadingStart;

  @NonNull
  public final ImageView topLeftImageview;

  @NonNull
  public final CirclePageIndicator viewpagerIndicator;

  private ActivityBoardingSubsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buyTextview, @NonNull ViewPager contentViewpager,
      @NonNull ProgressBar loadingStart, @NonNull ImageView topLeftImageview,
      @NonNull CirclePageIndicator viewpagerIndicator) {
    this.rootView = rootView;
    this.buyTextview = buyTextview;
    this.contentViewpager = contentViewpager;
    this.loadingStart = loadingStart;
    this.topLeftImageview = topLeftImageview;
    this.viewpagerIndicator = viewpagerIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBoardingSubsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBoardingSubsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters; the inflater never attaches, and attaching is done
    // below with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_boarding_subs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityBoardingSubsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup records its id before searching, so a break leaves id naming the missing view.
    // For example, if loading_start is absent, the message names R.id.loading_start after two
    // successful lookups.
    missingId: {
      id = R.id.buy_textview;
      TextView buyTextview = ViewBindings.findChildViewById(rootView, id);
      if (buyTextview == null) {
        break missingId;
      }

      id = R.id.content_viewpager;
      ViewPager contentViewpager = ViewBindings.findChildViewById(rootView, id);
      if (contentViewpager == null) {
        break missingId;
      }

      id = R.id.loading_start;
      ProgressBar loadingStart = ViewBindings.findChildViewById(rootView, id);
      if (loadingStart == null) {
        break missingId;
      }

      id = R.id.top_left_imageview;
      ImageView topLeftImageview = ViewBindings.findChildViewById(rootView, id);
      if (topLeftImageview == null) {
        break missingId;
      }

      id = R.id.viewpager_indicator;
      CirclePageIndicator viewpagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerIndicator == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast requires the root to be a
      // LinearLayout.
      return new ActivityBoardingSubsBinding((LinearLayout) rootView, buyTextview, contentViewpager,
          loadingStart, topLeftImageview, viewpagerIndicator);
    }
    // getResourceName converts the integer id of the failed lookup into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
