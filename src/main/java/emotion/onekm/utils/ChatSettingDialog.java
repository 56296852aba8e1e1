/*
 * A full-screen dialog for the chat reject setting and for bulk actions on chat rooms. The three
 * choice buttons only change talkReject on the LoginInfo loaded in onCreate and restyle the
 * buttons; save sends that choice to the server, stores it locally, logs an analytics event,
 * closes the dialog and asks the ListRefreshListener to refresh. The read-all and delete-all rows
 * show a LoadingDialog and repeat a VelmeRen bulk request until it reports no more work, then
 * refresh; delete-all first asks for confirmation and also empties GlobalVariable.gChatRoomList.
 */
package emotion.onekm.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavotor.onekm.OnekmAPI;
import com.velmeren.VelmeRen;

import emotion.onekm.R;
import emotion.onekm.define.GlobalVariable;
import emotion.onekm.model.login.LoginInfo;

import uk.me.lewisdeane.ldialogs.CustomDialog;

public class ChatSettingDialog extends Dialog {
    private Context mContext;
    private ListRefreshListener mListener;
    private LoadingDialog mProgressDialog = null;
    /**
     * Loaded in onCreate; selectButton edits talkReject on this object, and the choice is sent and
     * persisted only when save is tapped.
     */
    private LoginInfo mUserInfo;

    private Button btn_save, btn_gender_all, btn_fav_like, btn_talk_no;
    private TextView tv_all, tv_fav, tv_reject;
    private RelativeLayout ll_talk_all_read;
    private LinearLayout ll_talk_all_delete;
    /**
     * onCreate replaces both defaults with resource colors before any button is styled.
     */
    private int textColorOn = Color.BLACK;
    private int textColorOff = Color.GRAY;

    public ChatSettingDialog(Context context, int theme, ListRefreshListener listener) {
        super(context, theme);
        mContext = context;
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // -1 is MATCH_PARENT, so the window fills the screen, and y offsets it by the dip_72
        // dimension.
        WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
        attributes.width = -1;
        attributes.height = -1;
        attributes.y = (int) mContext.getResources().getDimension(R.dimen.dip_72);
        this.getWindow().setAttributes(attributes);
        // A ColorDrawable of 0 is fully transparent, so only the layout's own background shows.
        this.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        this.setContentView(R.layout.chat_filter_dialog);
        this.mProgressDialog = new LoadingDialog(mContext);
        textColorOn = mContext.getResources().getColor(R.color.color_8b6ede);
        textColorOff = mContext.getResources().getColor(R.color.talk_setting_text_off);

        // Views must be looked up after setContentView and before selectButton styles them, and
        // mUserInfo must be loaded before selectButton writes its talkReject.
        initView();
        initEventListener();
        mUserInfo = SharedPreferenceManager.loadLoginInfo(mContext);
        selectButton(mUserInfo.talkReject);
    }

    @Override
    public void cancel() {
        super.cancel();
    }

    /**
     * Both helpers cast v to Button, so passing any other view throws ClassCastException.
     */
    public void setSelectBtn(View v) {
        ((Button) v).setTextColor(mContext.getResources().getColor(R.color.white));
        v.setBackgroundResource(R.drawable.btn_profile_photo_save_normal);
    }

    public void setBackgroundDefault(View v) {
        v.setBackgroundColor(Color.TRANSPARENT);
        ((Button) v).setTextColor(mContext.getResources().getColor(R.color.filter_text_gray));
    }

    public void setTextColorDefault(TextView v) {
        v.setTextColor(textColorOff);
    }

    /**
     * Resets all three buttons and labels, then highlights exactly one and records it in
     * mUserInfo; any value other than ALL or NOTRELATION, null included, selects the first button
     * and stores NONE.
     */
    private void selectButton(LoginInfo.CHAT_REJECT_TYPE reject_type) {
        //모두 초기화 기본상태
        setBackgroundDefault(btn_gender_all);
        setBackgroundDefault(btn_fav_like);
        setBackgroundDefault(btn_talk_no);

        setTextColorDefault(tv_all);
        setTextColorDefault(tv_fav);
        setTextColorDefault(tv_reject);

        if (reject_type == LoginInfo.CHAT_REJECT_TYPE.ALL) {
            setSelectBtn(btn_talk_no);
            mUserInfo.talkReject = LoginInfo.CHAT_REJECT_TYPE.ALL;
            tv_reject.setTextColor(textColorOn);
        } else if (reject_type == LoginInfo.CHAT_REJECT_TYPE.NOTRELATION) {
            setSelectBtn(btn_fav_like);
            mUserInfo.talkReject = LoginInfo.CHAT_REJECT_TYPE.NOTRELATION;
            tv_fav.setTextColor(textColorOn);
        } else {
            setSelectBtn(btn_gender_all);
            mUserInfo.talkReject = LoginInfo.CHAT_REJECT_TYPE.NONE;
            tv_all.setTextColor(textColorOn);
        }
    }

    void initView() {
        btn_save = (Button) findViewById(R.id.btn_save);
        btn_gender_all = (Button) findViewById(R.id.btn_gender_all);
        btn_fav_like = (Button) findViewById(R.id.btn_fav_like);
        btn_talk_no = (Button) findViewById(R.id.btn_talk_no);

        ll_talk_all_read = (RelativeLayout) findViewById(R.id.ll_talk_all_read);
        ll_talk_all_delete = (LinearLayout) findViewById(R.id.ll_talk_all_delete);

        tv_all = (TextView) findViewById(R.id.tv_talk_01);
        tv_fav = (TextView) findViewById(R.id.tv_talk_02);
        tv_reject = (TextView) findViewById(R.id.tv_talk_03);
    }

