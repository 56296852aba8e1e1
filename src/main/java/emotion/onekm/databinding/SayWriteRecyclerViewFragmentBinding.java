/*
 * View binding for the say_write_recycler_view_fragment layout. inflate builds the view tree and
 * can attach it to a parent, then passes it to bind. bind finds eight child views by id, including
 * a RippleView from the andexert library, and builds an immutable holder for them. If any view is
 * missing, no holder is created and bind throws a NullPointerException naming the first absent id.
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

import com.andexert.library.RippleView;

import emotion.onekm.R;

public final class SayWriteRecyclerViewFragmentBinding implements ViewBinding {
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
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlInputCon;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvMessageLength;

  /**
   * Private, so bind is the only way to get an instance, and it passes the constructor only
   * non-null views.
   */
  private SayWriteRecyclerViewFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RippleView backRippleView, @NonNull ImageView btnPhotoAdd, @NonNull Button btnSend,
      @NonNull Button btnShareToggle, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlInputCon, @NonNull RelativeLayout titleBar,
      @NonNull TextView tvMessageLength) {
    this.rootView = rootView;
    this.backRippleView = backRippleView;
    this.btnPhotoAdd = btnPhotoAdd;
    this.btnSend = btnSend;
    this.btnShareToggle = btnShareToggle;
    this.recyclerView = recyclerView;
    this.rlInputCon = rlInputCon;
    this.titleBar = titleBar;
    this.tvMessageLength = tvMessageLength;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SayWriteRecyclerViewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SayWriteRecyclerViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here and attachment is done by hand below, so a true flag
    // with a null parent ends in an exception from addView.
    View root = inflater.inflate(R.layout.say_write_recycler_view_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SayWriteRecyclerViewFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    // Lookups run in a fixed order; the first null breaks out with id set to that view's id, and
    // the remaining lookups are skipped.
    missingId: {
      id = R.id.backRippleView;
      RippleView backRippleView = rootView.findViewById(id);
      if (backRippleView == null) {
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

      id = R.id.btn_share_toggle;
      Button btnShareToggle = rootView.findViewById(id);
      if (btnShareToggle == null) {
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

      // The cast requires the layout's top view to be a RelativeLayout; any other type throws
      // ClassCastException here.
      return new SayWriteRecyclerViewFragmentBinding((RelativeLayout) rootView, backRippleView,
          btnPhotoAdd, btnSend, btnShareToggle, recyclerView, rlInputCon, titleBar,
          tvMessageLength);
    }
    // The resource name is used instead of the integer id so the exception names the missing view
    // in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
