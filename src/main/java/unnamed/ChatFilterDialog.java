/*
 * Full-screen dialog for choosing one of three chat-reject options and for two list actions.
 * onCreate sizes the window, inflates the layout, looks up its views, attaches click listeners,
 * loads the stored LoginInfo and calls applyRejectType with its saved talkReject. applyRejectType
 * clears all three option buttons, then highlights exactly one and writes that choice back into
 * loginInfo.talkReject. The activity field must be assigned before the dialog is shown, because
 * onCreate and both highlight helpers read resources through it.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.graphics.Color;

import androidx.fragment.app.FragmentActivity;

import emotion.onekm.R;
import emotion.onekm.model.login.LoginInfo;

public final class ChatFilterDialog extends Dialog {
  public Button saveButton;
  public Button allGenderButton;
  public Button favLikeButton;
  public Button talkNoButton;
  public RelativeLayout readAllLayout;
  public LinearLayout deleteAllLayout;
  public TextView talkOptionText1;
  public TextView talkOptionText2;
  public TextView talkOptionText3;
  public FragmentActivity activity;
  public LoginInfo loginInfo;
  /** Told to load the chat list again after all rooms were hidden. */
  public ReloadListener reloadListener;
  public ProgressDialog2 loadingDialog;
  /**
   * Label text colours for the selected and unselected option. Both are read from resources in
   * onCreate, so they are zero until then.
   */
  public int selectedColor;
  public int unselectedColor;

  public ChatFilterDialog(Context context, int i) {
    super(context, i);
  }

  /**
   * The cast requires a Button, or it throws ClassCastException. Clearing the background to
   * transparent undoes the drawable that selectOption sets.
   */
  public final void deselectOption(View v) {
    v.setBackgroundColor(Color.TRANSPARENT);
    ((Button) v).setTextColor(activity.getResources().getColor(R.color.filter_text_gray));
  }

  public final void selectOption(View v) {
    ((Button) v).setTextColor(this.activity.getResources().getColor(R.color.white));
    v.setBackgroundResource(R.drawable.btn_profile_photo_save_normal);
  }

  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    WindowManager.LayoutParams attributes = getWindow().getAttributes();
    // -1 is WindowManager.LayoutParams.MATCH_PARENT, so the window fills the screen in both
    // directions.
    attributes.width = -1;
    attributes.height = -1;
    // Shifts the window down by the dip_72 dimension, in pixels.
    attributes.y = (int) this.activity.getResources().getDimension(R.dimen.dip_72);
    getWindow().setAttributes(attributes);
    // Colour 0 is fully transparent, so only the inflated layout is visible.
    getWindow().setBackgroundDrawable(new ColorDrawable(0));
    setContentView(R.layout.chat_filter_dialog);
    loadingDialog = new ProgressDialog2(activity);
    selectedColor = activity.getResources().getColor(R.color.color_8b6ede);
    unselectedColor = activity.getResources().getColor(R.color.talk_setting_text_off);
    // The views must be looked up before applyRejectType runs at the end of onCreate, because it
    // reads these fields.
    saveButton = (Button) findViewById(R.id.btn_save);
    allGenderButton = (Button) findViewById(R.id.btn_gender_all);
    favLikeButton = (Button) findViewById(R.id.btn_fav_like);
    talkNoButton = (Button) findViewById(R.id.btn_talk_no);
    readAllLayout = (RelativeLayout) findViewById(R.id.ll_talk_all_read);
    deleteAllLayout = (LinearLayout) findViewById(R.id.ll_talk_all_delete);
    talkOptionText1 = (TextView) findViewById(R.id.tv_talk_01);
    talkOptionText2 = (TextView) findViewById(R.id.tv_talk_02);
    talkOptionText3 = (TextView) findViewById(R.id.tv_talk_03);
    saveButton.setOnClickListener(new Dialog01Handler(this));
    allGenderButton.setOnClickListener(new Dialog02Handler(this));
    favLikeButton.setOnClickListener(new RejectRelationClickListener(this));
    talkNoButton.setOnClickListener(new Dialog04Handler(this));
    // These two listener classes take this dialog plus a byte code as arguments.
    readAllLayout.setOnClickListener(new ClickHandler2(this, (byte) 7));
    deleteAllLayout.setOnClickListener(new ClickRouter(this, (byte) 11));
    // loginInfo must be non-null here, since applyRejectType writes talkReject into it.
    loginInfo = AppPrefs.loadLoginInfo(activity);
    applyRejectType(loginInfo.talkReject);
  }

  /**
   * Any value other than ALL or NOTRELATION, including null, falls into the last branch and is
   * stored as NONE. For example, NOTRELATION highlights favLikeButton, colours talkOptionText2
   * with selectedColor, and leaves the other two buttons in their cleared state.
   */
  public final void applyRejectType(LoginInfo.CHAT_REJECT_TYPE chat_reject_type) {
    deselectOption(this.allGenderButton);
    deselectOption(this.favLikeButton);
    deselectOption(this.talkNoButton);
    this.talkOptionText1.setTextColor(this.unselectedColor);
    this.talkOptionText2.setTextColor(this.unselectedColor);
    this.talkOptionText3.setTextColor(this.unselectedColor);
    if (chat_reject_type == LoginInfo.CHAT_REJECT_TYPE.ALL) {
      selectOption(this.talkNoButton);
      this.loginInfo.talkReject = LoginInfo.CHAT_REJECT_TYPE.ALL;
      this.talkOptionText3.setTextColor(this.selectedColor);
    } else if (chat_reject_type == LoginInfo.CHAT_REJECT_TYPE.NOTRELATION) {
      selectOption(this.favLikeButton);
      this.loginInfo.talkReject = LoginInfo.CHAT_REJECT_TYPE.NOTRELATION;
      this.talkOptionText2.setTextColor(this.selectedColor);
    } else {
      selectOption(this.allGenderButton);
      this.loginInfo.talkReject = LoginInfo.CHAT_REJECT_TYPE.NONE;
      this.talkOptionText1.setTextColor(this.selectedColor);
    }
  }
}
