/*
 * Holds typed references to the nine views of the club_main_setting_helper layout, rooted in a
 * RelativeLayout. These are a back button, a title bar and title, four LinearLayout rows and two
 * further text views. Either inflate overload creates the tree and hands it to bind, and bind is
 * also the way to wrap a tree built elsewhere. bind checks the IDs one by one in a fixed order and
 * constructs the binding only after all nine are found. Otherwise it throws, naming the first
 * missing ID.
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

public final class ClubMainSettingHelperBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final LinearLayout llAlarmSetting;

  @NonNull
  public final LinearLayout llLeaveGroup;

  @NonNull
  public final LinearLayout llModifyInfo;

  @NonNull
  public final LinearLayout llReportGroup;

  /**
   * The title bar is held as a RelativeLayout of its own, separate from the root layout.
   */
  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvHelper;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWaitList;

  private ClubMainSettingHelperBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnBack, @NonNull LinearLayout llAlarmSetting,
      @NonNull LinearLayout llLeaveGroup, @NonNull LinearLayout llModifyInfo,
      @NonNull LinearLayout llReportGroup, @NonNull RelativeLayout titleBar,
      @NonNull TextView tvHelper, @NonNull TextView tvTitle, @NonNull TextView tvWaitList) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.llAlarmSetting = llAlarmSetting;
    this.llLeaveGroup = llLeaveGroup;
    this.llModifyInfo = llModifyInfo;
    this.llReportGroup = llReportGroup;
    this.titleBar = titleBar;
    this.tvHelper = tvHelper;
    this.tvTitle = tvTitle;
    this.tvWaitList = tvWaitList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClubMainSettingHelperBinding inflate(@NonNull LayoutInflater inflater) {
    // A parentless inflate: the root gets no container layout params and is not added to any view
    // group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClubMainSettingHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, lets the inflater create fitting layout params. Attachment is done
    // separately below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.club_main_setting_helper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClubMainSettingHelperBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    // The labeled block lets each failed lookup jump straight past the return. The success path
    // returns from inside the block, so the code after it runs only on a break, with id set to the
    // ID that was not found.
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

      id = R.id.ll_leave_group;
      LinearLayout llLeaveGroup = ViewBindings.findChildViewById(rootView, id);
      if (llLeaveGroup == null) {
        break missingId;
      }

      id = R.id.ll_modify_info;
      LinearLayout llModifyInfo = ViewBindings.findChildViewById(rootView, id);
      if (llModifyInfo == null) {
        break missingId;
      }

      id = R.id.ll_report_group;
      LinearLayout llReportGroup = ViewBindings.findChildViewById(rootView, id);
      if (llReportGroup == null) {
        break missingId;
      }

      // Lookups reach views at any depth, because each child's whole subtree is searched. A view
      // nested inside title_bar is therefore found just like a direct child of the root.
      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_helper;
      TextView tvHelper = ViewBindings.findChildViewById(rootView, id);
      if (tvHelper == null) {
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

      // The constructor arguments follow the same order as the lookups above, and each one is
      // already known to be non-null.
      return new ClubMainSettingHelperBinding((RelativeLayout) rootView, btnBack, llAlarmSetting,
          llLeaveGroup, llModifyInfo, llReportGroup, titleBar, tvHelper, tvTitle, tvWaitList);
    }
    // Example: if ll_modify_info is absent, the first three lookups pass and the fourth breaks
    // out. id stays at R.id.ll_modify_info, and the thrown message carries that resource's full
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
