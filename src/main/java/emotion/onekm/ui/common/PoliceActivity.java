/*
 * Lets the user file a report against another user or a specific ask. They type a message of at
 * least six characters, can attach photos uploaded through ImagePickerManager, and can include
 * their chat history. Sending shows a loading dialog. With history on, initVelmeRen logs into
 * VelmeRen if needed, collects the room's messages into result and then calls policeUser; with
 * history off, policeUser runs at once. policeUser builds the request from the intent extras, the
 * adapter's text and photo paths and result, then posts it through OnekmAPI.userPolice. On success
 * it sets result code 1 and finishes once the user confirms a dialog.
 */
package emotion.onekm.ui.common;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavotor.base.callback.MalangCallback;
import com.quavotor.onekm.OnekmAPI;
import com.quavotor.utility.MaString;
import com.velmeren.VelmeRen;
import com.velmeren.chat.ChatRoom;
import com.velmeren.chat.VelmeRenMessage;
import com.velmeren.user.User;

import emotion.onekm.R;
import emotion.onekm.adapter.common.PoliceRecyclerViewAdapter;
import emotion.onekm.model.common.PoliceJsonHandler;
import emotion.onekm.model.login.LoginInfo;
import emotion.onekm.ui.base.BaseActivity;
import emotion.onekm.utils.DateTimeUtils;
import emotion.onekm.utils.DialogManager;
import emotion.onekm.utils.LoadingDialog;
import emotion.onekm.utils.SharedPreferenceManager;
import emotion.onekm.utils.image.ImagePickerManager;
import emotion.onekm.utils.json.GsonManager;
import emotion.onekm.utils.ui.CommonUiControl;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import uk.me.lewisdeane.ldialogs.CustomDialog;
import uk.me.lewisdeane.ldialogs.CustomListDialog;

public class PoliceActivity extends BaseActivity {

    private RecyclerView mRecyclerView;

    /**
     * Holds the typed message and the uploaded photo paths; policeUser reads both back when the
     * report is sent.
     */
    private PoliceRecyclerViewAdapter mAdapter;

    /**
     * Parses the userPolice response; its parse result chooses between the success dialog and
     * showErrorAlert.
     */
    private PoliceJsonHandler mPoliceJsonHandler;

    // chat history attached to the report
    private JSONArray result;

    private Button btn_send;
    private ImageView bt_photo;
    private Button bt_share;

    /**
     * Request codes checked in onRequestPermissionsResult, so that once permissions are granted
     * the camera or the gallery is opened again.
     */
    private final int REQUEST_PERMISSIONS_TAKE_PICTURE = 1106;
    private final int REQUEST_PERMISSIONS_TAKE_GALLERY = 1107;

    // whether the chat history is attached to the report
    private boolean checkTalk = true;

    private ImagePickerManager mImagePickerManager = null;
    private LoadingDialog mProgressDialog = null;

    /**
     * Each uploaded photo's URL is added to the adapter, which keeps the paths that policeUser
     * later joins into reasons.
     */
    private ImagePickerManager.OnImagePickerListener mOnImagePickerListener = new ImagePickerManager.OnImagePickerListener() {
        @Override
        public void onImageUploadSuccess(String photo_url) {
            // 성공 시 리스트에 셋팅
            PoliceActivity.this.runOnUiThread(() -> {
                // runOnUiThread makes the adapter update and refresh run on the main thread,
                // whatever thread delivers the upload callback.
                mAdapter.setData(photo_url);
                mAdapter.notifyDataSetChanged();
            });
        }
    };

    protected void initViews() {
        mPoliceJsonHandler = new PoliceJsonHandler();

        mRecyclerView = (RecyclerView) this.findViewById(R.id.recyclerView);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);

        bt_photo = findViewById(R.id.btn_photo_add);

        // Talk채워넣기 toggle
        bt_share = findViewById(R.id.btn_share_toggle);

        btn_send = findViewById(R.id.btn_send);

        // Each launch starts with history attached, and the toggle's drawable is set to the on
        // state so it matches checkTalk.
        checkTalk = true;
        bt_share.setBackgroundResource(R.drawable.btn_say_sns_share_on);

        // The picker reports each finished upload to mOnImagePickerListener.
        mImagePickerManager = new ImagePickerManager(this, mOnImagePickerListener, "police");

