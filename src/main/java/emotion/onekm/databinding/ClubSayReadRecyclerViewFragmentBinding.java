/*
 * Binds the views of the club_say_read_recycler_view_fragment layout to typed fields. One of those
 * fields is a nested ChatStickerPopupBinding built from the view with id ll_talk. inflate inflates
 * the layout and hands it to bind, and bind can also be called on an already inflated view. bind
 * checks 16 ids in a fixed order and builds the object only when all of them are found. Otherwise
 * it throws a NullPointerException naming the first absent id.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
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

/**
 * Instances come only from bind through the private constructor, so each public field is final and
 * non-null once built.
 */
public final class ClubSayReadRecyclerViewFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final ImageView btnSticker;

  @NonNull
  public final FrameLayout detailEmoticons;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivPreSticker;

  @NonNull
  public final ImageView ivX;

  /**
   * Despite the ll prefix, this is a RelativeLayout. The view with this id must be of that class,
   * or the typed assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout llPreSticker;

  /**
   * Holds the binding of the nested layout found at ll_talk, not the raw view, so its inner views
   * are reached through this object.
   */
  @NonNull
  public final ChatStickerPopupBinding llTalk;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button right;

  @NonNull
  public final RelativeLayout rlInputCon;

  /**
   * Typed as the app's own emotion.onekm.ui.widget.SwipeRefreshLayout, not the androidx class. The
   * view with this id must be of this class, or bind fails with ClassCastException.
   */
  @NonNull
  public final SwipeRefreshLayout swipyrefreshlayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so only bind builds an instance. It receives the already built nested binding in the
   * llTalk position.
   */
  private ClubSayReadRecyclerViewFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout actionBar, @NonNull Button btnBack, @NonNull Button btnSend,
      @NonNull ImageView btnSticker, @NonNull FrameLayout detailEmoticons,
      @NonNull EditText etInput, @NonNull ImageView ivLine, @NonNull ImageView ivPreSticker,
      @NonNull ImageView ivX, @NonNull RelativeLayout llPreSticker,
      @NonNull ChatStickerPopupBinding llTalk, @NonNull RecyclerView recyclerView,
      @NonNull Button right, @NonNull RelativeLayout rlInputCon,
      @NonNull SwipeRefreshLayout swipyrefreshlayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.btnBack = btnBack;
    this.btnSend = btnSend;
    this.btnSticker = btnSticker;
    this.detailEmoticons = detailEmoticons;
    this.etInput = etInput;
    this.ivLine = ivLine;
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

  /**
   * Returns the LinearLayout root that bind was given, narrowing the ViewBinding return type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClubSayReadRecyclerViewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the fragment layout gets no container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClubSayReadRecyclerViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the call returns the new layout rather than parent. The
    // layout is then added by hand below.
    View root = inflater.inflate(R.layout.club_say_read_recycler_view_fragment, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClubSayReadRecyclerViewFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // A failed lookup breaks out of this labeled block to the throw below, with id left at the id
    // that was not found.
    missingId: {
      id = R.id.action_bar;
      RelativeLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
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
      // Looked up as a plain View, so any view type carrying this id passes the null check here.
      View llTalk = ViewBindings.findChildViewById(rootView, id);
      if (llTalk == null) {
        break missingId;
      }
      // Bound immediately, before recyclerView and the later ids are checked. Whatever this nested
      // bind does therefore runs even if a later lookup fails.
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

      // Reached only when all 16 lookups succeeded. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ClubSayReadRecyclerViewFragmentBinding((LinearLayout) rootView, actionBar, btnBack,
          btnSend, btnSticker, detailEmoticons, etInput, ivLine, ivPreSticker, ivX, llPreSticker,
          binding_llTalk, recyclerView, right, rlInputCon, swipyrefreshlayout, tvTitle);
    }
    // Example: if every view up to ll_talk is present but recyclerView is not, id is
    // R.id.recyclerView. The message then ends with a name of the form package:id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
