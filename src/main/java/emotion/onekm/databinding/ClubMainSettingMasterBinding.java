/*
 * Holds typed references to the eleven views of the club_main_setting_master layout, under a
 * RelativeLayout root. Besides the back button, title bar and title, it holds two LinearLayout
 * rows and several text views. Both inflate overloads finish in bind. bind looks up the IDs in a
 * fixed order, stops at the first one it cannot find, and throws with that ID's resource name.
 * Only when all eleven resolve does it call the private constructor, so every public field of a
 * returned binding is non-null.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emotion.onekm.R;

public final class ClubMainSettingMasterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final LinearLayout llAlarmSetting;

  /**
   * ll_member_list is held as a TextView, not a LinearLayout, so callers can only use TextView and
   * View methods on it.
   */
  @NonNull
  public final TextView llMemberList;

  @NonNull
  public final LinearLayout llModifyInfo;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvBanList;

  @NonNull
  public final TextView tvDeleteGroup;

  @NonNull
  public final TextView tvSetHelper;

  @NonNull
  public final TextView tvSetLeader;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWaitList;

  private ClubMainSettingMasterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnBack, @NonNull LinearLayout llAlarmSetting,
      @NonNull TextView llMemberList, @NonNull LinearLayout llModifyInfo,
      @NonNull RelativeLayout titleBar, @NonNull TextView tvBanList,
      @NonNull TextView tvDeleteGroup, @NonNull TextView tvSetHelper,
      @NonNull TextView tvSetLeader, @NonNull TextView tvTitle, @NonNull TextView tvWaitList) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.llAlarmSetting = llAlarmSetting;
    this.llMemberList = llMemberList;
    this.llModifyInfo = llModifyInfo;
    this.titleBar = titleBar;
    this.tvBanList = tvBanList;
    this.tvDeleteGroup = tvDeleteGroup;
    this.tvSetHelper = tvSetHelper;
    this.tvSetLeader = tvSetLeader;
    this.tvTitle = tvTitle;
    this.tvWaitList = tvWaitList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClubMainSettingMasterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: no container layout params are applied and the root stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClubMainSettingMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. The parent only informs layout params, and the manual
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.club_main_setting_master, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClubMainSettingMasterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    // On success the block returns a new binding. Reaching the code after it therefore always
    // means a break, with id naming the lookup that failed.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.ll_alarm_setting;
      LinearLayout llAlarmSetting = ViewBindings.findChildViewById(rootView, id);
      if (llAlarmSetting == null) {
        break missingId;
      }

      id = R.id.ll_member_list;
      // The generic lookup is checked only by this assignment's cast. A non-TextView under
      // ll_member_list throws ClassCastException here rather than being reported as missing.
      TextView llMemberList = ViewBindings.findChildViewById(rootView, id);
      if (llMemberList == null) {
        break missingId;
      }

      id = R.id.ll_modify_info;
      LinearLayout llModifyInfo = ViewBindings.findChildViewById(rootView, id);
      if (llModifyInfo == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_ban_list;
      TextView tvBanList = ViewBindings.findChildViewById(rootView, id);
      if (tvBanList == null) {
        break missingId;
      }

      id = R.id.tv_delete_group;
      TextView tvDeleteGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteGroup == null) {
        break missingId;
      }

      id = R.id.tv_set_helper;
      TextView tvSetHelper = ViewBindings.findChildViewById(rootView, id);
      if (tvSetHelper == null) {
        break missingId;
      }

      id = R.id.tv_set_leader;
      TextView tvSetLeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSetLeader == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wait_list;
      TextView tvWaitList = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitList == null) {
        break missingId;
      }

      // The RelativeLayout cast expects the layout's root element to be that type; any other root
      // throws ClassCastException.
      return new ClubMainSettingMasterBinding((RelativeLayout) rootView, btnBack, llAlarmSetting,
          llMemberList, llModifyInfo, titleBar, tvBanList, tvDeleteGroup, tvSetHelper, tvSetLeader,
          tvTitle, tvWaitList);
    }
    // Example: if btn_back, ll_alarm_setting and ll_member_list are found but ll_modify_info is
    // not, id holds R.id.ll_modify_info. The NullPointerException message then ends with that
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
