/*
 * Binds the twenty-one child views of the activity_item_today_store layout to public final fields.
 * Either inflate method inflates the layout unattached, optionally adds it to a parent, and then
 * passes the root to bind. bind can also be called directly on a root inflated elsewhere. It
 * checks the ids one by one in a fixed order, jumps to a single exception at the first id with no
 * view, and builds the binding only when all were found, so the fields are never null. Several ids
 * are shared with ActivityItemClubTodayStoreBinding, but item_buy is a Button here and a
 * RippleView there.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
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

import emotion.onekm.R;

public final class ActivityItemTodayStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An ImageButton, the same type btn_back has in ActivityItemStoreBinding.
   */
  @NonNull
  public final ImageButton btnBack;

  /**
   * A plain Button at id item_buy. ActivityItemClubTodayStoreBinding types the same id as a
   * RippleView, so code that handles both layouts cannot treat this view as one type.
   */
  @NonNull
  public final Button itemBuy;

  @NonNull
  public final LinearLayout itemCostList;

  @NonNull
  public final LinearLayout itemGuide;

  @NonNull
  public final TextView itemGuideTitle;

  /**
   * Same id and EditText type as in ActivityItemClubTodayStoreBinding.
   */
  @NonNull
  public final EditText itemStorePhotoNowPriceEdit;

  @NonNull
  public final ScrollView itemStoreScroll;

  @NonNull
  public final ImageView ivGuide01;

  @NonNull
  public final ImageView ivMoreGuide02;

  @NonNull
  public final LinearLayout llMoreGuideCon;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final Button moveUp;

  @NonNull
  public final RelativeLayout rlMore;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvGuide01;

  /**
   * Field for id tv_guide_01_1. It differs from tvGuide01, bound to tv_guide_01, only by a
   * trailing digit, so the two are easy to confuse.
   */
  @NonNull
  public final TextView tvGuide011;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvMoreGuide01;

  @NonNull
  public final TextView tvMoreGuide02;

  @NonNull
  public final TextView tvMoreGuide03;

  /**
   * Comes from id tv_today_guide_more_04, which does not follow the tv_more_guide_0N pattern of
   * the three fields above. A search for that pattern will miss it.
   */
  @NonNull
  public final TextView tvTodayGuideMore04;

  /**
   * Private, so only bind creates instances, after its null checks. Eight parameters are
   * TextViews, so swapping two arguments in bind would still compile but bind the wrong view to a
   * field.
   */
  private ActivityItemTodayStoreBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnBack, @NonNull Button itemBuy, @NonNull LinearLayout itemCostList,
      @NonNull LinearLayout itemGuide, @NonNull TextView itemGuideTitle,
      @NonNull EditText itemStorePhotoNowPriceEdit, @NonNull ScrollView itemStoreScroll,
      @NonNull ImageView ivGuide01, @NonNull ImageView ivMoreGuide02,
      @NonNull LinearLayout llMoreGuideCon, @NonNull ProgressBar loading, @NonNull Button moveUp,
      @NonNull RelativeLayout rlMore, @NonNull RelativeLayout titleBar, @NonNull TextView tvGuide01,
      @NonNull TextView tvGuide011, @NonNull TextView tvMore, @NonNull TextView tvMoreGuide01,
      @NonNull TextView tvMoreGuide02, @NonNull TextView tvMoreGuide03,
      @NonNull TextView tvTodayGuideMore04) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.itemBuy = itemBuy;
    this.itemCostList = itemCostList;
    this.itemGuide = itemGuide;
    this.itemGuideTitle = itemGuideTitle;
    this.itemStorePhotoNowPriceEdit = itemStorePhotoNowPriceEdit;
    this.itemStoreScroll = itemStoreScroll;
    this.ivGuide01 = ivGuide01;
    this.ivMoreGuide02 = ivMoreGuide02;
    this.llMoreGuideCon = llMoreGuideCon;
    this.loading = loading;
    this.moveUp = moveUp;
    this.rlMore = rlMore;
    this.titleBar = titleBar;
    this.tvGuide01 = tvGuide01;
    this.tvGuide011 = tvGuide011;
    this.tvMore = tvMore;
    this.tvMoreGuide01 = tvMoreGuide01;
    this.tvMoreGuide02 = tvMoreGuide02;
    this.tvMoreGuide03 = tvMoreGuide03;
    this.tvTodayGuideMore04 = tvTodayGuideMore04;
  }

  /**
   * The return type is narrowed to LinearLayout, matching the cast in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityItemTodayStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root element's layout_ attributes produce no LayoutParams until
    // the caller attaches the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityItemTodayStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout root itself, which bind needs, rather
    // than the parent. The parent only contributes LayoutParams.
    View root = inflater.inflate(R.layout.activity_item_today_store, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityItemTodayStoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Labeled block: full success returns from inside it. Any null lookup breaks out to the throw,
    // leaving id set to the id that failed.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.item_buy;
      // The declared type decides the expected widget. If the layout holds another widget type at
      // item_buy, this assignment throws ClassCastException rather than breaking out.
      Button itemBuy = ViewBindings.findChildViewById(rootView, id);
      if (itemBuy == null) {
        break missingId;
      }

      id = R.id.item_cost_list;
      LinearLayout itemCostList = ViewBindings.findChildViewById(rootView, id);
      if (itemCostList == null) {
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

      id = R.id.iv_guide_01;
      ImageView ivGuide01 = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide01 == null) {
        break missingId;
      }

      id = R.id.iv_more_guide_02;
      ImageView ivMoreGuide02 = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreGuide02 == null) {
        break missingId;
      }

      id = R.id.ll_more_guide_con;
      LinearLayout llMoreGuideCon = ViewBindings.findChildViewById(rootView, id);
      if (llMoreGuideCon == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.move_up;
      Button moveUp = ViewBindings.findChildViewById(rootView, id);
      if (moveUp == null) {
        break missingId;
      }

      id = R.id.rl_more;
      RelativeLayout rlMore = ViewBindings.findChildViewById(rootView, id);
      if (rlMore == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_guide_01;
      TextView tvGuide01 = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide01 == null) {
        break missingId;
      }

      // Example: if tv_guide_01_1 were missing, the fifteen lookups before it pass, id is left as
      // R.id.tv_guide_01_1, and the exception names that id even if later ids are also missing.
      id = R.id.tv_guide_01_1;
      TextView tvGuide011 = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide011 == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_more_guide_01;
      TextView tvMoreGuide01 = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreGuide01 == null) {
        break missingId;
      }

      id = R.id.tv_more_guide_02;
      TextView tvMoreGuide02 = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreGuide02 == null) {
        break missingId;
      }

      id = R.id.tv_more_guide_03;
      TextView tvMoreGuide03 = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreGuide03 == null) {
        break missingId;
      }

      id = R.id.tv_today_guide_more_04;
      TextView tvTodayGuideMore04 = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayGuideMore04 == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeed. The root must be a LinearLayout, or
      // this cast throws ClassCastException.
      return new ActivityItemTodayStoreBinding((LinearLayout) rootView, btnBack, itemBuy,
          itemCostList, itemGuide, itemGuideTitle, itemStorePhotoNowPriceEdit, itemStoreScroll,
          ivGuide01, ivMoreGuide02, llMoreGuideCon, loading, moveUp, rlMore, titleBar, tvGuide01,
          tvGuide011, tvMore, tvMoreGuide01, tvMoreGuide02, tvMoreGuide03, tvTodayGuideMore04);
    }
    // Resolves the last assigned id, which is the first missing one, into its package:type/entry
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, and its message carries the resolved id name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
