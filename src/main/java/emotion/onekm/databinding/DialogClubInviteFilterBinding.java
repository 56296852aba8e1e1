/*
 * Binds the dialog_club_invite_filter layout, exposing fourteen required views under a
 * LinearLayout root: six Buttons, five TextViews, two RelativeLayouts and one ImageView. Either
 * inflate overload produces the view tree and hands it to bind. bind resolves the fourteen ids one
 * by one and builds the instance only when every lookup succeeds. The first absent id aborts
 * binding with a NullPointerException carrying its resource name, and a root that is not a
 * LinearLayout fails the final cast.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emotion.onekm.R;

public final class DialogClubInviteFilterBinding implements ViewBinding {
  /**
   * Stored as LinearLayout because bind casts to it; exposed only through getRoot, not as a public
   * field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGenderAll;

  @NonNull
  public final Button btnGenderFemale;

  @NonNull
  public final Button btnGenderMale;

  @NonNull
  public final Button btnTime1day;

  @NonNull
  public final Button btnTime3day;

  @NonNull
  public final Button btnTimeOnline;

  @NonNull
  public final TextView doneTextview;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView myLocationTextview;

  @NonNull
  public final TextView preferredLocationTextview;

  /**
   * Only the ids listed in bind get fields; any view inside these containers that lacks a listed
   * id must be found by the caller.
   */
  @NonNull
  public final RelativeLayout rlAgeCon;

  @NonNull
  public final RelativeLayout rlLocationCon;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvDistance;

  private DialogClubInviteFilterBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnGenderAll, @NonNull Button btnGenderFemale, @NonNull Button btnGenderMale,
      @NonNull Button btnTime1day, @NonNull Button btnTime3day, @NonNull Button btnTimeOnline,
      @NonNull TextView doneTextview, @NonNull ImageView ivTop,
      @NonNull TextView myLocationTextview, @NonNull TextView preferredLocationTextview,
      @NonNull RelativeLayout rlAgeCon, @NonNull RelativeLayout rlLocationCon,
      @NonNull TextView tvAge, @NonNull TextView tvDistance) {
    this.rootView = rootView;
    this.btnGenderAll = btnGenderAll;
    this.btnGenderFemale = btnGenderFemale;
    this.btnGenderMale = btnGenderMale;
    this.btnTime1day = btnTime1day;
    this.btnTime3day = btnTime3day;
    this.btnTimeOnline = btnTimeOnline;
    this.doneTextview = doneTextview;
    this.ivTop = ivTop;
    this.myLocationTextview = myLocationTextview;
    this.preferredLocationTextview = preferredLocationTextview;
    this.rlAgeCon = rlAgeCon;
    this.rlLocationCon = rlLocationCon;
    this.tvAge = tvAge;
    this.tvDistance = tvDistance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClubInviteFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root stays detached and has no
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClubInviteFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false in this call; the separate addView below does the attaching, so with
    // attachToParent true a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_club_invite_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attaching, so a bind failure leaves the new root already added to
    // the parent.
    return bind(root);
  }

  @NonNull
  public static DialogClubInviteFilterBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to the exception below.
    int id;
    // Each lookup assigns id before searching, so when the block is left by break, id names the
    // view that was not found.
    missingId: {
      id = R.id.btn_gender_all;
      Button btnGenderAll = ViewBindings.findChildViewById(rootView, id);
      if (btnGenderAll == null) {
        break missingId;
      }

      id = R.id.btn_gender_female;
      Button btnGenderFemale = ViewBindings.findChildViewById(rootView, id);
      if (btnGenderFemale == null) {
        break missingId;
      }

      id = R.id.btn_gender_male;
      Button btnGenderMale = ViewBindings.findChildViewById(rootView, id);
      if (btnGenderMale == null) {
        break missingId;
      }

      id = R.id.btn_time_1day;
      Button btnTime1day = ViewBindings.findChildViewById(rootView, id);
      if (btnTime1day == null) {
        break missingId;
      }

      id = R.id.btn_time_3day;
      Button btnTime3day = ViewBindings.findChildViewById(rootView, id);
      if (btnTime3day == null) {
        break missingId;
      }

      id = R.id.btn_time_online;
      Button btnTimeOnline = ViewBindings.findChildViewById(rootView, id);
      if (btnTimeOnline == null) {
        break missingId;
      }

      id = R.id.done_textview;
      TextView doneTextview = ViewBindings.findChildViewById(rootView, id);
      if (doneTextview == null) {
        break missingId;
      }

      id = R.id.iv_top;
      // iv_top is assigned to an ImageView; a view of another type under this id throws
      // ClassCastException at this assignment rather than taking the missing-id path.
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.my_location_textview;
      TextView myLocationTextview = ViewBindings.findChildViewById(rootView, id);
      if (myLocationTextview == null) {
        break missingId;
      }

      id = R.id.preferred_location_textview;
      TextView preferredLocationTextview = ViewBindings.findChildViewById(rootView, id);
      if (preferredLocationTextview == null) {
        break missingId;
      }

      id = R.id.rl_age_con;
      RelativeLayout rlAgeCon = ViewBindings.findChildViewById(rootView, id);
      if (rlAgeCon == null) {
        break missingId;
      }

      id = R.id.rl_location_con;
      RelativeLayout rlLocationCon = ViewBindings.findChildViewById(rootView, id);
      if (rlLocationCon == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, so a wrongly typed root is detected only after all
      // fourteen children were found.
      return new DialogClubInviteFilterBinding((LinearLayout) rootView, btnGenderAll,
          btnGenderFemale, btnGenderMale, btnTime1day, btnTime3day, btnTimeOnline, doneTextview,
          ivTop, myLocationTextview, preferredLocationTextview, rlAgeCon, rlLocationCon, tvAge,
          tvDistance);
    }
    // Example: if rl_age_con is absent, the ten earlier lookups succeed and id is R.id.rl_age_con
    // when the break fires, so the message ends in id/rl_age_con; rl_location_con, tv_age and
    // tv_distance are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