        // setData creates mAdapter, which the send listener and policeUser read, so initViews has
        // to run before initEventListener.
        setData();
    }

    protected void initEventListener() {
        // submit
        btn_send.setOnClickListener( view -> {
            // Only text longer than five characters is sent: "hello" (5 characters) opens the
            // limit dialog with 6, while "hello!" (6 characters) goes on.
            if (mAdapter.getMessageView().getText().toString().length() > 5) {
                // The dialog stays up until policeUser's response or exception handler dismisses
                // it, or until onPause does.
                if (mProgressDialog != null) {
                    mProgressDialog.show();
                }

                // With history attached, the report is sent only after VelmeRen has loaded or
                // failed to load the chat. Every callback path in initVelmeRen ends in
                // policeUser.
                if (checkTalk) {
                    // VelmeRen opens the chat room with this user to read the history.
                    String user_id = getIntent().getStringExtra("user_id");
                    initVelmeRen(user_id);
                } else {
                    policeUser();
                }
            } else {
                DialogManager.showDialog_textLimit(PoliceActivity.this, 6).show();
            }
        });

        // img upload
        bt_photo.setOnClickListener( view -> {
            String[] items = getResources().getStringArray(R.array.profile_photo_set);

            CustomListDialog dialog = new CustomListDialog.Builder(this, mContext.getString(R.string.app_name), items).build();
            dialog.show();

            dialog.setListClickListener( ( index, listItems, item ) -> {
                // Index 0 of the chosen list item opens the camera and index 1 the gallery; any
                // other index does nothing.
                switch (index) {
                    case 0:
                        mImagePickerManager.executeTakePicture(getActivity(), null);
                        break;
                    case 1:
                        mImagePickerManager.executeImageGallery();
                        break;
                }
            });
        });

        // share
        bt_share.setOnClickListener( view -> {
            // The drawable is switched to the state checkTalk is about to take, and the choice is
            // stored as the string "true" or "false" under talk_share; the flag itself flips last.
            if (checkTalk) {
                bt_share.setBackgroundResource(R.drawable.btn_say_sns_share_off);
                SharedPreferenceManager.savePreference(this, "talk_share", "false");
            } else {
                bt_share.setBackgroundResource(R.drawable.btn_say_sns_share_on);
                SharedPreferenceManager.savePreference(this, "talk_share", "true");
            }

            checkTalk = !checkTalk;
        });

        // back
        this.findViewById(R.id.btn_back).setOnClickListener( view -> {
            // Uses the same exit animation as onBackPressed, so both ways out slide to the right.
            finish();
            overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_report_view);

        // The loading dialog is built before initViews and initEventListener, since the send
        // handler and the callbacks check it for null.
        mProgressDialog = new LoadingDialog(this);
        initViews();
        initEventListener();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismissing on pause keeps the loading dialog from staying up while the activity is
        // hidden; a response that arrives later checks isShowing before dismissing.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void setData() {
        mAdapter = new PoliceRecyclerViewAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(mImagePickerManager != null) {
            // Camera and gallery results go to the picker manager, which can then report an upload
            // through mOnImagePickerListener.
            mImagePickerManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The camera or gallery opens only once every asked permission is granted.
        if(grantResults.length == 0) return;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) return;
        }
        if(requestCode == REQUEST_PERMISSIONS_TAKE_PICTURE) {
            mImagePickerManager.executeTakePicture(getActivity(), null);
        } else if(requestCode == REQUEST_PERMISSIONS_TAKE_GALLERY) {
            mImagePickerManager.executeImageGallery();
        }
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // dismissed before super.onDestroy.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }

        super.onDestroy();
        CommonUiControl.hideKeyboard(mActivity);
    }

    /**
     * Returns null until a history load has succeeded; policeUser then sends an empty
     * chat_contents.
     */
    private JSONArray getChatContent() {
        return result;
    }

    /**
     * If a VelmeRen user is logged in, opens a room with user_id, turns its previous messages
     * into result and then reports. If not, it logs in with the stored token and calls itself
     * again. Any VelmeRen failure still sends the report, without history.
     */
    private void initVelmeRen(String user_id) {
        try {
            // Login info is loaded up front because the not-logged-in branch needs the stored user
            // id and VelmeRen token.
            LoginInfo info = SharedPreferenceManager.loadLoginInfo(mContext);

            // A logged-in user with a non-empty id is required before a room can be created;
            // otherwise the else branch logs in first.
            if (VelmeRen.getCurrentUser() != null && !TextUtils.isEmpty(VelmeRen.getCurrentUser().getUserId())) {
                // Create
                VelmeRen.createChatRoom(user_id, new VelmeRen.CallbackListener<ChatRoom>() {
                    @Override
                    public void onSuccess(final ChatRoom room) {
                        room.getPreviousMessagesByTimestamp(Long.MAX_VALUE, new VelmeRen.CallbackListener<List<VelmeRenMessage>>() {
                            @Override
                            public void onSuccess(List<VelmeRenMessage> messages) {
                                // result is replaced on every successful load, so a repeated send
                                // does not append to an older history.
                                result = new JSONArray();

                                GsonManager.getInstance().getGson();
                                // Walks the list from last to first, so result holds the messages
                                // in reverse of the order VelmeRen returns them.
                                for (int i = messages.size() - 1; i >= 0; i--) {
                                    VelmeRenMessage message = messages.get(i);

                                    // Only messages of type "user" are kept; every other type is
                                    // skipped.
                                    if (message.getType().equals("user")) {
                                        JSONObject jsonObject = new JSONObject();
                                        try {
                                            // Each entry carries userId, readTime formatted by
                                            // DateTimeUtils from the creation time, dataPath taken
                                            // from the url field of the message data, and message.
                                            jsonObject.put("userId", message.getSenderId());
                                            jsonObject.put("readTime", DateTimeUtils.getTime_yyyyMMddKKmmss(message.getCreatedAt()));
                                            String dataPath = MaString.getJsonString(message.getData().toString(), "url");
                                            jsonObject.put("dataPath", dataPath);

                                            // A photo message, whose text is "(Photo)", is sent
                                            // with its url as the message text instead of that
                                            // placeholder.
                                            if("(Photo)".equals(message.getMessage())) {
                                                jsonObject.put("message", dataPath);
                                            } else {
                                                jsonObject.put("message", message.getMessage());
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        // If any put fails, the partly filled object is still
                                        // added to result.
                                        result.put(jsonObject);
                                    }
                                }

                                policeUser();
                            }

                            @Override
                            public void onFailure(int status, Exception e) {
                                policeUser();
                            }
                        });
                    }

                    @Override
                    public void onFailure(int status, Exception e) {
                        policeUser();
                    }

                });
            } else {
                // After a successful login the method calls itself again, and the logged-in branch
                // above then creates the room.
                VelmeRen.loginWithAuthToken(info.userId, info.velmerenToken, new VelmeRen.CallbackListener<User>() {
                    @Override
                    public void onSuccess(User user) {
                        initVelmeRen(user_id);
                    }

                    @Override
                    public void onFailure(int status, Exception e) {
                        policeUser();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void policeUser() {
        // Every field starts as an empty string, so any part that does not apply is sent as ""
        // rather than null.
        String ask_id, user_id, chat_contents, message, reasons;
        ask_id = "";
        user_id = "";
        chat_contents = "";
        message = "";
        reasons = "";

        // An ask_id extra reports that ask and leaves user_id empty; without one, the report
        // targets the user_id extra.
        if (getIntent().getStringExtra("ask_id") != null) {
            ask_id = getIntent().getStringExtra("ask_id");
        } else {
            user_id = getIntent().getStringExtra("user_id");
        }

        // 대화내용 채워 넣는 옵션
        if (checkTalk) {
            // toggle true
            JSONArray chat = getChatContent();
            if (chat != null) {
                chat_contents = chat.toString();
            }
        }

        // The message is read again here, so any text edited while the history was loading is what
        // gets sent.
        message = mAdapter.getMessageView().getText().toString();
        // Photo paths are joined with "||": [a, b, c] becomes "a||b||c", a single path stays as it
        // is, and no photos leave reasons empty.
        if (mAdapter.getPhotoListPath().size() > 0) {
            for (int i = 0; i < mAdapter.getPhotoListPath().size(); i++) {
                String pick = mAdapter.getPhotoListPath().get(i);
                reasons += pick;

                if (i != mAdapter.getPhotoListPath().size() - 1) {
                    reasons += "||";
                }
            }
        }

        OnekmAPI.userPolice(ask_id, user_id, chat_contents, message, reasons, new MalangCallback<String>() {
            @Override
            public void onResponse(String response) {
                // A false return from parse is handled as success here; true shows the handler's
                // error alert.
                if (!mPoliceJsonHandler.parse(response)) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }

                    // Result code 1 is returned to the calling activity once the report has been
                    // accepted.
                    setResult(1);

                    CustomDialog.Builder builder = new CustomDialog.Builder(PoliceActivity.this,
                            getResources().getString(R.string.help_menu_request_dialog_title),
                            getResources().getString(R.string.common_ok));

                    builder.content(getResources().getString(R.string.help_menu_request_dialog_msg));

                    CustomDialog dialog = builder.build();
                    // An outside touch does not close the dialog; confirming finishes the activity
                    // with the slide-out animation.
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setClickListener(new CustomDialog.ClickListener() {
                        @Override
                        public void onConfirmClick() {
                            finish();
                            overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
                        }

                        @Override
                        public void onCancelClick() {
                        }
                    });
                    dialog.show();
                } else {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    mPoliceJsonHandler.showErrorAlert(PoliceActivity.this);
                }
            }

            @Override
            public void onException(int throwable, Exception e) {
                // On an exception only the loading dialog is closed, and the screen stays open
                // with its input so the user can send again.
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
            }
        });
    }
}
