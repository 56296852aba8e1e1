/*
 * Binds the say_list_edit_row layout, a RelativeLayout row. It exposes 20 public views: a check
 * button, the user photo, name, time and message texts, a photo with its count, like and comment
 * counts with their icons, and several container layouts. Callers either inflate the layout
 * through the inflate overloads, which end in bind, or pass an existing root to bind. bind
 * resolves 19 children by id in a fixed order and takes the root itself as sayListLayout. Only if
 * every lookup succeeds does it call the private constructor, so every field of a returned binding
 * is non-null. The first missing id aborts the rest with a NullPointerException naming that id.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emotion.onekm.R;

public final class SayListEditRowBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same object in sayListLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton checkButton;

  @NonNull
  public final RelativeLayout checkLayout;

  @NonNull
  public final TextView commentCountTextView;

  @NonNull
  public final RelativeLayout cover1Layout;

  @NonNull
  public final RelativeLayout coverLayout;

  @NonNull
  public final ImageView iconCommentImageView;

  @NonNull
  public final ImageView iconLikeImageView;

  @NonNull
  public final ImageView iconPhotoImageView;

  @NonNull
  public final TextView likeTextView;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView photoCountTextView;

  @NonNull
  public final ImageView photoImageView;

  @NonNull
  public final RelativeLayout photoLayout;

  @NonNull
  public final RelativeLayout sayContentLayout;

  @NonNull
  public final RelativeLayout sayLayout;

  /**
   * Not a looked-up child: bind assigns the root view here, so this field and getRoot return the
   * same RelativeLayout, and changes made through either affect the whole row.
   */
  @NonNull
  public final RelativeLayout sayListLayout;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final ImageView userPhotoImageView;

  @NonNull
  public final RelativeLayout userPhotoLayout;

  /**
   * Arguments are positional, and many share a type. Swapping two RelativeLayout or TextView
   * arguments would still compile but bind the wrong views, so the call in bind must follow this
   * exact parameter order.
   */
  private SayListEditRowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton checkButton, @NonNull RelativeLayout checkLayout,
      @NonNull TextView commentCountTextView, @NonNull RelativeLayout cover1Layout,
      @NonNull RelativeLayout coverLayout, @NonNull ImageView iconCommentImageView,
      @NonNull ImageView iconLikeImageView, @NonNull ImageView iconPhotoImageView,
      @NonNull TextView likeTextView, @NonNull TextView messageTextView,
      @NonNull TextView nameTextView, @NonNull TextView photoCountTextView,
      @NonNull ImageView photoImageView, @NonNull RelativeLayout photoLayout,
      @NonNull RelativeLayout sayContentLayout, @NonNull RelativeLayout sayLayout,
      @NonNull RelativeLayout sayListLayout, @NonNull TextView timeTextView,
      @NonNull ImageView userPhotoImageView, @NonNull RelativeLayout userPhotoLayout) {
    this.rootView = rootView;
    this.checkButton = checkButton;
    this.checkLayout = checkLayout;
    this.commentCountTextView = commentCountTextView;
    this.cover1Layout = cover1Layout;
    this.coverLayout = coverLayout;
    this.iconCommentImageView = iconCommentImageView;
    this.iconLikeImageView = iconLikeImageView;
    this.iconPhotoImageView = iconPhotoImageView;
    this.likeTextView = likeTextView;
    this.messageTextView = messageTextView;
    this.nameTextView = nameTextView;
    this.photoCountTextView = photoCountTextView;
    this.photoImageView = photoImageView;
    this.photoLayout = photoLayout;
    this.sayContentLayout = sayContentLayout;
    this.sayLayout = sayLayout;
    this.sayListLayout = sayListLayout;
    this.timeTextView = timeTextView;
    this.userPhotoImageView = userPhotoImageView;
    this.userPhotoLayout = userPhotoLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Typed as RelativeLayout rather than View, so callers can use it as the row's container
    // without a cast.
    return rootView;
  }

  @NonNull
  public static SayListEditRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row gets no layout params from a list or container and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SayListEditRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so bind receives the row's own root rather than the parent.
    // When attachToParent is true, addView attaches the row afterwards, and parent must be
    // non-null or a NullPointerException is thrown.
    View root = inflater.inflate(R.layout.say_list_edit_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SayListEditRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup and left unchanged on a break, so the exception after the block
    // names the view that failed. For example, if checkButton is found but checkLayout is missing,
    // id holds R.id.checkLayout, the remaining 17 lookups never run, and the message names
    // checkLayout.
    missingId: {
      id = R.id.checkButton;
      ImageButton checkButton = ViewBindings.findChildViewById(rootView, id);
      if (checkButton == null) {
        break missingId;
      }

      id = R.id.checkLayout;
      RelativeLayout checkLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkLayout == null) {
        break missingId;
      }

      id = R.id.commentCountTextView;
      TextView commentCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (commentCountTextView == null) {
        break missingId;
      }

      id = R.id.cover1Layout;
      RelativeLayout cover1Layout = ViewBindings.findChildViewById(rootView, id);
      if (cover1Layout == null) {
        break missingId;
      }

      id = R.id.coverLayout;
      RelativeLayout coverLayout = ViewBindings.findChildViewById(rootView, id);
      if (coverLayout == null) {
        break missingId;
      }

      id = R.id.iconCommentImageView;
      ImageView iconCommentImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconCommentImageView == null) {
        break missingId;
      }

      id = R.id.iconLikeImageView;
      ImageView iconLikeImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconLikeImageView == null) {
        break missingId;
      }

      id = R.id.iconPhotoImageView;
      ImageView iconPhotoImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconPhotoImageView == null) {
        break missingId;
      }

      id = R.id.likeTextView;
      TextView likeTextView = ViewBindings.findChildViewById(rootView, id);
      if (likeTextView == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.photoCountTextView;
      TextView photoCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (photoCountTextView == null) {
        break missingId;
      }

      id = R.id.photoImageView;
      ImageView photoImageView = ViewBindings.findChildViewById(rootView, id);
      if (photoImageView == null) {
        break missingId;
      }

      id = R.id.photoLayout;
      RelativeLayout photoLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoLayout == null) {
        break missingId;
      }

      id = R.id.sayContentLayout;
      RelativeLayout sayContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (sayContentLayout == null) {
        break missingId;
      }

      id = R.id.sayLayout;
      RelativeLayout sayLayout = ViewBindings.findChildViewById(rootView, id);
      if (sayLayout == null) {
        break missingId;
      }

      // The root is cast here instead of being looked up, partway through the sequence. If the
      // root is not a RelativeLayout, a ClassCastException is thrown before timeTextView,
      // userPhotoImageView and userPhotoLayout are looked up, rather than the missing-view
      // exception.
      RelativeLayout sayListLayout = (RelativeLayout) rootView;

      id = R.id.timeTextView;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      id = R.id.userPhotoImageView;
      ImageView userPhotoImageView = ViewBindings.findChildViewById(rootView, id);
      if (userPhotoImageView == null) {
        break missingId;
      }

      id = R.id.userPhotoLayout;
      RelativeLayout userPhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userPhotoLayout == null) {
        break missingId;
      }

      // The root cast here cannot fail, because the cast at sayListLayout already succeeded on the
      // same view.
      return new SayListEditRowBinding((RelativeLayout) rootView, checkButton, checkLayout,
          commentCountTextView, cover1Layout, coverLayout, iconCommentImageView, iconLikeImageView,
          iconPhotoImageView, likeTextView, messageTextView, nameTextView, photoCountTextView,
          photoImageView, photoLayout, sayContentLayout, sayLayout, sayListLayout, timeTextView,
          userPhotoImageView, userPhotoLayout);
    }
    // getResourceName turns the numeric id left in id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException even though its cause is a layout that
    // lacks a required view, so callers catching ClassCastException or Resources exceptions will
    // not see it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
