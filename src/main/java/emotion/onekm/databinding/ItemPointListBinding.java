/*
 * Binds one item_point_list tree, a RelativeLayout holding a bonus text, a buy ripple, a cm image
 * and text, and a price text. inflate builds the tree and passes it to bind; bind looks up the
 * five child ids and either returns a binding with every reference set or throws naming the first
 * id it could not find.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;

import emotion.onekm.R;

public final class ItemPointListBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot; it is the same object that bind puts in pointItemLayout.
   */
  private final RelativeLayout rootView;

  public final TextView bonusTextView;

  public final RippleView buyRippleView;

  public final ImageView cmImageView;

  public final TextView cmTextView;

  /**
   * Not a child view: bind fills it with the cast root, so it duplicates getRoot().
   */
  public final RelativeLayout pointItemLayout;

  public final TextView priceTextView;

  private ItemPointListBinding(@NonNull RelativeLayout rootView, @NonNull TextView bonusTextView,
      @NonNull RippleView buyRippleView, @NonNull ImageView cmImageView,
      @NonNull TextView cmTextView, @NonNull RelativeLayout pointItemLayout,
      @NonNull TextView priceTextView) {
    this.rootView = rootView;
    this.bonusTextView = bonusTextView;
    this.buyRippleView = buyRippleView;
    this.cmImageView = cmImageView;
    this.cmTextView = cmTextView;
    this.pointItemLayout = pointItemLayout;
    this.priceTextView = priceTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPointListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPointListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params suited to that parent
    // while leaving it detached.
    View root = inflater.inflate(R.layout.item_point_list, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPointListBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks to the throw after this block, with id still set to the view that
    // failed; the checks run from bonusTextView to priceTextView.
    missingId: {
      id = R.id.bonusTextView;
      TextView bonusTextView = ViewBindings.findChildViewById(rootView, id);
      if (bonusTextView == null) {
        break missingId;
      }

      id = R.id.buyRippleView;
      RippleView buyRippleView = ViewBindings.findChildViewById(rootView, id);
      if (buyRippleView == null) {
        break missingId;
      }

      id = R.id.cmImageView;
      ImageView cmImageView = ViewBindings.findChildViewById(rootView, id);
      if (cmImageView == null) {
        break missingId;
      }

      id = R.id.cmTextView;
      TextView cmTextView = ViewBindings.findChildViewById(rootView, id);
      if (cmTextView == null) {
        break missingId;
      }

      // The root is cast directly, with no id lookup; a root that is not a RelativeLayout throws
      // ClassCastException.
      RelativeLayout pointItemLayout = (RelativeLayout) rootView;

      id = R.id.priceTextView;
      TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as pointItemLayout.
      return new ItemPointListBinding((RelativeLayout) rootView, bonusTextView, buyRippleView,
          cmImageView, cmTextView, pointItemLayout, priceTextView);
    }
    // Resolves the failing id to its package:type/entry name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