    private void initEventListener() {
        btn_save.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The enum's toString is what the server receives; talkReject is never null here
                // because onCreate ran selectButton, which always stores one of three values.
                OnekmAPI.setChatReceiveType(mContext, mUserInfo.talkReject.toString());
                SharedPreferenceManager.saveLoginInfo(mContext, mUserInfo);

                switch (mUserInfo.talkReject) {
                    case NONE:
                        // Logged as event Screen in category Filter, with Chat and the chosen
                        // option as the two parameters.
                        AnalyticsManager.logEvent(mContext, "Screen", "Filter", "Chat", "All_Yes");
                        break;
                    case NOTRELATION:
                        AnalyticsManager.logEvent(mContext, "Screen", "Filter", "Chat", "Only_Favorite");
                        break;
                    case ALL:
                        AnalyticsManager.logEvent(mContext, "Screen", "Filter", "Chat", "All_No");
                        break;
                }

                // The dialog closes before the listener refreshes the list.
                dismiss();

                if (mListener != null) {
                    mListener.refresh();
                }
            }
        });

        btn_gender_all.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                selectButton(LoginInfo.CHAT_REJECT_TYPE.NONE);
            }
        });

        btn_fav_like.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                selectButton(LoginInfo.CHAT_REJECT_TYPE.NOTRELATION);
            }
        });


        btn_talk_no.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                selectButton(LoginInfo.CHAT_REJECT_TYPE.ALL);
            }
        });

        ll_talk_all_read.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // markReadAll may send several requests; the progress dialog stays up until the
                // final success or the first failure.
                mProgressDialog.show();

                markReadAll(new VelmeRen.CallbackListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        try {
                            mProgressDialog.dismiss();
                            if (mListener != null) {
                                mListener.refresh();
                            }

                            CustomDialog.Builder builder = new CustomDialog.Builder(mContext, "1km", "OK");
                            builder.content(mContext.getString(R.string.talk_list_all_read));
                            CustomDialog dialog = builder.build();
                            dialog.setClickListener(new CustomDialog.ClickListener() {
                                @Override
                                public void onConfirmClick() {
                                    // ClickListener is an interface, so this dismiss resolves to
                                    // the enclosing ChatSettingDialog and closes the settings
                                    // dialog once the notice is confirmed.
                                    dismiss();
                                }

                                @Override
                                public void onCancelClick() {
                                }
                            });
                            dialog.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int code, Exception e) {
                        // On failure only the progress dialog closes; the settings dialog stays
                        // open and nothing is refreshed or shown.
                        mProgressDialog.dismiss();
                    }
                });
            }
        });
        ll_talk_all_delete.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Deleting asks for confirmation first; no request is sent unless the user
                // confirms.
                CustomDialog.Builder builder = new CustomDialog.Builder(mContext, "1km", mContext.getString(R.string.say_comment_delete_positiveText));
                builder.content(mContext.getString(R.string.talk_list_all_delete));
                builder.negativeText(mContext.getString(R.string.say_comment_delete_negativeText));
                CustomDialog dialog = builder.build();
                dialog.setClickListener(new CustomDialog.ClickListener() {
                    @Override
                    public void onConfirmClick() {
                        mProgressDialog.show();

                        markHideAll(new VelmeRen.CallbackListener<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {
                                mProgressDialog.dismiss();
                                // The shared room list is emptied before the listener runs, so a
                                // refresh that reads it finds no rooms.
                                GlobalVariable.gChatRoomList.clear();
                                dismiss();

                                if (mListener != null) {
                                    mListener.refresh();
                                }
                            }

                            @Override
                            public void onFailure(int code, Exception e) {
                                mProgressDialog.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onCancelClick() {
                    }
                });
                dialog.show();

            }
        });
    }

    // Repeats while the server reports more rooms to process
    private void markReadAll(VelmeRen.CallbackListener<Void> callback) {
        // Each call sends one bulk request; true triggers another call with the same callback and
        // false ends the chain, so replies true, true, false mean three requests and one
        // onSuccess(null). A failure at any step is passed on and ends the chain.
        VelmeRen.markAsReadChatRoomAll(new VelmeRen.CallbackListener<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                if (aBoolean) {
                    markReadAll(callback);
                } else {
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onFailure(int code, Exception e) {
                callback.onFailure(code, e);
            }
        });
    }

    // Repeats while the server reports more rooms to process
    private void markHideAll(VelmeRen.CallbackListener<Void> callback) {
        // Same chain as markReadAll, driven by the hide request.
        VelmeRen.hideChatRoomAll(new VelmeRen.CallbackListener<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                if (aBoolean) {
                    markHideAll(callback);
                } else {
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onFailure(int code, Exception e) {
                callback.onFailure(code, e);
            }
        });
    }

    /**
     * Called after a save, after read-all succeeds and after delete-all succeeds; a null listener
     * from the constructor is skipped each time.
     */
    public interface ListRefreshListener {
        void refresh();
    }
}
