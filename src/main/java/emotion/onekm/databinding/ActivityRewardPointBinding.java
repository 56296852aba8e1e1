/*
 * Binds the eight child views of activity_reward_point beneath a LinearLayout root, either by
 * inflating that layout or from a tree that already exists. Both inflate overloads end in bind,
 * which checks each id in order and builds an instance only when all eight are found; otherwise it
 * throws with the name of the first missing id.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;

import emotion.onekm.R;

public final class ActivityRewardPointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RippleView backRippleView;

  /**
   * bind finds this view by the snake_case id invitation_linearlayout, so the field name and the
   * resource id differ in form; searching the layout for the field name will not find it.
   */
  @NonNull
  public final LinearLayout invitationLinearlayout;

  @NonNull
  public final TextView invitationSubTextview;

  /**
   * offerwallLinearlayout1 to 3 map to the ids offerwall_linearlayout_1 to _3. Only the third has
   * a matching TextView field, offerwallTextview3.
   */
  @NonNull
  public final LinearLayout offerwallLinearlayout1;

  @NonNull
  public final LinearLayout offerwallLinearlayout2;

  @NonNull
  public final LinearLayout offerwallLinearlayout3;

  @NonNull
  public final TextView offerwallTextview3;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * Private, so bind is the only caller. The arguments arrive already checked for null, in lookup
   * order.
   */
  private ActivityRewardPointBinding(@NonNull LinearLayout rootView,
      @NonNull RippleView backRippleView, @NonNull LinearLayout invitationLinearlayout,
      @NonNull TextView invitationSubTextview, @NonNull LinearLayout offerwallLinearlayout1,
      @NonNull LinearLayout offerwallLinearlayout2, @NonNull LinearLayout offerwallLinearlayout3,
      @NonNull TextView offerwallTextview3, @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.backRippleView = backRippleView;
    this.invitationLinearlayout = invitationLinearlayout;
    this.invitationSubTextview = invitationSubTextview;
    this.offerwallLinearlayout1 = offerwallLinearlayout1;
    this.offerwallLinearlayout2 = offerwallLinearlayout2;
    this.offerwallLinearlayout3 = offerwallLinearlayout3;
    this.offerwallTextview3 = offerwallTextview3;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRewardPointBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent leaves the root unattached and without parent layout parameters; the caller
    // must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRewardPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the call returns the layout root that bind needs,
    // and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_reward_point, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws at addView. The view is added before bind,
      // so a bind failure leaves it attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRewardPointBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Each failed lookup breaks to the throw below the block, and a successful pass ends in
    // return.
    missingId: {
      id = R.id.backRippleView;
      RippleView backRippleView = ViewBindings.findChildViewById(rootView, id);
      if (backRippleView == null) {
        break missingId;
      }

      id = R.id.invitation_linearlayout;
      // The generic lookup casts to LinearLayout at this assignment, so a view of another class
      // under invitation_linearlayout throws ClassCastException rather than the missing-view
      // error.
      LinearLayout invitationLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (invitationLinearlayout == null) {
        break missingId;
      }

      id = R.id.invitation_sub_textview;
      TextView invitationSubTextview = ViewBindings.findChildViewById(rootView, id);
      if (invitationSubTextview == null) {
        break missingId;
      }

      id = R.id.offerwall_linearlayout_1;
      LinearLayout offerwallLinearlayout1 = ViewBindings.findChildViewById(rootView, id);
      if (offerwallLinearlayout1 == null) {
        break missingId;
      }

      id = R.id.offerwall_linearlayout_2;
      LinearLayout offerwallLinearlayout2 = ViewBindings.findChildViewById(rootView, id);
      if (offerwallLinearlayout2 == null) {
        break missingId;
      }

      id = R.id.offerwall_linearlayout_3;
      LinearLayout offerwallLinearlayout3 = ViewBindings.findChildViewById(rootView, id);
      if (offerwallLinearlayout3 == null) {
        break missingId;
      }

      id = R.id.offerwall_textview_3;
      TextView offerwallTextview3 = ViewBindings.findChildViewById(rootView, id);
      if (offerwallTextview3 == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The cast requires the root of activity_reward_point to be a LinearLayout, and it runs only
      // after all eight lookups succeed.
      return new ActivityRewardPointBinding((LinearLayout) rootView, backRippleView,
          invitationLinearlayout, invitationSubTextview, offerwallLinearlayout1,
          offerwallLinearlayout2, offerwallLinearlayout3, offerwallTextview3, titleLayout);
    }
    // Example: if offerwall_linearlayout_2 and titleLayout are both absent, the lookups stop at
    // offerwall_linearlayout_2 and the message names it, ending in id/offerwall_linearlayout_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
