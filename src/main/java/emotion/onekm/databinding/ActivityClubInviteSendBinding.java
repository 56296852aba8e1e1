/*
 * Gives typed access to the views of R.layout.activity_club_invite_send, whose root is a
 * LinearLayout. inflate builds the view tree and hands its root to bind. bind looks up
 * twenty-eight child views by id in a fixed order inside one labeled block. The first id that
 * finds no view ends the block and raises a NullPointerException naming that id, so a returned
 * binding never holds a null view. The constructor is private, so an instance can only be made
 * through bind.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;

import emotion.onekm.R;

public final class ActivityClubInviteSendBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same View object that was passed to
   * bind, cast to LinearLayout, so it is the top of the tree in which every public field below was
   * found.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is assigned once in the constructor from a lookup that bind has
   * already checked for null, so callers can use these fields without null checks for the life of
   * this binding.
   */
  @NonNull
  public final RippleView backRippleView;

  @NonNull
  public final TextView chargeCountTextView;

  @NonNull
  public final RelativeLayout chargeLayout;

  @NonNull
  public final TextView chargePointTextView;

  @NonNull
  public final TextView chargeTitleTextView;

  @NonNull
  public final RippleView confirmRippleView;

  @NonNull
  public final TextView confirmTextView;

  @NonNull
  public final TextView countTextView;

  @NonNull
  public final TextView freeCountTextView;

  @NonNull
  public final RelativeLayout freeLayout;

  @NonNull
  public final TextView freePointTextView;

  @NonNull
  public final TextView freeTitleTextView;

  @NonNull
  public final TextView guideTextView;

  /**
   * Declared as plain View rather than a more specific widget type, and bind looks it up with the
   * same type, so only View methods can be reached without a cast.
   */
  @NonNull
  public final View infoImageView;

  @NonNull
  public final TextView inviteInfoTextView;

  @NonNull
  public final EditText inviteMessageEditText;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final TextView itemPointTextView;

  @NonNull
  public final TextView itemTitleTextView;

  @NonNull
  public final TextView myCmTextView;

  @NonNull
  public final TextView personCountTextView;

  @NonNull
  public final LinearLayout photoLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView totalCountTextView;

  @NonNull
  public final RelativeLayout totalLayout;

  @NonNull
  public final TextView totalPointTextView;

  @NonNull
  public final TextView totalTitleTextView;

  private ActivityClubInviteSendBinding(@NonNull LinearLayout rootView,
      @NonNull RippleView backRippleView, @NonNull TextView chargeCountTextView,
      @NonNull RelativeLayout chargeLayout, @NonNull TextView chargePointTextView,
      @NonNull TextView chargeTitleTextView, @NonNull RippleView confirmRippleView,
      @NonNull TextView confirmTextView, @NonNull TextView countTextView,
      @NonNull TextView freeCountTextView, @NonNull RelativeLayout freeLayout,
      @NonNull TextView freePointTextView, @NonNull TextView freeTitleTextView,
      @NonNull TextView guideTextView, @NonNull View infoImageView,
      @NonNull TextView inviteInfoTextView, @NonNull EditText inviteMessageEditText,
      @NonNull RelativeLayout itemLayout, @NonNull TextView itemPointTextView,
      @NonNull TextView itemTitleTextView, @NonNull TextView myCmTextView,
      @NonNull TextView personCountTextView, @NonNull LinearLayout photoLayout,
      @NonNull RelativeLayout titleLayout, @NonNull TextView titleTextView,
      @NonNull TextView totalCountTextView, @NonNull RelativeLayout totalLayout,
      @NonNull TextView totalPointTextView, @NonNull TextView totalTitleTextView) {
    this.rootView = rootView;
    this.backRippleView = backRippleView;
    this.chargeCountTextView = chargeCountTextView;
    this.chargeLayout = chargeLayout;
    this.chargePointTextView = chargePointTextView;
    this.chargeTitleTextView = chargeTitleTextView;
    this.confirmRippleView = confirmRippleView;
    this.confirmTextView = confirmTextView;
    this.countTextView = countTextView;
    this.freeCountTextView = freeCountTextView;
    this.freeLayout = freeLayout;
    this.freePointTextView = freePointTextView;
    this.freeTitleTextView = freeTitleTextView;
    this.guideTextView = guideTextView;
    this.infoImageView = infoImageView;
    this.inviteInfoTextView = inviteInfoTextView;
    this.inviteMessageEditText = inviteMessageEditText;
    this.itemLayout = itemLayout;
    this.itemPointTextView = itemPointTextView;
    this.itemTitleTextView = itemTitleTextView;
    this.myCmTextView = myCmTextView;
    this.personCountTextView = personCountTextView;
    this.photoLayout = photoLayout;
    this.titleLayout = titleLayout;
    this.titleTextView = titleTextView;
    this.totalCountTextView = totalCountTextView;
    this.totalLayout = totalLayout;
    this.totalPointTextView = totalPointTextView;
    this.totalTitleTextView = totalTitleTextView;
  }

  /**
   * Returns the stored root with the narrower LinearLayout type, which the ViewBinding interface
   * allows because a LinearLayout is a View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with no parent and no attaching. The root's layout_*
   * attributes then get no parent from which to build layout parameters.
   */
  @NonNull
  public static ActivityClubInviteSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and, if asked, adds the root to parent afterwards with
   * addView. Passing parent to the inflater still lets it build layout parameters for the root
   * from the parent's type. When attachToParent is true, parent must not be null, because
   * parent.addView is called on it directly.
   */
  @NonNull
  public static ActivityClubInviteSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_club_invite_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so when a child id is missing, the exception comes only after
    // the root has already been added to parent.
    return bind(root);
  }

  /**
   * Also works on a view tree inflated elsewhere. rootView must be a LinearLayout for the cast in
   * the return statement. Because that cast comes last, a root of another type fails with
   * ClassCastException only after all twenty-eight lookups have succeeded.
   */
  @NonNull
  public static ActivityClubInviteSendBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Every failed lookup breaks out of this block to the throw below. The block ends in a return,
    // so the code after it runs only when a view is missing.
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that failed. Lookups
      // stop at the first miss: if both chargeLayout and guideTextView were absent, only
      // chargeLayout, the earlier one in this order, would be reported.
      id = R.id.backRippleView;
      RippleView backRippleView = ViewBindings.findChildViewById(rootView, id);
      if (backRippleView == null) {
        break missingId;
      }

      id = R.id.chargeCountTextView;
      TextView chargeCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (chargeCountTextView == null) {
        break missingId;
      }

      id = R.id.chargeLayout;
      RelativeLayout chargeLayout = ViewBindings.findChildViewById(rootView, id);
      if (chargeLayout == null) {
        break missingId;
      }

      id = R.id.chargePointTextView;
      TextView chargePointTextView = ViewBindings.findChildViewById(rootView, id);
      if (chargePointTextView == null) {
        break missingId;
      }

      id = R.id.chargeTitleTextView;
      TextView chargeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (chargeTitleTextView == null) {
        break missingId;
      }

      id = R.id.confirmRippleView;
      RippleView confirmRippleView = ViewBindings.findChildViewById(rootView, id);
      if (confirmRippleView == null) {
        break missingId;
      }

      id = R.id.confirmTextView;
      TextView confirmTextView = ViewBindings.findChildViewById(rootView, id);
      if (confirmTextView == null) {
        break missingId;
      }

      id = R.id.countTextView;
      TextView countTextView = ViewBindings.findChildViewById(rootView, id);
      if (countTextView == null) {
        break missingId;
      }

      id = R.id.freeCountTextView;
      TextView freeCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (freeCountTextView == null) {
        break missingId;
      }

      id = R.id.freeLayout;
      RelativeLayout freeLayout = ViewBindings.findChildViewById(rootView, id);
      if (freeLayout == null) {
        break missingId;
      }

      id = R.id.freePointTextView;
      TextView freePointTextView = ViewBindings.findChildViewById(rootView, id);
      if (freePointTextView == null) {
        break missingId;
      }

      id = R.id.freeTitleTextView;
      TextView freeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (freeTitleTextView == null) {
        break missingId;
      }

      id = R.id.guideTextView;
      TextView guideTextView = ViewBindings.findChildViewById(rootView, id);
      if (guideTextView == null) {
        break missingId;
      }

      id = R.id.infoImageView;
      View infoImageView = ViewBindings.findChildViewById(rootView, id);
      if (infoImageView == null) {
        break missingId;
      }

      id = R.id.inviteInfoTextView;
      TextView inviteInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (inviteInfoTextView == null) {
        break missingId;
      }

      id = R.id.inviteMessageEditText;
      EditText inviteMessageEditText = ViewBindings.findChildViewById(rootView, id);
      if (inviteMessageEditText == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      RelativeLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.itemPointTextView;
      TextView itemPointTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemPointTextView == null) {
        break missingId;
      }

      id = R.id.itemTitleTextView;
      TextView itemTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleTextView == null) {
        break missingId;
      }

      id = R.id.myCmTextView;
      TextView myCmTextView = ViewBindings.findChildViewById(rootView, id);
      if (myCmTextView == null) {
        break missingId;
      }

      id = R.id.personCountTextView;
      TextView personCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (personCountTextView == null) {
        break missingId;
      }

      id = R.id.photoLayout;
      LinearLayout photoLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoLayout == null) {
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

      id = R.id.totalCountTextView;
      TextView totalCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalCountTextView == null) {
        break missingId;
      }

      id = R.id.totalLayout;
      RelativeLayout totalLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalLayout == null) {
        break missingId;
      }

      id = R.id.totalPointTextView;
      TextView totalPointTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalPointTextView == null) {
        break missingId;
      }

      id = R.id.totalTitleTextView;
      TextView totalTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalTitleTextView == null) {
        break missingId;
      }

      // Reached only when all twenty-eight lookups found a view. The arguments must follow the
      // constructor's parameter order; many share the type TextView, so swapping two of them would
      // still compile but store the wrong view in a field.
      return new ActivityClubInviteSendBinding((LinearLayout) rootView, backRippleView,
          chargeCountTextView, chargeLayout, chargePointTextView, chargeTitleTextView,
          confirmRippleView, confirmTextView, countTextView, freeCountTextView, freeLayout,
          freePointTextView, freeTitleTextView, guideTextView, infoImageView, inviteInfoTextView,
          inviteMessageEditText, itemLayout, itemPointTextView, itemTitleTextView, myCmTextView,
          personCountTextView, photoLayout, titleLayout, titleTextView, totalCountTextView,
          totalLayout, totalPointTextView, totalTitleTextView);
    }
    // getResourceName turns the int id into a readable name of the form package:type/entry, for
    // example one ending in id/backRippleView when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown rather than null returned, so callers of inflate and bind get either
    // a fully filled binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
