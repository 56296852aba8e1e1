/*
 * Gives typed access to the user_filter_dialog layout: gender and time buttons, a talkable toggle
 * button, location and age rows, text views and a top image under a LinearLayout root. The inflate
 * overloads inflate the layout and call bind. bind can also bind a view that is already inflated.
 * It finds the fifteen children by id in a fixed order and passes them to the private constructor.
 * All fields are final and non-null, because a missing child throws before construction.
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

public final class UserFilterDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGenderAll;

  @NonNull
  public final Button btnGenderFemale;

  @NonNull
  public final Button btnGenderMale;

  @NonNull
  public final Button btnIsTalkable;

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

  @NonNull
  public final RelativeLayout rlAgeCon;

  @NonNull
  public final RelativeLayout rlLocationCon;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvDistance;

  /**
   * The arguments follow the same order as the lookups in bind. Because many share a type, such as
   * the seven Buttons, swapping two would still compile but bind the wrong views, so the two lists
   * must be kept in step.
   */
  private UserFilterDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnGenderAll,
      @NonNull Button btnGenderFemale, @NonNull Button btnGenderMale,
      @NonNull Button btnIsTalkable, @NonNull Button btnTime1day, @NonNull Button btnTime3day,
      @NonNull Button btnTimeOnline, @NonNull TextView doneTextview, @NonNull ImageView ivTop,
      @NonNull TextView myLocationTextview, @NonNull TextView preferredLocationTextview,
      @NonNull RelativeLayout rlAgeCon, @NonNull RelativeLayout rlLocationCon,
      @NonNull TextView tvAge, @NonNull TextView tvDistance) {
    this.rootView = rootView;
    this.btnGenderAll = btnGenderAll;
    this.btnGenderFemale = btnGenderFemale;
    this.btnGenderMale = btnGenderMale;
    this.btnIsTalkable = btnIsTalkable;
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
  public static UserFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached, so the caller must add the root to a
    // container or dialog itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, and the false flag keeps the attaching under the control
    // of the check below.
    View root = inflater.inflate(R.layout.user_filter_dialog, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFilterDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Control leaves this labeled block either by the return at its end or by a break from the
    // first failed lookup. In both cases id names the last view that was tried.
    missingId: {
      // The lookups run top to bottom in the order the fields are declared, so on failure the
      // exception names the earliest missing view in that order.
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

      id = R.id.btn_is_talkable;
      Button btnIsTalkable = ViewBindings.findChildViewById(rootView, id);
      if (btnIsTalkable == null) {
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

      // tv_age and tv_distance are also ids in setting_search_list_row. Each binding searches only
      // under its own root, so the same id can appear in both layouts.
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

      // Reached only when all fifteen lookups returned views. The cast throws a ClassCastException
      // if the root is not a LinearLayout.
      return new UserFilterDialogBinding((LinearLayout) rootView, btnGenderAll, btnGenderFemale,
          btnGenderMale, btnIsTalkable, btnTime1day, btnTime3day, btnTimeOnline, doneTextview,
          ivTop, myLocationTextview, preferredLocationTextview, rlAgeCon, rlLocationCon, tvAge,
          tvDistance);
    }
    // Example: a layout that has every view except rl_location_con passes the first twelve checks,
    // then breaks with id equal to R.id.rl_location_con, so tv_age and tv_distance are never
    // looked up and the message names rl_location_con.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
