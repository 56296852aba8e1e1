/*
 * Maps the club_read_recycler_view_fragment layout onto fifteen typed child fields plus its
 * RelativeLayout root. Among them are a RecyclerView, a SwipeRefreshLayout from the app's own
 * widget package and an AutofitTextView. inflate reads the layout and passes the root to bind,
 * which searches the tree for each id in turn and either builds the instance or throws naming the
 * first id not found. Fields are final and assigned once in the private constructor, so the
 * references do not change after bind.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.andexert.library.RippleView;

import emotion.onekm.R;
import emotion.onekm.ui.widget.SwipeRefreshLayout;

import me.grantland.widget.AutofitTextView;

public final class ClubReadRecyclerViewFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final RippleView backRippleView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageView ivClubPolice;

  @NonNull
  public final ImageView ivClubTalkIcon;

  @NonNull
  public final ImageView ivPreSticker;

  @NonNull
  public final ImageView ivX;

  @NonNull
  public final LinearLayout llBottomJoin;

  /**
   * The name has an ll prefix, but the view is looked up and typed as a RelativeLayout. A change
   * of that view's class in the layout must be matched here and in bind.
   */
  @NonNull
  public final RelativeLayout llPreSticker;

  @NonNull
  public final RippleView policeRippleView;

  /**
   * It is found by search like the others, so it may sit anywhere beneath the root, not only as a
   * direct child.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is the app's own SwipeRefreshLayout from emotion.onekm.ui.widget, not the AndroidX class,
   * per the import.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final AutofitTextView titleNicknameTextView;

  @NonNull
  public final TextView tvClubJoin;

  private ClubReadRecyclerViewFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionBar, @NonNull RippleView backRippleView,
      @NonNull ImageButton btnBack, @NonNull ImageView ivClubPolice,
      @NonNull ImageView ivClubTalkIcon, @NonNull ImageView ivPreSticker, @NonNull ImageView ivX,
      @NonNull LinearLayout llBottomJoin, @NonNull RelativeLayout llPreSticker,
      @NonNull RippleView policeRippleView, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RelativeLayout titleLayout,
      @NonNull AutofitTextView titleNicknameTextView, @NonNull TextView tvClubJoin) {
    // Each argument was checked for null in bind before this runs; the constructor itself does no
    // checks.
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.backRippleView = backRippleView;
    this.btnBack = btnBack;
    this.ivClubPolice = ivClubPolice;
    this.ivClubTalkIcon = ivClubTalkIcon;
    this.ivPreSticker = ivPreSticker;
    this.ivX = ivX;
    this.llBottomJoin = llBottomJoin;
    this.llPreSticker = llPreSticker;
    this.policeRippleView = policeRippleView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleLayout = titleLayout;
    this.titleNicknameTextView = titleNicknameTextView;
    this.tvClubJoin = tvClubJoin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClubReadRecyclerViewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClubReadRecyclerViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false. The inflater still uses parent to build layout params, and
    // the optional addView below does the attaching, so bind sees the same root either way.
    View root = inflater.inflate(R.layout.club_read_recycler_view_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClubReadRecyclerViewFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first and breaks on null, leaving id on the first missing view. For
    // instance, if refreshLayout is absent, the eleven earlier finds are dropped as locals and the
    // exception names refreshLayout.
    missingId: {
      id = R.id.action_bar;
      RelativeLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.backRippleView;
      RippleView backRippleView = ViewBindings.findChildViewById(rootView, id);
      if (backRippleView == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.iv_club_police;
      ImageView ivClubPolice = ViewBindings.findChildViewById(rootView, id);
      if (ivClubPolice == null) {
        break missingId;
      }

      id = R.id.iv_club_talk_icon;
      ImageView ivClubTalkIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivClubTalkIcon == null) {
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

      id = R.id.ll_bottom_join;
      LinearLayout llBottomJoin = ViewBindings.findChildViewById(rootView, id);
      if (llBottomJoin == null) {
        break missingId;
      }

      id = R.id.ll_preSticker;
      RelativeLayout llPreSticker = ViewBindings.findChildViewById(rootView, id);
      if (llPreSticker == null) {
        break missingId;
      }

      id = R.id.policeRippleView;
      RippleView policeRippleView = ViewBindings.findChildViewById(rootView, id);
      if (policeRippleView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.titleNicknameTextView;
      // The result of findChildViewById is cast on assignment to AutofitTextView, so a view of
      // another class under this id throws ClassCastException.
      AutofitTextView titleNicknameTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleNicknameTextView == null) {
        break missingId;
      }

      id = R.id.tv_club_join;
      TextView tvClubJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvClubJoin == null) {
        break missingId;
      }

      // The root cast happens only after all fifteen lookups succeed.
      return new ClubReadRecyclerViewFragmentBinding((RelativeLayout) rootView, actionBar,
          backRippleView, btnBack, ivClubPolice, ivClubTalkIcon, ivPreSticker, ivX, llBottomJoin,
          llPreSticker, policeRippleView, recyclerView, refreshLayout, titleLayout,
          titleNicknameTextView, tvClubJoin);
    }
    // getResourceName converts the id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
