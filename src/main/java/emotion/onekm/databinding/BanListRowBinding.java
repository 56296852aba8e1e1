/*
 * Holds typed references to the views of the ban_list_row layout, one instance per inflated row.
 * The inflate overloads create the view tree from R.layout.ban_list_row and pass it to bind. bind
 * looks up each required child by ID in a fixed order and builds the binding only when all of them
 * are found. A missing child ends the lookups early and produces a NullPointerException naming
 * that ID.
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

import com.andexert.library.RippleView;

import emotion.onekm.R;

public final class BanListRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnClear;

  @NonNull
  public final ImageView ivDistance;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivOnline;

  @NonNull
  public final ImageView ivUserPhoto;

  /**
   * Same object as rootView; bind reuses the root rather than finding a child with this name.
   */
  @NonNull
  public final RelativeLayout likeItemCon;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final RippleView xxx;

  private BanListRowBinding(@NonNull RelativeLayout rootView, @NonNull Button btnClear,
      @NonNull ImageView ivDistance, @NonNull ImageView ivGender, @NonNull ImageView ivLine,
      @NonNull ImageView ivOnline, @NonNull ImageView ivUserPhoto,
      @NonNull RelativeLayout likeItemCon, @NonNull TextView tvAge, @NonNull TextView tvDistance,
      @NonNull TextView tvName, @NonNull RippleView xxx) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.ivDistance = ivDistance;
    this.ivGender = ivGender;
    this.ivLine = ivLine;
    this.ivOnline = ivOnline;
    this.ivUserPhoto = ivUserPhoto;
    this.likeItemCon = likeItemCon;
    this.tvAge = tvAge;
    this.tvDistance = tvDistance;
    this.tvName = tvName;
    this.xxx = xxx;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent-based layout parameters and is left
   * unattached.
   */
  @NonNull
  public static BanListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BanListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view by hand keeps the inflated root, not the parent, as
    // the value bound. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.ban_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BanListRowBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the ID being searched.
    missingId: {
      id = R.id.btn_clear;
      Button btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.iv_distance;
      ImageView ivDistance = ViewBindings.findChildViewById(rootView, id);
      if (ivDistance == null) {
        break missingId;
      }

      id = R.id.iv_gender;
      ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.iv_online;
      ImageView ivOnline = ViewBindings.findChildViewById(rootView, id);
      if (ivOnline == null) {
        break missingId;
      }

      id = R.id.iv_user_photo;
      ImageView ivUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPhoto == null) {
        break missingId;
      }

      // This cast comes after six lookups. With a root that is not a RelativeLayout, a missing
      // btn_clear through iv_user_photo is reported first, and the cast throws ClassCastException
      // only if all six were found.
      RelativeLayout likeItemCon = (RelativeLayout) rootView;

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

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.xxx;
      RippleView xxx = ViewBindings.findChildViewById(rootView, id);
      if (xxx == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded, so every public field is non-null as the
      // annotations state.
      return new BanListRowBinding((RelativeLayout) rootView, btnClear, ivDistance, ivGender, ivLine,
          ivOnline, ivUserPhoto, likeItemCon, tvAge, tvDistance, tvName, xxx);
    }
    // getResourceName gives the full package:type/entry form of the ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
