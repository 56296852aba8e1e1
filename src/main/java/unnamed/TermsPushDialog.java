/*
 * Shows a bottom sheet for terms agreement with a push checkbox. pushEnabled must be set before
 * the dialog is created, because onCreate reads it to preset the checkbox and set its visibility.
 * If a request is attached, either button submits the agreement through AppUtil with the checkbox
 * state and then dismisses the sheet.
 */
package unnamed;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import emotion.onekm.MainTabActivity;
import emotion.onekm.R;

public final class TermsPushDialog extends BottomSheetDialog implements View.OnClickListener {

    public CheckBox pushCheckBox;

    public TermsRequest termsRequest;

    public boolean pushEnabled;

    @Override
    public final void onClick(View view) {
        boolean checked;
        TermsRequest request = termsRequest;
        int id = view.getId();
        if (id == R.id.negativeButton) {
            if (request != null) {
                checked = pushCheckBox.isChecked();
                // The negative button passes false in the fourth boolean position, where the
                // positive button passes true; the other arguments are the same.
                AppUtil.putTosAgreement((String) request.key, true, true, true, false, checked, true, new ContextModule((MainTabActivity) request.activity, (String) request.text, (TermsAgreementHandler) request.handler, (byte) 4));
            }
            // The dismiss runs even without a request, so this button always closes the sheet.
            this.dismiss();
            return;
        }
        if (id == R.id.positiveButton) {
            if (request != null) {
                checked = pushCheckBox.isChecked();
                AppUtil.putTosAgreement((String) request.key, true, true, true, true, checked, true, new ContextModule((MainTabActivity) request.activity, (String) request.text, (TermsAgreementHandler) request.handler, (byte) 4));
            }
            this.dismiss();
        }
    }

    public TermsPushDialog(Context context, int i) {
        super(context, i);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.dialog_app_terms_push);
        CheckBox checkBox = (CheckBox)this.findViewById(R.id.nighPushCheckBox);
        this.pushCheckBox = checkBox;
        boolean nightPush = this.pushEnabled;
        checkBox.setChecked(nightPush);
        // 8 and 0 are View.GONE and View.VISIBLE. When pushEnabled is true, the checkbox is
        // checked but hidden, so the submitted state is true.
        int visibility = nightPush ? 8 : 0;
        this.pushCheckBox.setVisibility(visibility);
        this.findViewById(R.id.negativeButton).setOnClickListener(this);
        this.findViewById(R.id.positiveButton).setOnClickListener(this);
    }
}
