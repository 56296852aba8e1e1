/*
 * View binding for the club_say_write_recycler_view_fragment layout. inflate builds the view tree
 * and can attach it to a parent, then passes it to bind. bind looks up ten child views by id and
 * wraps them, along with the root, in an immutable instance. If any lookup fails, bind throws a
 * NullPointerException that names the first missing id, and no instance is built.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import emotion.onekm.R;

public final class ClubSayWriteRecyclerViewFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final ImageView btnPhotoAdd;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final ImageView ivViewLimit;

  @NonNull
  public final LinearLayout llViewLimit;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlInputCon;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvMessageLength;

  @NonNull
  public final TextView tvViewLimit;

  /**
   * Private, so instances come only from bind, after every child has been found and is non-null.
   */
  private ClubSayWriteRecyclerViewFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnBack, @NonNull ImageView btnPhotoAdd, @NonNull Button btnSend,
      @NonNull ImageView ivViewLimit, @NonNull LinearLayout llViewLimit,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlInputCon,
      @NonNull RelativeLayout titleBar, @NonNull TextView tvMessageLength,
      @NonNull TextView tvViewLimit) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnPhotoAdd = btnPhotoAdd;
    this.btnSend = btnSend;
    this.ivViewLimit = ivViewLimit;
    this.llViewLimit = llViewLimit;
    this.recyclerView = recyclerView;
    this.rlInputCon = rlInputCon;
    this.titleBar = titleBar;
    this.tvMessageLength = tvMessageLength;
    this.tvViewLimit = tvViewLimit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClubSayWriteRecyclerViewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from any parent and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClubSayWriteRecyclerViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here; that step happens separately below. If
    // attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.club_say_write_recycler_view_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClubSayWriteRecyclerViewFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return. Control then falls
    // through to the throw with id still holding the id that failed.
    missingId: {
      id = R.id.btn_back;
      Button btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_photo_add;
      ImageView btnPhotoAdd = rootView.findViewById(id);
      if (btnPhotoAdd == null) {
        break missingId;
      }

      id = R.id.btn_send;
      Button btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.iv_view_limit;
      ImageView ivViewLimit = rootView.findViewById(id);
      if (ivViewLimit == null) {
        break missingId;
      }

      id = R.id.ll_view_limit;
      LinearLayout llViewLimit = rootView.findViewById(id);
      if (llViewLimit == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_input_con;
      RelativeLayout rlInputCon = rootView.findViewById(id);
      if (rlInputCon == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_message_length;
      TextView tvMessageLength = rootView.findViewById(id);
      if (tvMessageLength == null) {
        break missingId;
      }

      id = R.id.tv_view_limit;
      TextView tvViewLimit = rootView.findViewById(id);
      if (tvViewLimit == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout whose top view is another type fails here
      // with ClassCastException.
      return new ClubSayWriteRecyclerViewFragmentBinding((RelativeLayout) rootView, btnBack,
          btnPhotoAdd, btnSend, ivViewLimit, llViewLimit, recyclerView, rlInputCon, titleBar,
          tvMessageLength, tvViewLimit);
    }
    // getResourceName returns the package:type/entry form, so a missing tv_view_limit yields a
    // message ending in id/tv_view_limit rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
