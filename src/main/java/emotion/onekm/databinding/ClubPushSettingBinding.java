/*
 * Gives typed access to the club_push_setting layout under a RelativeLayout root. It holds a back
 * button, four image views, three LinearLayouts, two RelativeLayouts and a title TextView.
 * Instances come only from bind, which is reached directly or from inflate. bind requires all
 * eleven children to be present and either returns a complete instance or throws on the first one
 * absent.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emotion.onekm.R;

public final class ClubPushSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageView ivAlarmApply;

  @NonNull
  public final ImageView ivAlarmComment;

  @NonNull
  public final ImageView ivAlarmTalk;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final LinearLayout llLeaveGroup;

  @NonNull
  public final LinearLayout llReportGroup;

  @NonNull
  public final LinearLayout llSubTitle;

  @NonNull
  public final RelativeLayout rlApplyCon;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after every reference was checked for null, so each final field is set
   * once and is never null.
   */
  private ClubPushSettingBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnBack,
      @NonNull ImageView ivAlarmApply, @NonNull ImageView ivAlarmComment,
      @NonNull ImageView ivAlarmTalk, @NonNull ImageView ivLine, @NonNull LinearLayout llLeaveGroup,
      @NonNull LinearLayout llReportGroup, @NonNull LinearLayout llSubTitle,
      @NonNull RelativeLayout rlApplyCon, @NonNull RelativeLayout titleBar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.ivAlarmApply = ivAlarmApply;
    this.ivAlarmComment = ivAlarmComment;
    this.ivAlarmTalk = ivAlarmTalk;
    this.ivLine = ivLine;
    this.llLeaveGroup = llLeaveGroup;
    this.llReportGroup = llReportGroup;
    this.llSubTitle = llSubTitle;
    this.rlApplyCon = rlApplyCon;
    this.titleBar = titleBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClubPushSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach; the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClubPushSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here stops the inflater from attaching. parent still supplies layout params, and
    // attachment, when asked for, follows via addView.
    View root = inflater.inflate(R.layout.club_push_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClubPushSettingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and each first stores its id, so leaving the block on a null
    // keeps that id for the message. If both iv_alarm_talk and ll_leave_group are absent, only
    // iv_alarm_talk is reported because the search stops there.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.iv_alarm_apply;
      ImageView ivAlarmApply = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarmApply == null) {
        break missingId;
      }

      id = R.id.iv_alarm_comment;
      ImageView ivAlarmComment = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarmComment == null) {
        break missingId;
      }

      id = R.id.iv_alarm_talk;
      ImageView ivAlarmTalk = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarmTalk == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.ll_leave_group;
      LinearLayout llLeaveGroup = ViewBindings.findChildViewById(rootView, id);
      if (llLeaveGroup == null) {
        break missingId;
      }

      id = R.id.ll_report_group;
      LinearLayout llReportGroup = ViewBindings.findChildViewById(rootView, id);
      if (llReportGroup == null) {
        break missingId;
      }

      id = R.id.ll_sub_title;
      LinearLayout llSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (llSubTitle == null) {
        break missingId;
      }

      id = R.id.rl_apply_con;
      RelativeLayout rlApplyCon = ViewBindings.findChildViewById(rootView, id);
      if (rlApplyCon == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only after all eleven lookups succeed. A root of
      // another type therefore fails with ClassCastException rather than the missing-view message.
      return new ClubPushSettingBinding((RelativeLayout) rootView, btnBack, ivAlarmApply,
          ivAlarmComment, ivAlarmTalk, ivLine, llLeaveGroup, llReportGroup, llSubTitle, rlApplyCon,
          titleBar, tvTitle);
    }
    // This is reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
