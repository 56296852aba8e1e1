package unnamed;

import android.view.View;
import android.widget.TextView;

import emotion.onekm.ui.login.fragment.EmailVerificationFirstFragment;
import emotion.onekm.utils.LoadingDialog;

/**
 * Clicks of the first e-mail verification page: 0 the cancel text, which asks before leaving, and
 * 1 the next button, which takes the address typed in as the one to verify and asks the server to
 * mail the code there; MultiTypeCallback's kind 12 hands the answer to the view model.
 */
public final class FirstFragmentClick implements View.OnClickListener {
    public final EmailVerificationFirstFragment fragment;
    public final int kind;

    public FirstFragmentClick(EmailVerificationFirstFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) {
            fragment.showCancelDialog();
            return;
        }
        FourViewBinding binding = fragment.binding;
        if (binding == null) {
            return;
        }
        String email = ((TextView) binding.secondView).getText().toString().trim();
        fragment.inputEmail = email;
        EmailVerificationViewModel viewModel = (EmailVerificationViewModel) fragment.viewModelLazy.getValue();
        viewModel.email = email;
        LoadingDialog loading = new LoadingDialog(fragment.requireContext());
        loading.show();
        AppUtil.sendEmailVerification(email, new MultiTypeCallback(loading, viewModel, (byte) 12));
    }
}
