/*
 * Builds a report screen: a vertical list backed by ReportAdapter holds the comment field and the
 * photo urls, and four PoliceClickListener instances handle send, add photo, chat toggle and back.
 * Photos go through PhotoPicker. It receives every forwarded activity result, and it opens the
 * camera or the picker once permissions are granted. uploadPhoto hands a file to
 * VelmeRen.createChatRoom, logging in first with the stored token when no VelmeRen user id is
 * present. submitReport reads the intent extras, the adapter and the chat state, then posts them
 * as form parameters to the police endpoint. The progress dialog is closed on pause, on destroy
 * and on login failure.
 */
package emotion.onekm.ui.common.activity;

import emotion.onekm.utils.ui.CommonUiControl;

import emotion.onekm.define.DefineUrlPath;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import emotion.onekm.R;
import emotion.onekm.model.common.PoliceJsonHandler;
import emotion.onekm.model.login.LoginInfo;

import org.json.JSONArray;

import unnamed.AppPrefs;
import unnamed.BaseBillingActivity;
import unnamed.ClubDataHolder;
import unnamed.HttpUtils;
import unnamed.MultiTypeCallback;
import unnamed.MultiTypeCallback2;
import unnamed.PhotoPicker;
import unnamed.PoliceClickListener;
import unnamed.ProgressDialog2;
import unnamed.ReportAdapter;
import unnamed.RequestParams;
import unnamed.ResultDispatcher;
import com.velmeren.VelmeRen;

