/*
 * Wraps the chat_empty_detail_row layout. Its only referenced view is the root RelativeLayout, so
 * bind needs no child lookups.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import emotion.onekm.R;

public final class ChatEmptyDetailRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ChatEmptyDetailRowBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatEmptyDetailRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatEmptyDetailRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_empty_detail_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatEmptyDetailRowBinding bind(@NonNull View rootView) {
    // Checked explicitly because nothing else dereferences rootView before the cast, and casting
    // null does not throw. Without this check, a null root would reach the constructor unnoticed.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RelativeLayout.
    return new ChatEmptyDetailRowBinding((RelativeLayout) rootView);
  }
}
