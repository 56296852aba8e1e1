/*
 * Wraps the inflated chat detail layout in an object whose final fields hold its required child
 * views, so callers reach them without repeated lookups. Both inflate overloads inflate the layout
 * and hand the root to bind. bind looks up each child id under that root and wraps four included
 * sub-layouts in their own binding types. It calls the private constructor only once every lookup
 * has succeeded. A missing view ends binding with a NullPointerException naming the first absent
 * id, so a built instance never holds a null field.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.cesards.cropimageview.CropImageView;

import emotion.onekm.R;
import emotion.onekm.ui.widget.SwipeRefreshLayout;

public final class ActivityChatDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RippleView backRippleView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final ImageView btnSticker;

  @NonNull
  public final FrameLayout detailEmoticons;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final CropImageView ivCropImageView;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivPreSticker;

  @NonNull
  public final ImageView ivSmallNotice;

  @NonNull
  public final ImageView ivTalkDetailBackground;

  @NonNull
  public final ImageView ivTalkPolice;

  @NonNull
  public final ImageView ivX;

  /**
   * Holds a binding for an included layout rather than a plain view, and its own fields reach the
   * views inside it; llNotiView, llTalk and llTalkPlus work the same way.
   */
  @NonNull
  public final ChatBottomMsgBinding llBottomMsg;

  @NonNull
  public final RelativeLayout llInput;

  @NonNull
  public final FrameLayout llMenu;

  @NonNull
  public final ChatNoticeLayoutBinding llNotiView;

  @NonNull
  public final RelativeLayout llPlus;

  @NonNull
  public final RelativeLayout llPreSticker;

  @NonNull
  public final ChatStickerPopupBinding llTalk;

  @NonNull
  public final ChatStickerPopupPlusBinding llTalkPlus;

  @NonNull
  public final RelativeLayout llTitle;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipyrefreshlayout;

  /**
   * Same object as rootView: bind fills it by casting the root itself instead of looking up a
   * child id.
   */
  @NonNull
  public final RelativeLayout testMain;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvClubMember;

  @NonNull
  public final TextView tvMyClass;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance, and it does so only after every lookup
   * has returned non-null; the arguments are stored as given and not checked here.
   */
  private ActivityChatDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RippleView backRippleView, @NonNull Button btnSend, @NonNull ImageView btnSticker,
      @NonNull FrameLayout detailEmoticons, @NonNull EditText etInput,
      @NonNull ImageView imageView4, @NonNull CropImageView ivCropImageView,
      @NonNull ImageView ivMenu, @NonNull ImageView ivPreSticker, @NonNull ImageView ivSmallNotice,
      @NonNull ImageView ivTalkDetailBackground, @NonNull ImageView ivTalkPolice,
      @NonNull ImageView ivX, @NonNull ChatBottomMsgBinding llBottomMsg,
      @NonNull RelativeLayout llInput, @NonNull FrameLayout llMenu,
      @NonNull ChatNoticeLayoutBinding llNotiView, @NonNull RelativeLayout llPlus,
      @NonNull RelativeLayout llPreSticker, @NonNull ChatStickerPopupBinding llTalk,
      @NonNull ChatStickerPopupPlusBinding llTalkPlus, @NonNull RelativeLayout llTitle,
      @NonNull ProgressBar progressBar2, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipyrefreshlayout, @NonNull RelativeLayout testMain,
      @NonNull RelativeLayout titleBar, @NonNull TextView tvClubMember,
      @NonNull TextView tvMyClass, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backRippleView = backRippleView;
    this.btnSend = btnSend;
    this.btnSticker = btnSticker;
    this.detailEmoticons = detailEmoticons;
    this.etInput = etInput;
    this.imageView4 = imageView4;
    this.ivCropImageView = ivCropImageView;
    this.ivMenu = ivMenu;
    this.ivPreSticker = ivPreSticker;
    this.ivSmallNotice = ivSmallNotice;
    this.ivTalkDetailBackground = ivTalkDetailBackground;
    this.ivTalkPolice = ivTalkPolice;
    this.ivX = ivX;
    this.llBottomMsg = llBottomMsg;
    this.llInput = llInput;
    this.llMenu = llMenu;
    this.llNotiView = llNotiView;
    this.llPlus = llPlus;
    this.llPreSticker = llPreSticker;
    this.llTalk = llTalk;
    this.llTalkPlus = llTalkPlus;
    this.llTitle = llTitle;
    this.progressBar2 = progressBar2;
    this.recyclerView = recyclerView;
    this.swipyrefreshlayout = swipyrefreshlayout;
    this.testMain = testMain;
    this.titleBar = titleBar;
    this.tvClubMember = tvClubMember;
    this.tvMyClass = tvMyClass;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The covariant RelativeLayout return type spares callers a cast from View.
    return rootView;
  }

  @NonNull
  public static ActivityChatDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent type to build LayoutParams from, so layout_
    // attributes on the XML root are dropped; use the three-argument form when the future parent
    // is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; passing parent still lets the inflater create LayoutParams that
    // match that parent's type, and the view is added by hand below.
    View root = inflater.inflate(R.layout.activity_chat_detail, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the fixed order below, so when several views are absent only the first
      // checked one is reported, for example backRippleView ahead of btn_send.
      id = R.id.backRippleView;
      // findChildViewById searches the root's descendants, and the declared type of the local sets
      // the cast, so a view with this id but another class fails with ClassCastException rather
      // than returning null.
      RippleView backRippleView = ViewBindings.findChildViewById(rootView, id);
      if (backRippleView == null) {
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

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.iv_crop_image_view;
      CropImageView ivCropImageView = ViewBindings.findChildViewById(rootView, id);
      if (ivCropImageView == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.iv_preSticker;
      ImageView ivPreSticker = ViewBindings.findChildViewById(rootView, id);
      if (ivPreSticker == null) {
        break missingId;
      }

      id = R.id.iv_small_notice;
      ImageView ivSmallNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallNotice == null) {
        break missingId;
      }

      id = R.id.iv_talk_detail_background;
      ImageView ivTalkDetailBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivTalkDetailBackground == null) {
        break missingId;
      }

      id = R.id.iv_talk_police;
      ImageView ivTalkPolice = ViewBindings.findChildViewById(rootView, id);
      if (ivTalkPolice == null) {
        break missingId;
      }

      id = R.id.iv_x;
      ImageView ivX = ViewBindings.findChildViewById(rootView, id);
      if (ivX == null) {
        break missingId;
      }

      id = R.id.ll_bottom_msg;
      View llBottomMsg = ViewBindings.findChildViewById(rootView, id);
      if (llBottomMsg == null) {
        break missingId;
      }
      // The included layout is bound right after its null check, so its binding exists before the
      // remaining lookups run, and any exception raised while binding it ends bind at this point.
      ChatBottomMsgBinding binding_llBottomMsg = ChatBottomMsgBinding.bind(llBottomMsg);

      id = R.id.ll_input;
      RelativeLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.ll_menu;
      FrameLayout llMenu = ViewBindings.findChildViewById(rootView, id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.ll_notiView;
      View llNotiView = ViewBindings.findChildViewById(rootView, id);
      if (llNotiView == null) {
        break missingId;
      }
      ChatNoticeLayoutBinding binding_llNotiView = ChatNoticeLayoutBinding.bind(llNotiView);

      id = R.id.ll_plus;
      RelativeLayout llPlus = ViewBindings.findChildViewById(rootView, id);
      if (llPlus == null) {
        break missingId;
      }

      id = R.id.ll_preSticker;
      RelativeLayout llPreSticker = ViewBindings.findChildViewById(rootView, id);
      if (llPreSticker == null) {
        break missingId;
      }

      id = R.id.ll_talk;
      View llTalk = ViewBindings.findChildViewById(rootView, id);
      if (llTalk == null) {
        break missingId;
      }
      ChatStickerPopupBinding binding_llTalk = ChatStickerPopupBinding.bind(llTalk);

      id = R.id.ll_talk_plus;
      View llTalkPlus = ViewBindings.findChildViewById(rootView, id);
      if (llTalkPlus == null) {
        break missingId;
      }
      ChatStickerPopupPlusBinding binding_llTalkPlus = ChatStickerPopupPlusBinding.bind(llTalkPlus);

      id = R.id.ll_title;
      RelativeLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipyrefreshlayout;
      SwipeRefreshLayout swipyrefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (swipyrefreshlayout == null) {
        break missingId;
      }

      // No lookup and no null check are needed, since the root itself fills this field.
      RelativeLayout testMain = (RelativeLayout) rootView;

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_club_member;
      TextView tvClubMember = ViewBindings.findChildViewById(rootView, id);
      if (tvClubMember == null) {
        break missingId;
      }

      id = R.id.tv_my_class;
      TextView tvMyClass = ViewBindings.findChildViewById(rootView, id);
      if (tvMyClass == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every check above has passed; the root is passed twice, once as rootView
      // and once as testMain.
      return new ActivityChatDetailBinding((RelativeLayout) rootView, backRippleView, btnSend,
          btnSticker, detailEmoticons, etInput, imageView4, ivCropImageView, ivMenu, ivPreSticker,
          ivSmallNotice, ivTalkDetailBackground, ivTalkPolice, ivX, binding_llBottomMsg, llInput,
          llMenu, binding_llNotiView, llPlus, llPreSticker, binding_llTalk, binding_llTalkPlus,
          llTitle, progressBar2, recyclerView, swipyrefreshlayout, testMain, titleBar, tvClubMember,
          tvMyClass, tvTitle);
    }
    // Turns the int id left by the break into its resource name, of the form package:type/entry,
    // so a missing tv_title yields a message ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException even though nothing was dereferenced, so
    // callers that catch bind failures must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
