/*
 * Binds the chat_sticker_popup_plus layout, a LinearLayout holding RelativeLayouts with the ids
 * iv_plus_camera, iv_plus_gift, iv_plus_location and iv_plus_photo, along with several ImageViews
 * and TextViews. Either inflate overload builds the view tree and hands its root to bind. bind
 * fetches twelve required children in a fixed order and builds the binding from them. The first
 * child that is missing aborts with a NullPointerException that names it. The root is exposed both
 * through getRoot and as llSticker.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emotion.onekm.R;

public final class ChatStickerPopupPlusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final RelativeLayout ivPlusCamera;

  @NonNull
  public final RelativeLayout ivPlusGift;

  /**
   * Bound to the id iv_plus_gift_, with a trailing underscore, which is separate from
   * iv_plus_gift, the id bound to ivPlusGift.
   */
  @NonNull
  public final ImageView ivPlusGift1;

  @NonNull
  public final RelativeLayout ivPlusLocation;

  @NonNull
  public final RelativeLayout ivPlusPhoto;

  @NonNull
  public final LinearLayout llSticker;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  /**
   * Bound to the id tv_plus_gift_, which also has a trailing underscore.
   */
  @NonNull
  public final TextView tvPlusGift;

  /**
   * Private, so only bind creates instances. Many neighbouring parameters share the type
   * RelativeLayout, ImageView or TextView, so a swapped pair in the call at the end of bind would
   * still compile.
   */
  private ChatStickerPopupPlusBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView5, @NonNull ImageView imageView6, @NonNull ImageView imageView7,
      @NonNull RelativeLayout ivPlusCamera, @NonNull RelativeLayout ivPlusGift,
      @NonNull ImageView ivPlusGift1,
      @NonNull RelativeLayout ivPlusLocation, @NonNull RelativeLayout ivPlusPhoto,
      @NonNull LinearLayout llSticker, @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull TextView textView7, @NonNull TextView tvPlusGift) {
    this.rootView = rootView;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.ivPlusCamera = ivPlusCamera;
    this.ivPlusGift = ivPlusGift;
    this.ivPlusGift1 = ivPlusGift1;
    this.ivPlusLocation = ivPlusLocation;
    this.ivPlusPhoto = ivPlusPhoto;
    this.llSticker = llSticker;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.tvPlusGift = tvPlusGift;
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
  public static ChatStickerPopupPlusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes produce no LayoutParams and the
    // root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatStickerPopupPlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only decides the type of the root's LayoutParams; false leaves attaching to the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_sticker_popup_plus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatStickerPopupPlusBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // Lookups follow this order, so if both imageView5 and tv_plus_gift_ are missing the message
      // names imageView5.
      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.iv_plus_camera;
      RelativeLayout ivPlusCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivPlusCamera == null) {
        break missingId;
      }

      id = R.id.iv_plus_gift;
      RelativeLayout ivPlusGift = ViewBindings.findChildViewById(rootView, id);
      if (ivPlusGift == null) {
        break missingId;
      }

      id = R.id.iv_plus_gift_;
      ImageView ivPlusGift1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPlusGift1 == null) {
        break missingId;
      }

      id = R.id.iv_plus_location;
      RelativeLayout ivPlusLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivPlusLocation == null) {
        break missingId;
      }

      id = R.id.iv_plus_photo;
      RelativeLayout ivPlusPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPlusPhoto == null) {
        break missingId;
      }

      // The root itself, not a child; it is cast only after eight lookups succeed, so a root that
      // is not a LinearLayout throws ClassCastException only then.
      LinearLayout llSticker = (LinearLayout) rootView;

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.tv_plus_gift_;
      TextView tvPlusGift = ViewBindings.findChildViewById(rootView, id);
      if (tvPlusGift == null) {
        break missingId;
      }

      return new ChatStickerPopupPlusBinding((LinearLayout) rootView, imageView5, imageView6,
          imageView7, ivPlusCamera, ivPlusGift, ivPlusGift1, ivPlusLocation, ivPlusPhoto, llSticker,
          textView5, textView6, textView7, tvPlusGift);
    }
    // Reached only by break, so a missing tv_plus_gift_ gives a message ending in
    // id/tv_plus_gift_.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
