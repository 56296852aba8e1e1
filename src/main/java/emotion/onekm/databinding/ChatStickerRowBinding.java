/*
 * Binds the chat_sticker_row layout, whose RelativeLayout root is also exposed as llSticker and
 * must contain the view iv_sticker; inflate builds the tree, and bind checks for that child before
 * building the binding.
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

import emotion.onekm.R;

public final class ChatStickerRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSticker;

  @NonNull
  public final RelativeLayout llSticker;

  private ChatStickerRowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSticker,
      @NonNull RelativeLayout llSticker) {
    this.rootView = rootView;
    this.ivSticker = ivSticker;
    this.llSticker = llSticker;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatStickerRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatStickerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only decides the type of the root's LayoutParams; false leaves attaching to the
    // addView below.
    View root = inflater.inflate(R.layout.chat_sticker_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatStickerRowBinding bind(@NonNull View rootView) {
    int id;
    // A single required view, so no labelled block is needed: if it is missing, the code throws at
    // once with a message ending in id/iv_sticker.
    ImageView ivSticker = ViewBindings.findChildViewById(rootView, R.id.iv_sticker);
    if (ivSticker == null) {
      id = R.id.iv_sticker;
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Same object as rootView; a root that is not a RelativeLayout throws ClassCastException here.
    RelativeLayout llSticker = (RelativeLayout) rootView;

    return new ChatStickerRowBinding((RelativeLayout) rootView, ivSticker, llSticker);
  }
}
