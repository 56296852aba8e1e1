/*
 * Shows a centered, wrap-content confirm dialog for point charging. The ok button calls the
 * listener's ok with an empty string and null, the no button calls no, and both then dismiss the
 * dialog.
 */
package emotion.onekm.ui.chat;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import emotion.onekm.R;
import emotion.onekm.model.common.OkStringListener;

public class ChatPointChargingDialog extends Dialog {
	
	private Context mContext;
	private OkStringListener mDialogListener;
	private TextView mOkButton;
	private TextView mNoButton;
	
	public ChatPointChargingDialog(Context context, OkStringListener dialogListener, int theme) {
		super(context, theme);
		
		mContext = context;
		mDialogListener = dialogListener;
	}
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The window is sized to its content and centered before the layout is set, so the dialog
		// does not stretch across the screen.
		Window window = getWindow();
		window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT);
		window.setGravity(Gravity.CENTER);
		setContentView(R.layout.dialog_chat_point_charging);

		initView();
		initEventListener();
	}
	
	private void initView() {
		mOkButton = (TextView) findViewById(R.id.okButton);
		mNoButton = (TextView) findViewById(R.id.noButton);
	}
	
	private void initEventListener() {
		mOkButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The listener is called first and dismiss runs after it returns, so the handler
				// still sees the dialog showing.
				mDialogListener.ok("", null);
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
	}
}
