/*
 * Shows a centered dialog with three chat-item charging choices and a cancel button; each reports
 * through OkStringListener and then closes the dialog. The ten, hundred and one buttons pass "10",
 * "100" and "3" to ok, and the no button calls no. A check row flips the boolean preference
 * "ChatPointAutoNew". The check icon is drawn from that stored value, both on create and after
 * each flip.
 */
package emotion.onekm.ui.chat;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import emotion.onekm.R;
import emotion.onekm.define.GlobalVariable;
import emotion.onekm.model.common.OkStringListener;
import emotion.onekm.utils.SharedPreferenceManager;

public class ChatItemChargingDialog extends Dialog {
	
	private Context mContext;
	private OkStringListener mDialogListener;
	
	private TextView mTenButton;
	private TextView mHundredButton;
	private TextView mOneButton;
	private TextView mNoButton;
	private RelativeLayout mCheckLayout;
	private View mCheckView;
	
	public ChatItemChargingDialog(Context context, OkStringListener dialogListener, int theme) {
		super(context, theme);
		
		mContext = context;
		mDialogListener = dialogListener;
	}
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Window window = getWindow();
		window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT);
		window.setGravity(Gravity.CENTER);
		setContentView(R.layout.dialog_chat_item_charging);

		initView();
		initEventListener();
		// A preference that was never stored reads as false, so the check starts off.
		if (SharedPreferenceManager.loadPreference(mContext, "ChatPointAutoNew", false)) {
			mCheckView.setBackgroundResource(R.drawable.btn_check_on);
		} else {
			mCheckView.setBackgroundResource(R.drawable.btn_check_off);
		}
	}
	
	private void initView() {
		mTenButton = (TextView) findViewById(R.id.tenButton);
		mHundredButton = (TextView) findViewById(R.id.hundredButton);
		mOneButton = (TextView) findViewById(R.id.oneButton);
		mNoButton = (TextView) findViewById(R.id.noButton);
		
		// The one button's label is formatted with GlobalVariable.gChatPrice, while its click
		// always sends "3".
		mOneButton.setText(mContext.getString(R.string.chat_item_charging_one, GlobalVariable.gChatPrice));
		mCheckLayout = (RelativeLayout) findViewById(R.id.checkLayout);
		mCheckView = findViewById(R.id.checkView);
	}
	
	private void initEventListener() {
		mTenButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The listener runs before dismiss, so the dialog is still showing while the
				// choice is handled.
				mDialogListener.ok("10", null);
				dismiss();
			}
		});

		mHundredButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mDialogListener.ok("100", null);
				dismiss();
			}
		});
		
		mOneButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mDialogListener.ok("3", null);
				dismiss();
			}
		});
		
		mNoButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mDialogListener.no();
				dismiss();
			}
		});

		mCheckLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				updateChatPointView();
			}
		});
	}
	
	/**
	 * The preference is the only state, with no field for it: this reads the stored value, saves
	 * its negation and draws the new value. For example, stored false is saved as true and the
	 * icon becomes btn_check_on.
	 */
	private void updateChatPointView() {
		boolean checked = SharedPreferenceManager.loadPreference(mContext, "ChatPointAutoNew", false);
		SharedPreferenceManager.savePreference(mContext, "ChatPointAutoNew", !checked);

		if (!checked) {
			mCheckView.setBackgroundResource(R.drawable.btn_check_on);
		} else {
			mCheckView.setBackgroundResource(R.drawable.btn_check_off);
		}
	}
}
