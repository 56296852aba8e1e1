/*
 * Wraps one inflated alarm_list_row layout and keeps typed references to its views, so callers
 * reach them without repeated lookups. Callers either inflate the layout through an inflate
 * overload or pass an existing view tree to bind. Both paths end in bind, which resolves every
 * required child before it builds the instance through the private constructor. If a child is
 * absent, bind reports the first missing ID in lookup order instead of returning a partial
 * binding.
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

public final class AlarmListRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, because bind assigns the root itself here rather than
   * looking up a child.
   */
  @NonNull
  public final RelativeLayout alarmItemCon;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivLineLast;

  @NonNull
  public final ImageView ivUserPhoto;

  @NonNull
  public final RelativeLayout rlSecondCon;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final RippleView xxx;

  private AlarmListRowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout alarmItemCon, @NonNull ImageView ivIcon, @NonNull ImageView ivLine,
      @NonNull ImageView ivLineLast, @NonNull ImageView ivUserPhoto,
      @NonNull RelativeLayout rlSecondCon, @NonNull TextView tvMessage, @NonNull TextView tvTime,
      @NonNull RippleView xxx) {
    this.rootView = rootView;
    this.alarmItemCon = alarmItemCon;
    this.ivIcon = ivIcon;
    this.ivLine = ivLine;
    this.ivLineLast = ivLineLast;
    this.ivUserPhoto = ivUserPhoto;
    this.rlSecondCon = rlSecondCon;
    this.tvMessage = tvMessage;
    this.tvTime = tvTime;
    this.xxx = xxx;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root gets layout parameters suited to it;
   * attaching is a separate step. When attachToParent is true, the parent must be non-null or
   * addView throws NullPointerException.
   */
  @NonNull
  public static AlarmListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alarm_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmListRowBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a RelativeLayout fails with
    // ClassCastException ahead of the missing-ID check.
    RelativeLayout alarmItemCon = (RelativeLayout) rootView;

    int id;
    // Each step stores the ID before searching, so after a break id still holds the ID that was
    // not found. For example, if iv_line is absent, the block exits with id equal to R.id.iv_line
    // and tv_time is never searched.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.iv_line_last;
      ImageView ivLineLast = ViewBindings.findChildViewById(rootView, id);
      if (ivLineLast == null) {
        break missingId;
      }

      id = R.id.iv_user_photo;
      ImageView ivUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPhoto == null) {
        break missingId;
      }

      id = R.id.rl_second_con;
      RelativeLayout rlSecondCon = ViewBindings.findChildViewById(rootView, id);
      if (rlSecondCon == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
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

      return new AlarmListRowBinding((RelativeLayout) rootView, alarmItemCon, ivIcon, ivLine,
          ivLineLast, ivUserPhoto, rlSecondCon, tvMessage, tvTime, xxx);
    }
    // Turns the numeric ID into its resource name, so the exception message names the view instead
    // of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
