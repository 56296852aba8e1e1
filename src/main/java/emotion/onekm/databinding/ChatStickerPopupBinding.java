/*
 * Binds the chat_sticker_popup layout, whose LinearLayout root holds a ViewPager, a
 * HorizontalScrollView, the ll_category LinearLayout and a CirclePageIndicator. Either inflate
 * overload builds the view tree and passes its root to bind. bind fetches the four required
 * children in a fixed order and stops with a NullPointerException naming the first one it cannot
 * find. The root is exposed twice, through getRoot and as llSticker.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import emotion.onekm.R;
import emotion.onekm.ui.widget.indicator.CirclePageIndicator;

public final class ChatStickerPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager emoticonsPager;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final LinearLayout llCategory;

  @NonNull
  public final LinearLayout llSticker;

  /**
   * Typed as CirclePageIndicator, so the view at sticker_indicator must be of that class, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CirclePageIndicator stickerIndicator;

  private ChatStickerPopupBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager emoticonsPager, @NonNull HorizontalScrollView horizontalScrollView,
      @NonNull LinearLayout llCategory, @NonNull LinearLayout llSticker,
      @NonNull CirclePageIndicator stickerIndicator) {
    this.rootView = rootView;
    this.emoticonsPager = emoticonsPager;
    this.horizontalScrollView = horizontalScrollView;
    this.llCategory = llCategory;
    this.llSticker = llSticker;
    this.stickerIndicator = stickerIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatStickerPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatStickerPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only decides the type of the root's LayoutParams; false leaves attaching to the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_sticker_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatStickerPopupBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // With both emoticons_pager and sticker_indicator missing, this earlier lookup is the one
      // the error names.
      id = R.id.emoticons_pager;
      ViewPager emoticonsPager = ViewBindings.findChildViewById(rootView, id);
      if (emoticonsPager == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView;
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.ll_category;
      LinearLayout llCategory = ViewBindings.findChildViewById(rootView, id);
      if (llCategory == null) {
        break missingId;
      }

      // No lookup here: llSticker is the root itself, cast only after three children were found,
      // so a root of the wrong type shows up only when those children exist.
      LinearLayout llSticker = (LinearLayout) rootView;

      id = R.id.sticker_indicator;
      CirclePageIndicator stickerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (stickerIndicator == null) {
        break missingId;
      }

      return new ChatStickerPopupBinding((LinearLayout) rootView, emoticonsPager,
          horizontalScrollView, llCategory, llSticker, stickerIndicator);
    }
    // Reached only by break, so a missing sticker_indicator yields a message ending in
    // id/sticker_indicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
