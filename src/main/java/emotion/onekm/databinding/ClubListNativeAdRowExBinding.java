/*
 * Holds typed references to five views of the club_list_native_ad_row_ex layout under a
 * RelativeLayout root. Here the call-to-action is a Button, and the content and privacy slots are
 * FrameLayouts rather than images. Both inflate overloads pass the inflated tree to bind. bind
 * resolves each ID in a fixed order and either returns a complete binding or throws, naming the
 * first ID it could not find.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emotion.onekm.R;

public final class ClubListNativeAdRowExBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCta;

  @NonNull
  public final FrameLayout ivContent;

  @NonNull
  public final FrameLayout ivPrivacy;

  @NonNull
  public final ImageView ivUserPhoto;

  @NonNull
  public final TextView tvTitle;

  private ClubListNativeAdRowExBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCta,
      @NonNull FrameLayout ivContent, @NonNull FrameLayout ivPrivacy,
      @NonNull ImageView ivUserPhoto, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCta = btnCta;
    this.ivContent = ivContent;
    this.ivPrivacy = ivPrivacy;
    this.ivUserPhoto = ivUserPhoto;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClubListNativeAdRowExBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created without a parent, so it carries no container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClubListNativeAdRowExBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching. The parent only shapes the root's layout
    // params, and attaching happens in the branch below, where a null parent with attachToParent
    // true would fail.
    View root = inflater.inflate(R.layout.club_list_native_ad_row_ex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClubListNativeAdRowExBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    // Each lookup searches the subtrees of rootView's children rather than rootView itself, so a
    // listed ID placed on the root element would count as missing.
    missingId: {
      id = R.id.btn_cta;
      Button btnCta = ViewBindings.findChildViewById(rootView, id);
      if (btnCta == null) {
        break missingId;
      }

      id = R.id.iv_content;
      // findChildViewById is generic, so the FrameLayout type is enforced only by the cast at this
      // assignment. A view of another type under iv_content throws ClassCastException here instead
      // of reaching the missing-ID path.
      FrameLayout ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_privacy;
      FrameLayout ivPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivacy == null) {
        break missingId;
      }

      id = R.id.iv_user_photo;
      ImageView ivUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPhoto == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ClubListNativeAdRowExBinding((RelativeLayout) rootView, btnCta, ivContent,
          ivPrivacy, ivUserPhoto, tvTitle);
    }
    // Example: with btn_cta found but iv_content absent, the second check breaks out while id
    // still holds R.id.iv_content, so the message names iv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
