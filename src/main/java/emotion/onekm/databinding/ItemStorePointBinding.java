/*
 * Gives typed access to the views of R.layout.item_store_point: a RelativeLayout root, two
 * TextViews and four RelativeLayout containers. The inflate overloads create the tree and pass it
 * to bind. bind checks the six IDs in order and either builds the binding or throws, naming the
 * first ID it could not find. Fields are final and assigned once, in the private constructor.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emotion.onekm.R;

public final class ItemStorePointBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind's cast requires the layout's outermost element to be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView point;

  @NonNull
  public final RelativeLayout rlBuy;

  @NonNull
  public final RelativeLayout rlFree;

  @NonNull
  public final RelativeLayout rlPoint;

  @NonNull
  public final RelativeLayout rlSpace;

  @NonNull
  public final TextView tvPointTitle;

  /**
   * Private, so bind is the only entry point and every argument has already passed its null check.
   */
  private ItemStorePointBinding(@NonNull RelativeLayout rootView, @NonNull TextView point,
      @NonNull RelativeLayout rlBuy, @NonNull RelativeLayout rlFree, @NonNull RelativeLayout rlPoint,
      @NonNull RelativeLayout rlSpace, @NonNull TextView tvPointTitle) {
    this.rootView = rootView;
    this.point = point;
    this.rlBuy = rlBuy;
    this.rlFree = rlFree;
    this.rlPoint = rlPoint;
    this.rlSpace = rlSpace;
    this.tvPointTitle = tvPointTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStorePointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStorePointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters but is not attached to here. Attaching happens only
    // through addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_store_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStorePointBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // A failed lookup jumps past the constructor call with id still naming the view that failed.
    // If point and rl_buy resolve but rl_free does not, id holds R.id.rl_free.
    missingId: {
      id = R.id.point;
      TextView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.rl_buy;
      RelativeLayout rlBuy = ViewBindings.findChildViewById(rootView, id);
      if (rlBuy == null) {
        break missingId;
      }

      id = R.id.rl_free;
      RelativeLayout rlFree = ViewBindings.findChildViewById(rootView, id);
      if (rlFree == null) {
        break missingId;
      }

      id = R.id.rl_point;
      RelativeLayout rlPoint = ViewBindings.findChildViewById(rootView, id);
      if (rlPoint == null) {
        break missingId;
      }

      id = R.id.rl_space;
      RelativeLayout rlSpace = ViewBindings.findChildViewById(rootView, id);
      if (rlSpace == null) {
        break missingId;
      }

      id = R.id.tv_point_title;
      TextView tvPointTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPointTitle == null) {
        break missingId;
      }

      // Only reachable when all six lookups succeeded.
      return new ItemStorePointBinding((RelativeLayout) rootView, point, rlBuy, rlFree, rlPoint,
          rlSpace, tvPointTitle);
    }
    // The resource name rather than the raw integer goes into the exception text, so the failure
    // points at a specific layout ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
