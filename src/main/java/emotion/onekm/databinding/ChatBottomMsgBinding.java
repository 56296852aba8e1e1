/*
 * Binds the chat_bottom_msg layout, exposing two images and two text views inside a RelativeLayout
 * root. The inflate overloads create the tree and hand it to bind. bind searches the children in a
 * set order and builds the binding only if all four are found. The first missing one stops the
 * search and is named in a NullPointerException.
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

public final class ChatBottomMsgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView ivProfileImg;

  /**
   * Not a child: bind sets it to the root view itself, so this field and getRoot return the same
   * object.
   */
  @NonNull
  public final RelativeLayout llBottomMsg;

  @NonNull
  public final TextView tvBottomName;

  @NonNull
  public final TextView tvBottomText;

  private ChatBottomMsgBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView8,
      @NonNull ImageView ivProfileImg, @NonNull RelativeLayout llBottomMsg,
      @NonNull TextView tvBottomName, @NonNull TextView tvBottomText) {
    this.rootView = rootView;
    this.imageView8 = imageView8;
    this.ivProfileImg = ivProfileImg;
    this.llBottomMsg = llBottomMsg;
    this.tvBottomName = tvBottomName;
    this.tvBottomText = tvBottomText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the caller must add the returned root to a
   * hierarchy itself.
   */
  @NonNull
  public static ChatBottomMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatBottomMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_bottom_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatBottomMsgBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so the error path after the block knows which view was absent.
    // For example, with tv_bottom_name missing, id ends as R.id.tv_bottom_name.
    missingId: {
      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.iv_profile_img;
      ImageView ivProfileImg = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileImg == null) {
        break missingId;
      }

      // This cast comes after the first two lookups, so a missing imageView8 or iv_profile_img is
      // reported before a wrong root type is detected.
      RelativeLayout llBottomMsg = (RelativeLayout) rootView;

      id = R.id.tv_bottom_name;
      TextView tvBottomName = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomName == null) {
        break missingId;
      }

      id = R.id.tv_bottom_text;
      TextView tvBottomText = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomText == null) {
        break missingId;
      }

      return new ChatBottomMsgBinding((RelativeLayout) rootView, imageView8, ivProfileImg,
          llBottomMsg, tvBottomName, tvBottomText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
