/*
 * Binds the like-list layout to an object with one final, typed field per required view, so
 * callers look each view up only once. Both inflate overloads inflate the layout and then call
 * bind. bind finds the views in a fixed order, wraps the two radio views in nested RadioBtnBinding
 * objects, and builds the instance through the private constructor. If any required view is
 * absent, it throws instead of returning.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentActLikeListBinding implements ViewBinding {
  /**
   * The root stays a RelativeLayout because bind casts the incoming view to that type before
   * storing it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final LinearLayout llLin;

  @NonNull
  public final LinearLayout llLin2;

  /**
   * A nested binding built in bind from the view found under radio_my, not the view itself.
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
   * Set to the root view itself, so it needs no lookup and always equals rootView.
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
   * Reachable only through bind, which passes a non-null value for every parameter.
   */
  private FragmentActLikeListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnBack, @NonNull LinearLayout llLin, @NonNull LinearLayout llLin2,
      @NonNull RadioBtnBinding radioMy, @NonNull RadioBtnBinding radioSay,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout rlItemCon,
      @NonNull RelativeLayout scrollView, @NonNull RelativeLayout titleBar,
      @NonNull TextView tvItemDescription, @NonNull TextView tvMessageLength) {
    this.rootView = rootView;
    this.btnBack = btnBack;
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

  @NonNull
  public static FragmentActLikeListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the returned root is detached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActLikeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached here, even when parent is given; parent only supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.fragment_act_like_list, parent, false);
    // When the flag is true the caller must pass a non-null parent, because addView is called on
    // it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches under rootView for each id in turn; if title_bar is the first id missing, id equals
   * R.id.title_bar at the break and the exception names it.
   */
  @NonNull
  public static FragmentActLikeListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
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
      // Built right after the null check, so RadioBtnBinding.bind only ever gets a view that was
      // found.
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

      return new FragmentActLikeListBinding((RelativeLayout) rootView, btnBack, llLin, llLin2,
          binding_radioMy, binding_radioSay, recyclerView, rlItemCon, scrollView, titleBar,
          tvItemDescription, tvMessageLength);
    }
    // Converts the remembered id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
