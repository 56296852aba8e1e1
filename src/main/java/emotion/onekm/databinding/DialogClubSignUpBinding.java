/*
 * Binds the dialog_club_sign_up layout: a RelativeLayout root with three required ImageViews and
 * five required TextViews. Both inflate overloads route through bind. bind resolves the eight ids
 * in field order and creates the immutable instance only when all exist. The first missing id ends
 * binding with a NullPointerException carrying its resource name.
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

import emotion.onekm.R;

public final class DialogClubSignUpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBtnX;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final ImageView ivProfileImg;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvText;

  /**
   * Only bind reaches this constructor, so every field here has already been checked non-null.
   */
  private DialogClubSignUpBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBtnX,
      @NonNull ImageView ivGender, @NonNull ImageView ivProfileImg, @NonNull TextView tvAge,
      @NonNull TextView tvCancel, @NonNull TextView tvName, @NonNull TextView tvOk,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivBtnX = ivBtnX;
    this.ivGender = ivGender;
    this.ivProfileImg = ivProfileImg;
    this.tvAge = tvAge;
    this.tvCancel = tvCancel;
    this.tvName = tvName;
    this.tvOk = tvOk;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClubSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, which works without a container, since attaching needs a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClubSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters without receiving the view; addView below attaches it
    // only when requested.
    View root = inflater.inflate(R.layout.dialog_club_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a binding failure can leave the root already in the parent.
    return bind(root);
  }

  @NonNull
  public static DialogClubSignUpBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to the exception below.
    int id;
    missingId: {
      // Each step stores the id before searching so the exception below can name it; a found view
      // of the wrong type throws ClassCastException at the assignment instead.
      id = R.id.iv_btn_x;
      ImageView ivBtnX = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnX == null) {
        break missingId;
      }

      id = R.id.iv_gender;
      ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.iv_profile_img;
      ImageView ivProfileImg = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileImg == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The root cast needs the layout's top view to be a RelativeLayout; otherwise it throws
      // ClassCastException.
      return new DialogClubSignUpBinding((RelativeLayout) rootView, ivBtnX, ivGender, ivProfileImg,
          tvAge, tvCancel, tvName, tvOk, tvText);
    }
    // Example: with iv_gender and tv_ok both missing, the block exits at iv_gender, the second
    // lookup, so the message names only iv_gender.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
