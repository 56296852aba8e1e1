/*
 * Wraps the inflated favorite-list layout in an object that holds a typed reference to each of its
 * views, so callers look each view up only once. Both inflate overloads end in bind. bind checks
 * the required ids in a fixed order, builds nested RadioBtnBinding objects for the two radio
 * views, and passes everything to the private constructor. Every field is final, so a binding
 * stays tied to the one view tree it was built from.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emotion.onekm.R;

public final class FragmentActFavoriteListBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the passed view to it, so a root of any other type
   * fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnItem;

  @NonNull
  public final LinearLayout llLin;

  @NonNull
  public final LinearLayout llLin2;

  /**
   * Holds a nested binding rather than a raw view; bind builds it from the view found under the
   * radio_my id.
   */
  @NonNull
  public final RadioBtnBinding radioMy;

  @NonNull
  public final RadioBtnBinding radioSay;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout rlItemCon;

  /**
   * Holds the same object as rootView, because bind takes it from the root instead of searching
   * for it.
   */
  @NonNull
  public final RelativeLayout scrollView;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvItemDescription;

  @NonNull
  public final TextView tvMessageLength;

  /**
   * Private, so instances come only from bind, after every required view has been found.
   */
  private FragmentActFavoriteListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnBack, @NonNull Button btnItem, @NonNull LinearLayout llLin,
      @NonNull LinearLayout llLin2, @NonNull RadioBtnBinding radioMy,
      @NonNull RadioBtnBinding radioSay, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout rlItemCon, @NonNull RelativeLayout scrollView,
      @NonNull RelativeLayout titleBar, @NonNull TextView tvItemDescription,
      @NonNull TextView tvMessageLength) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnItem = btnItem;
    this.llLin = llLin;
    this.llLin2 = llLin2;
    this.radioMy = radioMy;
    this.radioSay = radioSay;
    this.recyclerView = recyclerView;
    this.rlItemCon = rlItemCon;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
    this.tvItemDescription = tvItemDescription;
    this.tvMessageLength = tvMessageLength;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static FragmentActFavoriteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActFavoriteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent, while attaching is left to the next step.
    View root = inflater.inflate(R.layout.fragment_act_favorite_list, parent, false);
    // A true flag needs a non-null parent, because the view is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in the order written and stops at the first one that is missing; if btn_back and
   * btn_item exist but ll_lin does not, id still holds R.id.ll_lin when the block is left.
   */
  @NonNull
  public static FragmentActFavoriteListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_item;
      Button btnItem = ViewBindings.findChildViewById(rootView, id);
      if (btnItem == null) {
        break missingId;
      }

      id = R.id.ll_lin;
      LinearLayout llLin = ViewBindings.findChildViewById(rootView, id);
      if (llLin == null) {
        break missingId;
      }

      id = R.id.ll_lin2;
      LinearLayout llLin2 = ViewBindings.findChildViewById(rootView, id);
      if (llLin2 == null) {
        break missingId;
      }

      id = R.id.radio_my;
      View radioMy = ViewBindings.findChildViewById(rootView, id);
      if (radioMy == null) {
        break missingId;
      }
      RadioBtnBinding binding_radioMy = RadioBtnBinding.bind(radioMy);

      id = R.id.radio_say;
      View radioSay = ViewBindings.findChildViewById(rootView, id);
      if (radioSay == null) {
        break missingId;
      }
      RadioBtnBinding binding_radioSay = RadioBtnBinding.bind(radioSay);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_item_con;
      LinearLayout rlItemCon = ViewBindings.findChildViewById(rootView, id);
      if (rlItemCon == null) {
        break missingId;
      }

      // This step does no lookup, so it can never be the reason the block is left.
      RelativeLayout scrollView = (RelativeLayout) rootView;

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_item_description;
      TextView tvItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDescription == null) {
        break missingId;
      }

      id = R.id.tv_message_length;
      TextView tvMessageLength = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageLength == null) {
        break missingId;
      }

      return new FragmentActFavoriteListBinding((RelativeLayout) rootView, btnBack, btnItem, llLin,
          llLin2, binding_radioMy, binding_radioSay, recyclerView, rlItemCon, scrollView, titleBar,
          tvItemDescription, tvMessageLength);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
