/*
 * Binds the say_list_native_ad_row_ex layout. It has the same ids and field names as
 * SayListNativeAdRowBinding, but content, privacy and user photo are FrameLayout containers
 * instead of ImageViews. Callers inflate through the overloads, which end in bind, or pass an
 * existing root to bind. bind looks up seven children in a fixed order and takes the root as
 * sayItemCon. The private constructor runs only when all are found, so fields are never null. The
 * first absent id throws a NullPointerException naming it.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emotion.onekm.R;

public final class SayListNativeAdRowExBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCta;

  /**
   * A FrameLayout container under the iv_content id, not an image view. Content has to be placed
   * inside it as child views rather than set as an image.
   */
  @NonNull
  public final FrameLayout ivContent;

  @NonNull
  public final FrameLayout ivPrivacy;

  @NonNull
  public final FrameLayout ivUserPhoto;

  @NonNull
  public final RelativeLayout rlSayContent;

  /**
   * Refers to the same RelativeLayout as rootView; bind assigns the root here rather than
   * searching for a child.
   */
  @NonNull
  public final RelativeLayout sayItemCon;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Positional arguments with repeated types. Three FrameLayouts and two TextViews sit side by
   * side, so reordering them in the call from bind would compile but misbind the views.
   */
  private SayListNativeAdRowExBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCta,
      @NonNull FrameLayout ivContent, @NonNull FrameLayout ivPrivacy,
      @NonNull FrameLayout ivUserPhoto, @NonNull RelativeLayout rlSayContent,
      @NonNull RelativeLayout sayItemCon, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCta = btnCta;
    this.ivContent = ivContent;
    this.ivPrivacy = ivPrivacy;
    this.ivUserPhoto = ivUserPhoto;
    this.rlSayContent = rlSayContent;
    this.sayItemCon = sayItemCon;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SayListNativeAdRowExBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SayListNativeAdRowExBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only, with attach false. addView attaches the root
    // afterwards when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.say_list_native_ad_row_ex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SayListNativeAdRowExBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id. For example, if btn_cta, iv_content and iv_privacy are
    // found but iv_user_photo is missing, id still holds R.id.iv_user_photo when the break leaves
    // the block, and the message names it.
    missingId: {
      id = R.id.btn_cta;
      TextView btnCta = ViewBindings.findChildViewById(rootView, id);
      if (btnCta == null) {
        break missingId;
      }

      id = R.id.iv_content;
      // The generic lookup is cast to FrameLayout at runtime. If the view under iv_content is some
      // other type, this line throws a ClassCastException instead of the missing-view
      // NullPointerException.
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
      FrameLayout ivUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPhoto == null) {
        break missingId;
      }

      id = R.id.rl_say_content;
      RelativeLayout rlSayContent = ViewBindings.findChildViewById(rootView, id);
      if (rlSayContent == null) {
        break missingId;
      }

      // The root cast happens between lookups. A non-RelativeLayout root throws a
      // ClassCastException here, before tv_content and tv_title are checked.
      RelativeLayout sayItemCon = (RelativeLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast repeats one that already succeeded for sayItemCon, so it cannot throw.
      return new SayListNativeAdRowExBinding((RelativeLayout) rootView, btnCta, ivContent, ivPrivacy,
          ivUserPhoto, rlSayContent, sayItemCon, tvContent, tvTitle);
    }
    // Resolves the id of the failed lookup to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
