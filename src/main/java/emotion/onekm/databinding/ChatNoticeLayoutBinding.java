/*
 * Holds typed references to the views of the chat_notice_layout layout, so callers reach them as
 * fields instead of repeated id lookups. Either inflate overload turns the layout into a view tree
 * and hands its root to bind. bind looks up each required child by id and passes them all to the
 * private constructor. bind can also be called directly on a view that is already inflated. The
 * fields are final once set, and llNoticeMain is the root view itself rather than a separate
 * child.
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

public final class ChatNoticeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ImageView ivProfilePhoto;

  @NonNull
  public final RelativeLayout llDelete;

  @NonNull
  public final RelativeLayout llHide;

  /**
   * Same object as rootView, because bind assigns the cast root here, so getRoot and this field
   * reach one view.
   */
  @NonNull
  public final RelativeLayout llNoticeMain;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final View vRect;

  @NonNull
  public final View vRect2;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor stores them as given without checking again.
   */
  private ChatNoticeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageView10, @NonNull ImageView imageView9,
      @NonNull ImageView ivProfilePhoto, @NonNull RelativeLayout llDelete,
      @NonNull RelativeLayout llHide, @NonNull RelativeLayout llNoticeMain,
      @NonNull TextView textView10, @NonNull TextView textView9, @NonNull TextView tvDate,
      @NonNull TextView tvNotice, @NonNull View vRect, @NonNull View vRect2) {
    this.rootView = rootView;
    this.imageView10 = imageView10;
    this.imageView9 = imageView9;
    this.ivProfilePhoto = ivProfilePhoto;
    this.llDelete = llDelete;
    this.llHide = llHide;
    this.llNoticeMain = llNoticeMain;
    this.textView10 = textView10;
    this.textView9 = textView9;
    this.tvDate = tvDate;
    this.tvNotice = tvNotice;
    this.vRect = vRect;
    this.vRect2 = vRect2;
  }

  /**
   * Typed as RelativeLayout rather than the plain View that ViewBinding declares, so callers need
   * no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams
    // and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater builds LayoutParams of the parent's type; false
    // stops the inflater from attaching, and the addView below does that when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.chat_notice_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatNoticeLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are missing the error names the
      // earliest, for example imageView10 before tv_date.
      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.iv_profile_photo;
      ImageView ivProfilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePhoto == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      RelativeLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_hide;
      RelativeLayout llHide = ViewBindings.findChildViewById(rootView, id);
      if (llHide == null) {
        break missingId;
      }

      // Not looked up, because the root fills this role. A root that is not a RelativeLayout
      // throws ClassCastException here, but only once the five lookups above have succeeded.
      RelativeLayout llNoticeMain = (RelativeLayout) rootView;

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.v_rect;
      View vRect = ViewBindings.findChildViewById(rootView, id);
      if (vRect == null) {
        break missingId;
      }

      id = R.id.v_rect2;
      View vRect2 = ViewBindings.findChildViewById(rootView, id);
      if (vRect2 == null) {
        break missingId;
      }

      return new ChatNoticeLayoutBinding((RelativeLayout) rootView, imageView10, imageView9,
          ivProfilePhoto, llDelete, llHide, llNoticeMain, textView10, textView9, tvDate, tvNotice,
          vRect, vRect2);
    }
    // Reached only by break; turns the id into its full resource name, so a missing tv_date gives
    // a message ending in id/tv_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
