/*
 * Binds the say_list_native_ad_row layout, a RelativeLayout row. It exposes a call-to-action
 * TextView, content, privacy and user-photo ImageViews, a content container, and title and body
 * texts as public final fields for callers to fill. Both inflate overloads end in bind. bind looks
 * up seven children by id and reuses the root as sayItemCon, building the object only after every
 * lookup succeeds. A missing child raises a NullPointerException naming its id.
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

public final class SayListNativeAdRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A TextView, not a Button, so callers must handle clicks on it as on any other view.
   */
  @NonNull
  public final TextView btnCta;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivPrivacy;

  @NonNull
  public final ImageView ivUserPhoto;

  @NonNull
  public final RelativeLayout rlSayContent;

  /**
   * Holds the same RelativeLayout as rootView, because bind assigns the root here rather than
   * looking up a child.
   */
  @NonNull
  public final RelativeLayout sayItemCon;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters are positional, and several share a type. The call in bind must keep this order,
   * or, for example, tvContent and tvTitle would swap silently.
   */
  private SayListNativeAdRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCta,
      @NonNull ImageView ivContent, @NonNull ImageView ivPrivacy, @NonNull ImageView ivUserPhoto,
      @NonNull RelativeLayout rlSayContent, @NonNull RelativeLayout sayItemCon,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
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
  public static SayListNativeAdRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the row has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SayListNativeAdRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so bind sees the row's own root. addView attaches it afterwards
    // only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.say_list_native_ad_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SayListNativeAdRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so after a break it names the failing view. For example,
    // if btn_cta and iv_content are found but iv_privacy is absent, the message names iv_privacy,
    // and the later lookups are skipped.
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

      id = R.id.rl_say_content;
      RelativeLayout rlSayContent = ViewBindings.findChildViewById(rootView, id);
      if (rlSayContent == null) {
        break missingId;
      }

      // The root cast sits between the lookups. A root that is not a RelativeLayout throws a
      // ClassCastException here, before tv_content and tv_title are looked up.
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

      // This repeats the cast that already succeeded for sayItemCon, so it cannot throw.
      return new SayListNativeAdRowBinding((RelativeLayout) rootView, btnCta, ivContent, ivPrivacy,
          ivUserPhoto, rlSayContent, sayItemCon, tvContent, tvTitle);
    }
    // Converts the id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
