/*
 * Holds the already looked-up views of the chat detail screen as final fields, so code reaches
 * each view directly instead of searching the view tree. The class only stores references: the
 * constructor copies each argument into the field of the same name, and getRoot hands back the
 * outermost ConstraintLayout as the ViewBinding contract requires. Four fields are nested bindings
 * rather than views, for layouts included inside this one.
 */
package unnamed;

import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import emotion.onekm.databinding.ChatStickerPopupBinding;

import com.cesards.cropimageview.CropImageView;

import emotion.onekm.ui.widget.SwipeRefreshLayout;

/**
 * The views of activity_chat_detail, as ChatDetailActivity looks them up: the title bar, the
 * message list, the input bar with its sticker and plus panels, the notice bar, the bottom
 * message bar and the quick-reply samples shown while a chat is empty.
 */
public final class ChatDetailBinding implements ViewBinding {
    /**
     * Outermost view of the layout; getRoot returns it.
     */
    public final ConstraintLayout rootView;
    public final RelativeLayout backRippleView;
    public final Button btnSend;
    public final ImageView btnSticker;
    public final FrameLayout detailEmoticons;
    public final EditText etInput;
    /**
     * An image view from the cesards CropImageView library rather than a plain ImageView.
     */
    public final CropImageView ivCropImageView;
    public final ImageView ivPreSticker;
    public final ImageView ivSmallNotice;
    public final ImageView ivTalkPolice;
    public final ImageView ivX;
    /**
     * A nested binding, like llNotiView, llTalk and llTalkPlus: its views are reached through that
     * binding's own fields.
     */
    public final MultiViewBinding llBottomMsg;
    public final ConstraintLayout llInput;
    public final FrameLayout llMenu;
    public final NoticeViewBinding llNotiView;
    public final RelativeLayout llPlus;
    public final ConstraintLayout llPreSticker;
    /**
     * Its binding class comes from the app's databinding package, not from this package like the
     * other nested bindings.
     */
    public final ChatStickerPopupBinding llTalk;
    public final TalkPlusBinding llTalkPlus;
    public final ProgressBar progressBar2;
    public final RecyclerView recyclerView;
    public final LinearLayout sampleMessageLayout;
    /**
     * The app's own SwipeRefreshLayout from its widget package, not the AndroidX class.
     */
    public final SwipeRefreshLayout swipyrefreshlayout;
    public final TextView tvClubMember;
    /**
     * First of the three sample texts, followed by tvSecondSample and tvThridSample.
     */
    public final TextView tvFirstSample;
    public final TextView tvMyClass;
    public final TextView tvSecondSample;
    public final TextView tvThridSample;
    public final TextView tvTitle;

    /**
     * Takes the views in field order and stores each one unchanged; no argument is checked, so a
     * null reaches the field and fails only when used.
     */
    public ChatDetailBinding(ConstraintLayout rootView, RelativeLayout backRippleView, Button btnSend,
            ImageView btnSticker, FrameLayout detailEmoticons, EditText etInput, CropImageView ivCropImageView,
            ImageView ivPreSticker, ImageView ivSmallNotice, ImageView ivTalkPolice, ImageView ivX,
            MultiViewBinding llBottomMsg, ConstraintLayout llInput, FrameLayout llMenu, NoticeViewBinding llNotiView,
            RelativeLayout llPlus, ConstraintLayout llPreSticker, ChatStickerPopupBinding llTalk, TalkPlusBinding llTalkPlus,
            ProgressBar progressBar2, RecyclerView recyclerView, LinearLayout sampleMessageLayout,
            SwipeRefreshLayout swipyrefreshlayout, TextView tvClubMember, TextView tvFirstSample, TextView tvMyClass,
            TextView tvSecondSample, TextView tvThridSample, TextView tvTitle) {
        this.rootView = rootView;
        this.backRippleView = backRippleView;
        this.btnSend = btnSend;
        this.btnSticker = btnSticker;
        this.detailEmoticons = detailEmoticons;
        this.etInput = etInput;
        this.ivCropImageView = ivCropImageView;
        this.ivPreSticker = ivPreSticker;
        this.ivSmallNotice = ivSmallNotice;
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
        this.progressBar2 = progressBar2;
        this.recyclerView = recyclerView;
        this.sampleMessageLayout = sampleMessageLayout;
        this.swipyrefreshlayout = swipyrefreshlayout;
        this.tvClubMember = tvClubMember;
        this.tvFirstSample = tvFirstSample;
        this.tvMyClass = tvMyClass;
        this.tvSecondSample = tvSecondSample;
        this.tvThridSample = tvThridSample;
        this.tvTitle = tvTitle;
    }

    /**
     * Declared with the narrower ConstraintLayout return type, so callers need no cast to use the
     * root as a constraint layout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
