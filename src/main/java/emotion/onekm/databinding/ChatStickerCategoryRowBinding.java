/*
 * Binds the chat_sticker_category_row layout: inflate builds the view tree, bind fetches its
 * single required child iv_category, and the RelativeLayout root also serves as llCategoryRow.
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

public final class ChatStickerCategoryRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCategory;

  @NonNull
  public final RelativeLayout llCategoryRow;

  private ChatStickerCategoryRowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCategory, @NonNull RelativeLayout llCategoryRow) {
    this.rootView = rootView;
    this.ivCategory = ivCategory;
    this.llCategoryRow = llCategoryRow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatStickerCategoryRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatStickerCategoryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only decides the type of the root's LayoutParams; attaching is left to the addView
    // call below.
    View root = inflater.inflate(R.layout.chat_sticker_category_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatStickerCategoryRowBinding bind(@NonNull View rootView) {
    int id;
    // With only one required view there is no labelled block; id is set just before the throw and
    // is used only to build the message, for example one ending in id/iv_category.
    ImageView ivCategory = ViewBindings.findChildViewById(rootView, R.id.iv_category);
    if (ivCategory == null) {
      id = R.id.iv_category;
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Same object as rootView; a root that is not a RelativeLayout throws ClassCastException here
    // after the child was found.
    RelativeLayout llCategoryRow = (RelativeLayout) rootView;

    return new ChatStickerCategoryRowBinding((RelativeLayout) rootView, ivCategory,
        llCategoryRow);
  }
}
