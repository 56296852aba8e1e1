/*
 * Binds the views of the activity_item_club_today_store layout to typed final fields, so callers
 * never look up these ids themselves. Both inflate methods inflate the layout and hand its root to
 * bind. Callers can also pass bind a root they inflated elsewhere. bind looks up nineteen child
 * views in a fixed order and creates an instance only when every one is found, so no public field
 * is ever null. The root must be a LinearLayout, because bind casts it before calling the private
 * constructor.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;

import emotion.onekm.R;

public final class ActivityItemClubTodayStoreBinding implements ViewBinding {
  /**
   * The inflated layout's root is held privately and exposed only through getRoot. The cast in
   * bind is what guarantees its type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RippleView backRippleView;

  @NonNull
  public final LinearLayout biddingList;

  @NonNull
  public final TextView buyTextView;

  @NonNull
  public final TextView clubNameTextView;

  /**
   * Typed as RippleView, like backRippleView. The layout must declare that type at item_buy, or
   * the lookup in bind fails with a ClassCastException.
   */
  @NonNull
  public final RippleView itemBuy;

  @NonNull
  public final LinearLayout itemGuide;

  @NonNull
  public final TextView itemGuideTitle;

  @NonNull
  public final ImageView itemInfo;

  /**
   * An EditText, the only text-input widget among these fields. The others are display text,
   * layouts, progress bars and buttons.
   */
  @NonNull
  public final EditText itemStorePhotoNowPriceEdit;

  @NonNull
  public final ScrollView itemStoreScroll;

  @NonNull
  public final LinearLayout llRemainTime;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ProgressBar loadingStart;

  @NonNull
  public final Button moveUp;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvDontBuy;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvPriceName;

  @NonNull
  public final TextView tvRemainTime;

  /**
   * Private, so instances come only from bind, which passes views already checked for null. Seven
   * parameters are TextViews placed close together, so swapping two arguments in bind would still
   * compile but wire the wrong view to a field.
   */
  private ActivityItemClubTodayStoreBinding(@NonNull LinearLayout rootView,
      @NonNull RippleView backRippleView, @NonNull LinearLayout biddingList,
      @NonNull TextView buyTextView, @NonNull TextView clubNameTextView,
      @NonNull RippleView itemBuy, @NonNull LinearLayout itemGuide,
      @NonNull TextView itemGuideTitle, @NonNull ImageView itemInfo,
      @NonNull EditText itemStorePhotoNowPriceEdit, @NonNull ScrollView itemStoreScroll,
      @NonNull LinearLayout llRemainTime, @NonNull ProgressBar loading,
      @NonNull ProgressBar loadingStart, @NonNull Button moveUp,
      @NonNull RelativeLayout titleBar, @NonNull TextView tvDontBuy, @NonNull TextView tvPoint,
      @NonNull TextView tvPriceName, @NonNull TextView tvRemainTime) {
    this.rootView = rootView;
    this.backRippleView = backRippleView;
    this.biddingList = biddingList;
    this.buyTextView = buyTextView;
    this.clubNameTextView = clubNameTextView;
    this.itemBuy = itemBuy;
    this.itemGuide = itemGuide;
    this.itemGuideTitle = itemGuideTitle;
    this.itemInfo = itemInfo;
    this.itemStorePhotoNowPriceEdit = itemStorePhotoNowPriceEdit;
    this.itemStoreScroll = itemStoreScroll;
    this.llRemainTime = llRemainTime;
    this.loading = loading;
    this.loadingStart = loadingStart;
    this.moveUp = moveUp;
    this.titleBar = titleBar;
    this.tvDontBuy = tvDontBuy;
    this.tvPoint = tvPoint;
    this.tvPriceName = tvPriceName;
    this.tvRemainTime = tvRemainTime;
  }

  /**
   * The return type is narrowed from View to LinearLayout, so callers need no cast to use
   * layout-specific methods.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater builds no LayoutParams for the root element's layout_ attributes
   * until the caller adds the root to a container.
   */
  @NonNull
  public static ActivityItemClubTodayStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityItemClubTodayStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, so it returns the layout root itself rather than the
    // parent. The parent is used only to build the root's LayoutParams, and attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.activity_item_club_today_store, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityItemClubTodayStoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Labeled block: the success path returns from inside it, and any failed lookup breaks out to
    // the throw below, with id still holding the id that failed.
    missingId: {
      id = R.id.backRippleView;
      // findChildViewById is generic, so this declaration fixes the expected type. A view of a
      // different type at this id throws ClassCastException here instead of breaking out.
      RippleView backRippleView = ViewBindings.findChildViewById(rootView, id);
      // Lookups stop at the first miss. If several views are absent, only the first one in this
      // order is reported.
      if (backRippleView == null) {
        break missingId;
      }

      id = R.id.bidding_list;
      LinearLayout biddingList = ViewBindings.findChildViewById(rootView, id);
      if (biddingList == null) {
        break missingId;
      }

      id = R.id.buyTextView;
      TextView buyTextView = ViewBindings.findChildViewById(rootView, id);
      if (buyTextView == null) {
        break missingId;
      }

      id = R.id.clubNameTextView;
      TextView clubNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (clubNameTextView == null) {
        break missingId;
      }

      id = R.id.item_buy;
      RippleView itemBuy = ViewBindings.findChildViewById(rootView, id);
      if (itemBuy == null) {
        break missingId;
      }

      id = R.id.item_guide;
      LinearLayout itemGuide = ViewBindings.findChildViewById(rootView, id);
      if (itemGuide == null) {
        break missingId;
      }

      id = R.id.item_guide_title;
      TextView itemGuideTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemGuideTitle == null) {
        break missingId;
      }

      id = R.id.item_info;
      ImageView itemInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemInfo == null) {
        break missingId;
      }

      id = R.id.item_store_photo_now_price_edit;
      EditText itemStorePhotoNowPriceEdit = ViewBindings.findChildViewById(rootView, id);
      if (itemStorePhotoNowPriceEdit == null) {
        break missingId;
      }

      id = R.id.item_store_scroll;
      ScrollView itemStoreScroll = ViewBindings.findChildViewById(rootView, id);
      if (itemStoreScroll == null) {
        break missingId;
      }

      id = R.id.ll_remain_time;
      LinearLayout llRemainTime = ViewBindings.findChildViewById(rootView, id);
      if (llRemainTime == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.loading_start;
      ProgressBar loadingStart = ViewBindings.findChildViewById(rootView, id);
      if (loadingStart == null) {
        break missingId;
      }

      id = R.id.move_up;
      Button moveUp = ViewBindings.findChildViewById(rootView, id);
      if (moveUp == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_dont_buy;
      TextView tvDontBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvDontBuy == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_price_name;
      TextView tvPriceName = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceName == null) {
        break missingId;
      }

      id = R.id.tv_remain_time;
      TextView tvRemainTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainTime == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. The cast throws ClassCastException if
      // the root view is not a LinearLayout.
      return new ActivityItemClubTodayStoreBinding((LinearLayout) rootView, backRippleView,
          biddingList, buyTextView, clubNameTextView, itemBuy, itemGuide, itemGuideTitle, itemInfo,
          itemStorePhotoNowPriceEdit, itemStoreScroll, llRemainTime, loading, loadingStart, moveUp,
          titleBar, tvDontBuy, tvPoint, tvPriceName, tvRemainTime);
    }
    // Turns the numeric id into its resource name in package:type/entry form. For example, if
    // item_buy were absent, the four lookups before it pass, id is left as R.id.item_buy, and the
    // message ends with the entry item_buy.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying the id name, not as a null field
    // discovered later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
