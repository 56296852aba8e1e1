/*
 * Gives typed access to the views of the setting_search_list_row layout, a RelativeLayout row
 * holding images, texts and a RippleView. Both inflate overloads inflate the layout and pass the
 * root to bind. bind can also be called on a view that was inflated elsewhere. bind finds the nine
 * children by id, in a fixed order, and passes them to the private constructor. Every reference is
 * final once built. A child that cannot be found stops the binding with an exception that names
 * its id, so callers never receive a binding that is only partly filled.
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

public final class SettingSearchListRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDistance;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final ImageView ivOnline;

  @NonNull
  public final ImageView ivUserPhoto;

  /**
   * No lookup fills this field: bind assigns the root view itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout searchItemCon;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Found through R.id.xxx like the other children; its type is the RippleView class from the
   * imported library.
   */
  @NonNull
  public final RippleView xxx;

  private SettingSearchListRowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDistance,
      @NonNull ImageView ivGender, @NonNull ImageView ivOnline, @NonNull ImageView ivUserPhoto,
      @NonNull RelativeLayout searchItemCon, @NonNull TextView tvAge, @NonNull TextView tvDistance,
      @NonNull TextView tvName, @NonNull TextView tvTime, @NonNull RippleView xxx) {
    this.rootView = rootView;
    this.ivDistance = ivDistance;
    this.ivGender = ivGender;
    this.ivOnline = ivOnline;
    this.ivUserPhoto = ivUserPhoto;
    this.searchItemCon = searchItemCon;
    this.tvAge = tvAge;
    this.tvDistance = tvDistance;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.xxx = xxx;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingSearchListRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the row is inflated with no parent layout params and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingSearchListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent to the inflater lets it build layout params from that parent, while false
    // keeps the view detached so that attaching is decided only by the check below.
    View root = inflater.inflate(R.layout.setting_search_list_row, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingSearchListRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block and skips the return, so control reaches
    // the throw with id still holding the id that failed.
    missingId: {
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

      // The cast runs before tv_age is looked up, so a root that is not a RelativeLayout fails
      // here with a ClassCastException even if later children are also missing.
      RelativeLayout searchItemCon = (RelativeLayout) rootView;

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

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.xxx;
      RippleView xxx = ViewBindings.findChildViewById(rootView, id);
      if (xxx == null) {
        break missingId;
      }

      return new SettingSearchListRowBinding((RelativeLayout) rootView, ivDistance, ivGender,
          ivOnline, ivUserPhoto, searchItemCon, tvAge, tvDistance, tvName, tvTime, xxx);
    }
    // Example: if iv_gender is absent, the break in that check leaves id at R.id.iv_gender. The
    // message then names that resource, and the lookups for iv_online through xxx never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
