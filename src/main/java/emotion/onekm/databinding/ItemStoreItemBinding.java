/*
 * Gives typed access to the views of R.layout.item_store_item: a RelativeLayout root and twelve
 * required children, among them one Button, two nested RelativeLayouts, four ImageViews and five
 * TextViews. Callers either inflate a fresh tree or bind an existing one; inflate always finishes
 * by calling bind. bind resolves the IDs one at a time in the order written and fails fast on the
 * first absent one. The resulting object only holds the view references, and its fields cannot be
 * reassigned after construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emotion.onekm.R;

public final class ItemStoreItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts whatever view it receives to RelativeLayout, so the layout's
   * top-level element must be of that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBuy;

  @NonNull
  public final RelativeLayout groupLayout;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivRibbon;

  @NonNull
  public final RelativeLayout rlItemCon;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUse;

  private ItemStoreItemBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBuy,
      @NonNull RelativeLayout groupLayout, @NonNull ImageView ivArrow, @NonNull ImageView ivIcon,
      @NonNull ImageView ivLine, @NonNull ImageView ivRibbon, @NonNull RelativeLayout rlItemCon,
      @NonNull TextView statusTextView, @NonNull TextView tvDescription, @NonNull TextView tvGroup,
      @NonNull TextView tvTitle, @NonNull TextView tvUse) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.groupLayout = groupLayout;
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.ivLine = ivLine;
    this.ivRibbon = ivRibbon;
    this.rlItemCon = rlItemCon;
    this.statusTextView = statusTextView;
    this.tvDescription = tvDescription;
    this.tvGroup = tvGroup;
    this.tvTitle = tvTitle;
    this.tvUse = tvUse;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root is inflated without layout parameters from any container, and it
   * is left detached.
   */
  @NonNull
  public static ItemStoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView separately keeps the root
    // detached unless asked. The parent argument may be null only when attachToParent is false,
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_store_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The labelled block lets every failed check share one exit. Because id is updated just before
    // each lookup, the code after the block knows which view was missing. For example, if btn_buy
    // through iv_ribbon are found but rl_item_con is not, id is R.id.rl_item_con.
    missingId: {
      id = R.id.btn_buy;
      Button btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      // Unlike the snake_case IDs around it, this ID is written in camelCase in the layout, and
      // the field name matches it unchanged.
      id = R.id.groupLayout;
      RelativeLayout groupLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupLayout == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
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

      id = R.id.iv_ribbon;
      ImageView ivRibbon = ViewBindings.findChildViewById(rootView, id);
      if (ivRibbon == null) {
        break missingId;
      }

      id = R.id.rl_item_con;
      RelativeLayout rlItemCon = ViewBindings.findChildViewById(rootView, id);
      if (rlItemCon == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_group;
      TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_use;
      TextView tvUse = ViewBindings.findChildViewById(rootView, id);
      if (tvUse == null) {
        break missingId;
      }

      // Reached only after all twelve children have been found.
      return new ItemStoreItemBinding((RelativeLayout) rootView, btnBuy, groupLayout, ivArrow, ivIcon,
          ivLine, ivRibbon, rlItemCon, statusTextView, tvDescription, tvGroup, tvTitle, tvUse);
    }
    // Converts the integer ID to its resource name so the message says which layout entry was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
