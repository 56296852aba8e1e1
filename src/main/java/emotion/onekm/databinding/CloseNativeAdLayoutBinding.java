/*
 * Binds close_native_ad_layout, a LinearLayout root holding three ImageViews and three TextViews.
 * The ImageViews have the ids big_imageview, logo_imageview and sponsored_imageview, and the
 * TextViews the ids title_textview, content_textview and call_to_action_textview. Either inflate
 * overload builds the view tree and hands its root to bind. bind finds all six children in
 * alphabetical id order, and the private constructor stores them in final fields. A missing child
 * aborts binding with a NullPointerException naming it, so every instance has all its views
 * present.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emotion.onekm.R;

public final class CloseNativeAdLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bigImageview;

  @NonNull
  public final TextView callToActionTextview;

  @NonNull
  public final TextView contentTextview;

  @NonNull
  public final ImageView logoImageview;

  @NonNull
  public final ImageView sponsoredImageview;

  @NonNull
  public final TextView titleTextview;

  /**
   * Private, so only bind creates instances. Because three ImageViews and three TextViews sit
   * among the parameters, a swapped argument in the call would still compile, so keep the order
   * matching bind.
   */
  private CloseNativeAdLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bigImageview, @NonNull TextView callToActionTextview,
      @NonNull TextView contentTextview, @NonNull ImageView logoImageview,
      @NonNull ImageView sponsoredImageview, @NonNull TextView titleTextview) {
    this.rootView = rootView;
    this.bigImageview = bigImageview;
    this.callToActionTextview = callToActionTextview;
    this.contentTextview = contentTextview;
    this.logoImageview = logoImageview;
    this.sponsoredImageview = sponsoredImageview;
    this.titleTextview = titleTextview;
  }

  /**
   * Typed as LinearLayout, narrower than View, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloseNativeAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes produce no LayoutParams and the
    // root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloseNativeAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only decides the type of the root's LayoutParams; false leaves attaching to the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.close_native_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloseNativeAdLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // Lookups run in this order, so if both big_imageview and title_textview are missing the
      // message names big_imageview.
      id = R.id.big_imageview;
      ImageView bigImageview = ViewBindings.findChildViewById(rootView, id);
      if (bigImageview == null) {
        break missingId;
      }

      id = R.id.call_to_action_textview;
      TextView callToActionTextview = ViewBindings.findChildViewById(rootView, id);
      if (callToActionTextview == null) {
        break missingId;
      }

      id = R.id.content_textview;
      TextView contentTextview = ViewBindings.findChildViewById(rootView, id);
      if (contentTextview == null) {
        break missingId;
      }

      id = R.id.logo_imageview;
      ImageView logoImageview = ViewBindings.findChildViewById(rootView, id);
      if (logoImageview == null) {
        break missingId;
      }

      id = R.id.sponsored_imageview;
      ImageView sponsoredImageview = ViewBindings.findChildViewById(rootView, id);
      if (sponsoredImageview == null) {
        break missingId;
      }

      id = R.id.title_textview;
      TextView titleTextview = ViewBindings.findChildViewById(rootView, id);
      if (titleTextview == null) {
        break missingId;
      }

      // The root is cast only here, after all six lookups, so a root that is not a LinearLayout
      // throws ClassCastException instead of the missing-view error.
      return new CloseNativeAdLayoutBinding((LinearLayout) rootView, bigImageview,
          callToActionTextview, contentTextview, logoImageview, sponsoredImageview, titleTextview);
    }
    // Reached only by break, so a missing title_textview gives a message ending in
    // id/title_textview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
