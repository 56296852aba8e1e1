package emotion.onekm.ui.setting.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.quavotor.base.callback.MalangCallback;
import com.quavotor.onekm.OnekmAPI;

import emotion.onekm.R;
import emotion.onekm.databinding.ActivityChangePasswordBinding;
import emotion.onekm.utils.ui.CommonUiControl;

import unnamed.ActivityEditorActionListener;
import unnamed.ActivityTextWatcher;
import unnamed.BaseBillingActivity;
import unnamed.CallbackDispatcher;
import unnamed.ChatRoomHelper;
import unnamed.ClickListener;

/**
 * Changes the password: the current one, the new one (6 to 20 characters) and the new one again.
 * A field's error is shown under it; the server's refusal is shown under the last field.
 */
public class SettingChangePasswordActivity extends BaseBillingActivity {
    public static final int REQUEST_CODE = 0;
    public static int initialValue;

    public ActivityChangePasswordBinding binding;
    public BaseBillingActivity activity;
    /** Where the server's error is written before setStep(2) shows it. */
    public TextView errorTextView;
    /** The button that submits the change. */
    public View confirmView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChangePasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        activity = this;
        errorTextView = binding.againErrorTextView;
        confirmView = binding.nextRippleView;

        ClickListener clickListener = new ClickListener(this, binding.backRippleView, (byte) 21);
        binding.backRippleView.setOnClickListener(clickListener);
        binding.nextRippleView.setOnClickListener(clickListener);
        ActivityTextWatcher watcher = new ActivityTextWatcher(this, (byte) 99);
        binding.currentEditText.addTextChangedListener(watcher);
        binding.newEditText.addTextChangedListener(watcher);
        binding.againEditText.addTextChangedListener(watcher);
        binding.againEditText.setOnEditorActionListener(new ActivityEditorActionListener(this, (byte) 99));
        onInputChanged();
    }

    /** Any edit clears the errors; the button is active once the three fields are filled. */
    public void onInputChanged() {
        setStep(-1);
        boolean filled = binding.currentEditText.length() > 0 && binding.newEditText.length() > 0
                && binding.againEditText.length() > 0;
        binding.nextRippleView.setAlpha(filled ? 1.0f : 0.3f);
    }

    /**
     * Shows the error of field step (0 current, 1 new, 2 again) and the normal line under the
     * others; -1 shows no error.
     */
    public void setStep(int step) {
        CommonUiControl.updateMaterialEditText(this, binding.currentTitleTextView, binding.currentNormalView,
                binding.currentSelectedView, binding.currentErrorView, binding.currentErrorTextView,
                step == 0 ? CommonUiControl.EDIT_TEXT_ERROR : CommonUiControl.EDIT_TEXT_NORMAL);
        CommonUiControl.updateMaterialEditText(this, binding.newTitleTextView, binding.newNormalView,
                binding.newSelectedView, binding.newErrorView, binding.newErrorTextView,
                step == 1 ? CommonUiControl.EDIT_TEXT_ERROR : CommonUiControl.EDIT_TEXT_NORMAL);
        CommonUiControl.updateMaterialEditText(this, binding.againTitleTextView, binding.againNormalView,
                binding.againSelectedView, binding.againErrorView, binding.againErrorTextView,
                step == 2 ? CommonUiControl.EDIT_TEXT_ERROR : CommonUiControl.EDIT_TEXT_NORMAL);
    }

    /** Checks the fields, then sends the change. */
    public void submit() {
        String current = binding.currentEditText.getText().toString();
        String newPassword = binding.newEditText.getText().toString();
        String again = binding.againEditText.getText().toString();
        if (TextUtils.isEmpty(current)) {
            setStep(0);
            return;
        }
        if (!ChatRoomHelper.validatePassword(newPassword).isEmpty()) {
            binding.newErrorTextView.setText(R.string.id_20221014001);
            setStep(1);
            return;
        }
        if (!newPassword.equals(again)) {
            binding.againErrorTextView.setText(R.string.authorize_password_mismatch);
            setStep(2);
            return;
        }
        changePassword();
    }

    /** Sends the change; CallbackDispatcher kind 6 takes the reply. */
    public void changePassword() {
        String current = binding.currentEditText.getText().toString();
        String newPassword = binding.newEditText.getText().toString();
        String again = binding.againEditText.getText().toString();
        CommonUiControl.hideKeyboard(this);
        final CallbackDispatcher dispatcher = new CallbackDispatcher(this, (byte) 6);
        OnekmAPI.changePassword(current, newPassword, again, new MalangCallback<String>() {
            @Override
            public void onResponse(String response) {
                dispatcher.onResponse(response);
            }

            @Override
            public void onException(int code, Exception e) {
                dispatcher.onException(code, e);
            }
        });
    }
}
