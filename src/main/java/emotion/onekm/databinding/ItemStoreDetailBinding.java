/*
 * Gives typed access to the views of the R.layout.item_store_detail layout: a RelativeLayout root
 * plus eleven required child views. Both inflate overloads end in bind. bind looks up each child
 * ID under the root in a fixed order and builds the object only when every lookup succeeds. If a
 * lookup fails, it throws and names the first missing ID. All fields are final and are set only by
 * the private constructor, so a binding never changes after bind returns it.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emotion.onekm.R;

public final class ItemStoreDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the supplied view to RelativeLayout, so a
   * root of any other class fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button itemBuy;

  @NonNull
  public final TextView itemInfo;

  @NonNull
  public final TextView itemSubInfo;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ProgressBar loadingStart;

  @NonNull
  public final RelativeLayout rlBuyCon;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  /**
   * Private, so every instance passes through bind, which has already rejected any null child
   * before this runs.
   */
  private ItemStoreDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnBack,
      @NonNull Button itemBuy, @NonNull TextView itemInfo, @NonNull TextView itemSubInfo,
      @NonNull ImageView ivIcon, @NonNull ImageView ivLine, @NonNull ProgressBar loadingStart,
      @NonNull RelativeLayout rlBuyCon, @NonNull RelativeLayout titleBar, @NonNull TextView tvName,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.itemBuy = itemBuy;
    this.itemInfo = itemInfo;
    this.itemSubInfo = itemSubInfo;
    this.ivIcon = ivIcon;
    this.ivLine = ivLine;
    this.loadingStart = loadingStart;
    this.rlBuyCon = rlBuyCon;
    this.titleBar = titleBar;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes have no container to generate parameters
   * from. Use the three-argument form when the target ViewGroup is known.
   */
  @NonNull
  public static ItemStoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the parent only supplies layout parameters. Attaching is
    // done by the explicit addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_store_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so a missing ID throws while the root is already inside the parent.
    return bind(root);
  }

  @NonNull
  public static ItemStoreDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id is assigned before each search, so a break leaves it holding the failed view's ID. For
    // example, if btn_back and item_buy resolve but item_info does not, id equals R.id.item_info
    // when control leaves the block.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.item_buy;
      Button itemBuy = ViewBindings.findChildViewById(rootView, id);
      if (itemBuy == null) {
        break missingId;
      }

      id = R.id.item_info;
      TextView itemInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemInfo == null) {
        break missingId;
      }

      id = R.id.item_sub_info;
      TextView itemSubInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemSubInfo == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.loading_start;
      ProgressBar loadingStart = ViewBindings.findChildViewById(rootView, id);
      if (loadingStart == null) {
        break missingId;
      }

      id = R.id.rl_buy_con;
      RelativeLayout rlBuyCon = ViewBindings.findChildViewById(rootView, id);
      if (rlBuyCon == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views.
      return new ItemStoreDetailBinding((RelativeLayout) rootView, btnBack, itemBuy, itemInfo,
          itemSubInfo, ivIcon, ivLine, loadingStart, rlBuyCon, titleBar, tvName, tvPrice);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message
    // identifies the layout ID rather than an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
