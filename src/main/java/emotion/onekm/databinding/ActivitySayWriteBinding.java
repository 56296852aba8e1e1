/*
 * Binds ten required child views of the activity_say_write layout, under a RelativeLayout root, to
 * typed final fields. The inflate overloads build the tree and defer to bind, which finds each
 * child by id in a fixed order and passes them to the private constructor. Only bind creates
 * instances. The lookups stop at the first absent child, and an exception names it.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;

import emotion.onekm.R;

/**
 * Every field is final and set once, and no instance exists unless all ten lookups found their
 * view.
 */
public final class ActivitySayWriteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RippleView backRippleView;

  @NonNull
  public final ImageView btnPhotoAdd;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final Button btnShareToggle;

  @NonNull
  public final ImageView btnVideoAdd;

  @NonNull
  public final ImageView btnVoiceAdd;

  /**
   * A plain androidx RecyclerView: the view under recyclerView in this layout must be one, or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlInputCon;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvMessageLength;

  /**
   * Called only by bind, with views already checked for null; it copies the references and does
   * nothing else.
   */
  private ActivitySayWriteBinding(@NonNull RelativeLayout rootView,
      @NonNull RippleView backRippleView, @NonNull ImageView btnPhotoAdd, @NonNull Button btnSend,
      @NonNull Button btnShareToggle, @NonNull ImageView btnVideoAdd, @NonNull ImageView btnVoiceAdd,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlInputCon,
      @NonNull RelativeLayout titleBar, @NonNull TextView tvMessageLength) {
    this.rootView = rootView;
    this.backRippleView = backRippleView;
    this.btnPhotoAdd = btnPhotoAdd;
    this.btnSend = btnSend;
    this.btnShareToggle = btnShareToggle;
    this.btnVideoAdd = btnVideoAdd;
    this.btnVoiceAdd = btnVoiceAdd;
    this.recyclerView = recyclerView;
    this.rlInputCon = rlInputCon;
    this.titleBar = titleBar;
    this.tvMessageLength = tvMessageLength;
  }

  /**
   * Typed as RelativeLayout, matching the cast that bind applies to the root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySayWriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySayWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns this layout's root rather than the parent.
    // Attaching happens below and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_say_write, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind validates the new tree, so a missing child throws even though the root may already have
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySayWriteBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    // Each break leaves id at the lookup that failed, so only the first absent view in this order
    // is reported. With btn_send and title_bar both absent, the message names btn_send.
    missingId: {
      id = R.id.backRippleView;
      RippleView backRippleView = ViewBindings.findChildViewById(rootView, id);
      if (backRippleView == null) {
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

      id = R.id.btn_share_toggle;
      Button btnShareToggle = ViewBindings.findChildViewById(rootView, id);
      if (btnShareToggle == null) {
        break missingId;
      }

      id = R.id.btn_video_add;
      ImageView btnVideoAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoAdd == null) {
        break missingId;
      }

      id = R.id.btn_voice_add;
      ImageView btnVoiceAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnVoiceAdd == null) {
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

      // The root is cast to RelativeLayout without a check, so any other kind of root throws
      // ClassCastException.
      return new ActivitySayWriteBinding((RelativeLayout) rootView, backRippleView, btnPhotoAdd,
          btnSend, btnShareToggle, btnVideoAdd, btnVoiceAdd, recyclerView, rlInputCon, titleBar,
          tvMessageLength);
    }
    // getResourceName converts the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
