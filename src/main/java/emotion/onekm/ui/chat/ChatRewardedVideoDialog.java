/*
 * Shows a centered confirm dialog for a rewarded video, with a transparent window background so
 * only the layout's own drawing shows. Ok passes an empty string and null to the listener's ok,
 * and no calls no. Each click reports to the listener first and then dismisses the dialog.
 */
package emotion.onekm.ui.chat;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import emotion.onekm.R;
import emotion.onekm.model.common.OkStringListener;

public class ChatRewardedVideoDialog extends Dialog {
	
	private Context mContext;
	private OkStringListener mDialogListener;
	private TextView mOkButton;
	private TextView mNoButton;

	public ChatRewardedVideoDialog(Context context, OkStringListener dialogListener, int themeResId) {
		super(context, themeResId);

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
		// Without the transparent background the default window frame would show around the
		// layout.
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		setContentView(R.layout.dialog_chat_rewarded_video);

		initView();
		initEventListener();
	}

	private void initView() {
		mOkButton = (TextView) findViewById(R.id.okButton);
		mNoButton = (TextView) findViewById(R.id.noButton);
	}

	private void initEventListener() {
		// Each lambda calls the listener before dismiss, so the choice is handled while the dialog
		// is still open.
		mOkButton.setOnClickListener(view -> {
			mDialogListener.ok("", null);
			dismiss();
		});
		
		mNoButton.setOnClickListener(view -> {
			mDialogListener.no();
			dismiss();
		});
	}
}
