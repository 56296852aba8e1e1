/*
 * Binds the fragment_report_view layout, whose nine required views are an ImageButton, an
 * ImageView, two Buttons, a RecyclerView, two RelativeLayouts and two TextViews. The inflate
 * overloads create the tree and hand it to bind, which looks up ids in a fixed order and stops at
 * the first one absent. In that case it throws with that id's resource name. Otherwise it passes
 * the found views, plus the root cast to RelativeLayout, to the private constructor.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emotion.onekm.R;

public final class FragmentReportViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  /**
   * Held as ImageView rather than ImageButton; if the layout put a widget of another type under
   * this id, bind would fail with ClassCastException when assigning it.
   */
  @NonNull
  public final ImageView btnPhotoAdd;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final Button btnShareToggle;

  /**
   * This is the androidx RecyclerView, unlike the SuperRecyclerView wrapper held by the photo list
   * binding.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlInputCon;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvMessageLength;

  @NonNull
  public final TextView tvShareToggle;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever null.
   */
  private FragmentReportViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnBack, @NonNull ImageView btnPhotoAdd, @NonNull Button btnSend,
      @NonNull Button btnShareToggle, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlInputCon, @NonNull RelativeLayout titleBar,
      @NonNull TextView tvMessageLength, @NonNull TextView tvShareToggle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnPhotoAdd = btnPhotoAdd;
    this.btnSend = btnSend;
    this.btnShareToggle = btnShareToggle;
    this.recyclerView = recyclerView;
    this.rlInputCon = rlInputCon;
    this.titleBar = titleBar;
    this.tvMessageLength = tvMessageLength;
    this.tvShareToggle = tvShareToggle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached.
   */
  @NonNull
  public static FragmentReportViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null; with a parent and false, the inflater uses
   * parent only for the root's layout parameters.
   */
  @NonNull
  public static FragmentReportViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_report_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if it throws, the root stays in parent.
    return bind(root);
  }

  /**
   * Accepts any root already inflated from fragment_report_view, not only one produced by inflate.
   */
  @NonNull
  public static FragmentReportViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup sets id first, so a break leaves id pointing at the view that was not found.
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.btn_share_toggle;
      Button btnShareToggle = ViewBindings.findChildViewById(rootView, id);
      if (btnShareToggle == null) {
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

      id = R.id.tv_share_toggle;
      TextView tvShareToggle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareToggle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new FragmentReportViewBinding((RelativeLayout) rootView, btnBack, btnPhotoAdd, btnSend,
          btnShareToggle, recyclerView, rlInputCon, titleBar, tvMessageLength, tvShareToggle);
    }
    // Example: if btn_back through btn_share_toggle are found but recyclerView is not, id is
    // R.id.recyclerView and the message ends with its name in package:id/recyclerView form.
    String missingId = rootView.getResources().getResourceName(id);
    // No partly built binding escapes: the method either returns a complete instance or throws
    // here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