public class PoliceActivity extends BaseBillingActivity
{
	public RecyclerView photoRecycler;
	public ImageView addPhotoButton;
	public Button shareToggleButton;
	public Button sendButton;
	public ReportAdapter reportAdapter;
	public static final int DEFAULT_CODE = 0;
	public PoliceJsonHandler policeJsonHandler;   //신고하기
	/**
	 * Sent as the chat parameter by submitReport, serialized with JSONArray.toString; while it is
	 * null no chat is sent, even when includeChat is true.
	 */
	public JSONArray reportMessages;
	/**
	 * Gates whether reportMessages goes into the report; onCreate resets it to true on every
	 * creation.
	 */
	public boolean includeChat = true;
	/**
	 * Created in onCreate and used by onActivityResult and onRequestPermissionsResult;
	 * onActivityResult checks it for null before forwarding.
	 */
	public PhotoPicker photoPicker = null;
	public ProgressDialog2 progressDialog3 = null;
	public Context context;
	public final MultiTypeCallback2 pickerCallback = new MultiTypeCallback2(this, (byte)28);

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The picker gets every result whatever its request code, so it must ignore codes it did
		// not start.
		if (this.photoPicker != null) {
			this.photoPicker.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.fragment_report_view);
		this.context = this;
		this.progressDialog3 = new ProgressDialog2(this);
		this.policeJsonHandler = new PoliceJsonHandler();
		this.photoRecycler = (RecyclerView)this.findViewById(R.id.recyclerView);
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		layoutManager.setOrientation(RecyclerView.VERTICAL);
		this.photoRecycler.setLayoutManager(layoutManager);
		this.addPhotoButton = (ImageView)this.findViewById(R.id.btn_photo_add);
		this.shareToggleButton = (Button)this.findViewById(R.id.btn_share_toggle);
		this.sendButton = (Button)this.findViewById(R.id.btn_send);
		this.includeChat = true;
		this.shareToggleButton.setBackgroundResource(2131231118);
		this.photoPicker = new PhotoPicker(this, this.pickerCallback, "police");
		this.reportAdapter = new ReportAdapter((byte)1);
		this.photoRecycler.setAdapter(this.reportAdapter);
		// One listener class serves all four buttons, and each instance is told apart only by its
		// byte, from 0 for send to 3 for back.
		this.sendButton.setOnClickListener(new PoliceClickListener(this, (byte)0));
		this.addPhotoButton.setOnClickListener(new PoliceClickListener(this, (byte)1));
		this.shareToggleButton.setOnClickListener(new PoliceClickListener(this, (byte)2));
		this.findViewById(R.id.btn_back).setOnClickListener(new PoliceClickListener(this, (byte)3));
	}

	@Override
	public final void onDestroy() {
		if (this.progressDialog3 != null) {
			Dialog dialog = this.progressDialog3;
			if (dialog.isShowing()) {
				dialog = this.progressDialog3;
				dialog.dismiss();
			}
		}

		super.onDestroy();
		// Hides the keyboard for currentActivity, a field inherited rather than declared here,
		// after the base teardown has run.
		CommonUiControl.hideKeyboard(currentActivity);
	}

	@Override
	public final void onPause() {
		super.onPause();
		if (this.progressDialog3 != null) {
			Dialog dialog = this.progressDialog3;
			if (dialog.isShowing()) {
				dialog = this.progressDialog3;
				dialog.dismiss();
			}
		}

	}

	@Override
	public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// The camera or gallery opens only once every asked permission is granted.
		if(grantResults.length == 0) return;
		for (int result : grantResults) {
			if (result != PackageManager.PERMISSION_GRANTED) return;
		}
		// 1106 launches the camera and 1107 the picker; any other request code does nothing, even
		// when every permission was granted.
		if (requestCode == 1106) {
			this.photoPicker.launchCamera(this);
		} else if (requestCode == 1107) {
			this.photoPicker.launchPicker();
		}

	}

	/**
	 * Both branches end in createChatRoom with the same path and a ResultDispatcher with byte 28.
	 * Without a logged-in user with a non-empty id, loginWithAuthToken runs first with the stored
	 * userId and token, and the MultiTypeCallback carries the path along. Any exception is only
	 * printed, so the caller gets no error back.
	 */
	public final void uploadPhoto(String filePath) {
		try {
			LoginInfo loginInfo = AppPrefs.loadLoginInfo(this.context);
			if (VelmeRen.getCurrentUser() != null && !TextUtils.isEmpty(VelmeRen.getCurrentUser().getUserId())) {
				VelmeRen.createChatRoom(filePath, new ResultDispatcher(this, (byte)28));
			} else {
				// log in to the talk cloud first, then continue with the file
				VelmeRen.loginWithAuthToken(loginInfo.userId, loginInfo.velmerenToken, new MultiTypeCallback((byte)24, this, filePath, false));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/** Logged in to the talk cloud: the chat's messages are collected for the report. */
	public final void onReportSent(String filePath) {
		// This is the same call as the logged-in branch of uploadPhoto, so the report continues
		// the same way after a login.
		VelmeRen.createChatRoom(filePath, new ResultDispatcher(this, (byte)28));
	}

	/** The talk cloud login failed: the progress closes and the failure is shown. */
	public final void showReportFailure() {
		if (this.progressDialog3 != null && this.progressDialog3.isShowing()) {
			this.progressDialog3.dismiss();
		}
		Toast.makeText(this, R.string.common_error_connection, Toast.LENGTH_SHORT).show();
	}

	/**
	 * A non-null ask_id makes this a report on an ask with code 22; otherwise user_id is the
	 * target with code 11.
	 */
	public final void submitReport() {
		String askId = this.getIntent().getStringExtra("ask_id");
		String photoUrl = "";
		String userId;
		String targetAskId;
		// An ask_id that is an empty string is still non-null, so both targetAskId and userId stay
		// empty and the request goes out with code 11 and an empty targetId.
		if (askId != null) {
			targetAskId = this.getIntent().getStringExtra("ask_id");
			userId = "";
		} else {
			userId = this.getIntent().getStringExtra("user_id");
			targetAskId = "";
		}

		String chat;
		if (this.includeChat && this.reportMessages != null) {
			chat = this.reportMessages.toString();
		} else {
			chat = "";
		}

		// commentInput is cast to EditText; the comment is always sent, and it is empty if nothing
		// was typed.
		String comment = ((EditText)this.reportAdapter.commentInput).getText().toString();
		// Example: the urls a, b and c give a||b||c, and a single url is sent as it is. With no
		// urls photoUrl stays empty but is still sent.
		if (this.reportAdapter.photoUrls.size() > 0) {
			for (int i = 0; i < this.reportAdapter.photoUrls.size(); i++) {
				StringBuilder builder = new StringBuilder(String.valueOf(photoUrl));
				builder.append((String)this.reportAdapter.photoUrls.get(i));
				photoUrl = builder.toString();
				// photo urls are joined with "||"
				if (i != this.reportAdapter.photoUrls.size() - 1) {
					photoUrl = photoUrl + "||";
				}
			}
		}

		ClubDataHolder callback = new ClubDataHolder(this, (byte)25);
		RequestParams params = new RequestParams();
		if (!TextUtils.isEmpty(targetAskId)) {
			params.put("code", "22");
			params.put("targetId", targetAskId);
		} else {
			params.put("code", "11");
			params.put("targetId", userId);
		}

		// Unlike comment and photoUrl, chat is left out of the request entirely when it is empty.
		if (!TextUtils.isEmpty(chat)) {
			params.put("chat", chat);
		}

		params.put("comment", comment);
		params.put("photoUrl", photoUrl);
		String url = DefineUrlPath.BASE_API_URL + "/user/police.do";
		// The response goes to a ClubDataHolder built with byte 25.
		HttpUtils.sendPost(url, params, callback);
	}
}
