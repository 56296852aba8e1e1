/*
 * Gives typed access to the ten child views of R.layout.activity_club_say_write under a
 * RelativeLayout root, including buttons, a RecyclerView and text views. inflate creates the tree
 * and passes it to bind. bind finds each view by id in a fixed order, stops at the first id with
 * no match and throws a NullPointerException that names it. Otherwise it builds an instance whose
 * fields are all non-null.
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
import androidx.viewbinding.ViewBindings;

import emotion.onekm.R;

public final class ActivityClubSayWriteBinding implements ViewBinding {
  /**
   * This is the same view that bind received, cast to RelativeLayout, and getRoot returns it. The
   * cast happens only after every child lookup has succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names drop the underscores of the layout ids, so btnBack comes from R.id.btn_back and
   * rlInputCon from R.id.rl_input_con.
   */
  @NonNull
  public final Button btnBack;

  /**
   * Typed as ImageView despite the btn prefix, matching the type requested in bind, so Button
   * methods are not available on it.
   */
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
   * Private, so bind is the only way to build an instance. It stores the references without
   * checking them and relies on bind having rejected every null.
   */
  private ActivityClubSayWriteBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBack,
      @NonNull ImageView btnPhotoAdd, @NonNull Button btnSend, @NonNull ImageView ivViewLimit,
      @NonNull LinearLayout llViewLimit, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlInputCon, @NonNull RelativeLayout titleBar,
      @NonNull TextView tvMessageLength, @NonNull TextView tvViewLimit) {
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
  public static ActivityClubSayWriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the root to parent afterwards only if
   * attachToParent is true. parent must not be null in that case, since addView is called on it.
   */
  @NonNull
  public static ActivityClubSayWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_club_say_write, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClubSayWriteBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each step sets id, then looks the view up and breaks out on null. This leaves id naming the
    // first missing view for the message built after the block.
    missingId: {
      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_photo_add;
      ImageView btnPhotoAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnPhotoAdd == null) {
        break missingId;
      }

      id = R.id.btn_send;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.iv_view_limit;
      ImageView ivViewLimit = ViewBindings.findChildViewById(rootView, id);
      if (ivViewLimit == null) {
        break missingId;
      }

      id = R.id.ll_view_limit;
      LinearLayout llViewLimit = ViewBindings.findChildViewById(rootView, id);
      if (llViewLimit == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_input_con;
      RelativeLayout rlInputCon = ViewBindings.findChildViewById(rootView, id);
      if (rlInputCon == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_message_length;
      TextView tvMessageLength = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageLength == null) {
        break missingId;
      }

      id = R.id.tv_view_limit;
      TextView tvViewLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvViewLimit == null) {
        break missingId;
      }

      // Two Buttons, two ImageViews, two RelativeLayouts and two TextViews share types. A swapped
      // argument here would compile but store the wrong view in a field.
      return new ActivityClubSayWriteBinding((RelativeLayout) rootView, btnBack, btnPhotoAdd,
          btnSend, ivViewLimit, llViewLimit, recyclerView, rlInputCon, titleBar, tvMessageLength,
          tvViewLimit);
    }
    // Reached only after a break. getResourceName turns the failing int id into a name such as one
    // ending in id/btn_send, which the exception message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
