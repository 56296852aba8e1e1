/*
 * Binds the fifteen required children of the say_read_recycler_view_fragment layout to final
 * fields, among them a RecyclerView, a SwipeRefreshLayout, an EditText, buttons and image views.
 * inflate creates the tree, bind checks every id in a fixed order, and only a complete set reaches
 * the private constructor. One child, ll_talk, is held as a nested ChatStickerPopupBinding instead
 * of a bare view.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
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
import emotion.onekm.ui.widget.SwipeRefreshLayout;

public final class SayReadRecyclerViewFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final ImageView btnSticker;

  @NonNull
  public final FrameLayout detailEmoticons;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivPreSticker;

  @NonNull
  public final ImageView ivX;

  @NonNull
  public final RelativeLayout llPreSticker;

  /**
   * A binding built by ChatStickerPopupBinding.bind on the ll_talk child rather than a view, so
   * that child's own parts are reached through this object's fields.
   */
  @NonNull
  public final ChatStickerPopupBinding llTalk;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button right;

  @NonNull
  public final RelativeLayout rlInputCon;

  @NonNull
  public final SwipeRefreshLayout swipyrefreshlayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind, after its null checks, is the only way to create an instance; llTalk arrives
   * already wrapped.
   */
  private SayReadRecyclerViewFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout actionBar, @NonNull ImageButton btnBack, @NonNull Button btnSend,
      @NonNull ImageView btnSticker, @NonNull FrameLayout detailEmoticons,
      @NonNull EditText etInput, @NonNull ImageView ivPreSticker, @NonNull ImageView ivX,
      @NonNull RelativeLayout llPreSticker, @NonNull ChatStickerPopupBinding llTalk,
      @NonNull RecyclerView recyclerView, @NonNull Button right, @NonNull RelativeLayout rlInputCon,
      @NonNull SwipeRefreshLayout swipyrefreshlayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.btnBack = btnBack;
    this.btnSend = btnSend;
    this.btnSticker = btnSticker;
    this.detailEmoticons = detailEmoticons;
    this.etInput = etInput;
    this.ivPreSticker = ivPreSticker;
    this.ivX = ivX;
    this.llPreSticker = llPreSticker;
    this.llTalk = llTalk;
    this.recyclerView = recyclerView;
    this.right = right;
    this.rlInputCon = rlInputCon;
    this.swipyrefreshlayout = swipyrefreshlayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SayReadRecyclerViewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SayReadRecyclerViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout root, not parent; a non-null
    // parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.say_read_recycler_view_fragment, parent, false);
    // parent must be non-null here; the root is attached before bind runs and stays attached if
    // bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Performs fifteen lookups beneath rootView in declaration order; the first missing id is the
   * one reported, and the root must be a LinearLayout for the final cast.
   */
  @NonNull
  public static SayReadRecyclerViewFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.action_bar;
      RelativeLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_send;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btn_sticker;
      ImageView btnSticker = ViewBindings.findChildViewById(rootView, id);
      if (btnSticker == null) {
        break missingId;
      }

      id = R.id.detail_emoticons;
      FrameLayout detailEmoticons = ViewBindings.findChildViewById(rootView, id);
      if (detailEmoticons == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_preSticker;
      ImageView ivPreSticker = ViewBindings.findChildViewById(rootView, id);
      if (ivPreSticker == null) {
        break missingId;
      }

      id = R.id.iv_x;
      ImageView ivX = ViewBindings.findChildViewById(rootView, id);
      if (ivX == null) {
        break missingId;
      }

      id = R.id.ll_preSticker;
      RelativeLayout llPreSticker = ViewBindings.findChildViewById(rootView, id);
      if (llPreSticker == null) {
        break missingId;
      }

      id = R.id.ll_talk;
      // Looked up as a plain View because only the nested binding needs its concrete type; the
      // null check still comes first so a missing ll_talk is reported with this method's own
      // message.
      View llTalk = ViewBindings.findChildViewById(rootView, id);
      if (llTalk == null) {
        break missingId;
      }
      // The nested bind runs mid-sequence, after ll_talk is found and before recyclerView is
      // searched; any exception it throws leaves this method directly and never reaches the
      // message below.
      ChatStickerPopupBinding binding_llTalk = ChatStickerPopupBinding.bind(llTalk);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.right;
      Button right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.rl_input_con;
      RelativeLayout rlInputCon = ViewBindings.findChildViewById(rootView, id);
      if (rlInputCon == null) {
        break missingId;
      }

      id = R.id.swipyrefreshlayout;
      SwipeRefreshLayout swipyrefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (swipyrefreshlayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // binding_llTalk, not the raw llTalk view, is passed, matching the field's
      // ChatStickerPopupBinding type.
      return new SayReadRecyclerViewFragmentBinding((LinearLayout) rootView, actionBar, btnBack,
          btnSend, btnSticker, detailEmoticons, etInput, ivPreSticker, ivX, llPreSticker,
          binding_llTalk, recyclerView, right, rlInputCon, swipyrefreshlayout, tvTitle);
    }
    // Reached only through a break, e.g. if et_input is absent, id still holds R.id.et_input and
    // its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
