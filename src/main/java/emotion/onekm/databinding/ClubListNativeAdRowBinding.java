/*
 * Holds typed references to the five views of the club_list_native_ad_row layout, whose root is a
 * RelativeLayout. Both inflate overloads end in bind, which can also wrap a tree that was inflated
 * elsewhere. bind looks up every required view and either returns a fully populated instance or
 * throws. Every field is final and is set once in the private constructor, so a binding that is
 * returned never holds a null view.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emotion.onekm.R;

public final class ClubListNativeAdRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCta;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivPrivacy;

  @NonNull
  public final ImageView ivUserPhoto;

  @NonNull
  public final TextView tvTitle;

  private ClubListNativeAdRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCta,
      @NonNull ImageView ivContent, @NonNull ImageView ivPrivacy, @NonNull ImageView ivUserPhoto,
      @NonNull TextView tvTitle) {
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
  public static ClubListNativeAdRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClubListNativeAdRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so that it can build layout params that suit it.
    // Attaching is left to the branch below, which needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.club_list_native_ad_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClubListNativeAdRowBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.btn_cta;
      TextView btnCta = ViewBindings.findChildViewById(rootView, id);
      if (btnCta == null) {
        break missingId;
      }

      id = R.id.iv_content;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_privacy;
      ImageView ivPrivacy = ViewBindings.findChildViewById(rootView, id);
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

      // The cast assumes the layout's root is a RelativeLayout; a root of any other type throws
      // ClassCastException here.
      return new ClubListNativeAdRowBinding((RelativeLayout) rootView, btnCta, ivContent, ivPrivacy,
          ivUserPhoto, tvTitle);
    }
    // Example: if tv_title alone is absent, the first four lookups succeed and id is left at
    // R.id.tv_title. getResourceName then turns that id into a full name of the form
    // package:id/tv_title for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
