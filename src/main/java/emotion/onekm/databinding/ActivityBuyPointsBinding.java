/*
 * Wraps the inflated activity_buy_points layout so callers reach its fifteen named child views
 * through final fields instead of repeated lookups. Callers enter through either inflate overload,
 * which inflates the layout and hands its root to bind, or call bind directly on a view that
 * already holds this layout. bind looks up every child by id and throws a NullPointerException
 * naming the first one it cannot find. Only when all lookups succeed does it call the private
 * constructor, so every instance has all fields set. getRoot returns the RelativeLayout the
 * lookups ran against.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;

import emotion.onekm.R;

public final class ActivityBuyPointsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RippleView adChargingRippleView;

  @NonNull
  public final TextView adChargingTextView;

  @NonNull
  public final RippleView backRippleView;

  @NonNull
  public final ImageView cmImageView;

  @NonNull
  public final LinearLayout cmItemLayout;

  @NonNull
  public final TextView cmTextView;

  @NonNull
  public final TextView currentCmTextView;

  @NonNull
  public final ImageView freeImageView;

  @NonNull
  public final TextView freeTextView;

  @NonNull
  public final RelativeLayout historyLayout;

  @NonNull
  public final RippleView historyRippleView;

  @NonNull
  public final TextView historyTextView;

  @NonNull
  public final ImageView infoImageView;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. It stores the
   * references without checking them again.
   */
  private ActivityBuyPointsBinding(@NonNull RelativeLayout rootView,
      @NonNull RippleView adChargingRippleView, @NonNull TextView adChargingTextView,
      @NonNull RippleView backRippleView, @NonNull ImageView cmImageView,
      @NonNull LinearLayout cmItemLayout, @NonNull TextView cmTextView,
      @NonNull TextView currentCmTextView, @NonNull ImageView freeImageView,
      @NonNull TextView freeTextView, @NonNull RelativeLayout historyLayout,
      @NonNull RippleView historyRippleView, @NonNull TextView historyTextView,
      @NonNull ImageView infoImageView, @NonNull RelativeLayout titleLayout,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.adChargingRippleView = adChargingRippleView;
    this.adChargingTextView = adChargingTextView;
    this.backRippleView = backRippleView;
    this.cmImageView = cmImageView;
    this.cmItemLayout = cmItemLayout;
    this.cmTextView = cmTextView;
    this.currentCmTextView = currentCmTextView;
    this.freeImageView = freeImageView;
    this.freeTextView = freeTextView;
    this.historyLayout = historyLayout;
    this.historyRippleView = historyRippleView;
    this.historyTextView = historyTextView;
    this.infoImageView = infoImageView;
    this.titleLayout = titleLayout;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyPointsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the returned binding's root is detached and the caller must
    // place it in a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true, so the call returns the
    // layout's own root rather than the parent. The parent, when given, still supplies layout
    // params during inflation.
    View root = inflater.inflate(R.layout.activity_buy_points, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyPointsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id into id before searching, so after a break id still names the absent
    // view. The lookups run in field order and stop at the first miss.
    missingId: {
      id = R.id.adChargingRippleView;
      // findChildViewById searches only below rootView and returns null when rootView is not a
      // ViewGroup. Its generic result is cast to the declared type, so a view with this id but
      // another class throws ClassCastException instead of breaking out.
      RippleView adChargingRippleView = ViewBindings.findChildViewById(rootView, id);
      if (adChargingRippleView == null) {
        break missingId;
      }

      id = R.id.adChargingTextView;
      TextView adChargingTextView = ViewBindings.findChildViewById(rootView, id);
      if (adChargingTextView == null) {
        break missingId;
      }

      id = R.id.backRippleView;
      RippleView backRippleView = ViewBindings.findChildViewById(rootView, id);
      if (backRippleView == null) {
        break missingId;
      }

      id = R.id.cmImageView;
      ImageView cmImageView = ViewBindings.findChildViewById(rootView, id);
      if (cmImageView == null) {
        break missingId;
      }

      id = R.id.cmItemLayout;
      LinearLayout cmItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (cmItemLayout == null) {
        break missingId;
      }

      id = R.id.cmTextView;
      TextView cmTextView = ViewBindings.findChildViewById(rootView, id);
      if (cmTextView == null) {
        break missingId;
      }

      id = R.id.currentCmTextView;
      TextView currentCmTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentCmTextView == null) {
        break missingId;
      }

      id = R.id.freeImageView;
      ImageView freeImageView = ViewBindings.findChildViewById(rootView, id);
      if (freeImageView == null) {
        break missingId;
      }

      id = R.id.freeTextView;
      TextView freeTextView = ViewBindings.findChildViewById(rootView, id);
      if (freeTextView == null) {
        break missingId;
      }

      id = R.id.historyLayout;
      RelativeLayout historyLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.historyRippleView;
      RippleView historyRippleView = ViewBindings.findChildViewById(rootView, id);
      if (historyRippleView == null) {
        break missingId;
      }

      id = R.id.historyTextView;
      TextView historyTextView = ViewBindings.findChildViewById(rootView, id);
      if (historyTextView == null) {
        break missingId;
      }

      id = R.id.infoImageView;
      ImageView infoImageView = ViewBindings.findChildViewById(rootView, id);
      if (infoImageView == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed. The cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new ActivityBuyPointsBinding((RelativeLayout) rootView, adChargingRippleView,
          adChargingTextView, backRippleView, cmImageView, cmItemLayout, cmTextView,
          currentCmTextView, freeImageView, freeTextView, historyLayout, historyRippleView,
          historyTextView, infoImageView, titleLayout, titleTextView);
    }
    // Example: if cmImageView is absent, the first three lookups pass and id holds
    // R.id.cmImageView. getResourceName then turns it into a package:id/cmImageView style name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
