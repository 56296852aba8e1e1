package emotion.onekm.ui.setting.activity;

import android.os.Bundle;

import emotion.onekm.R;

import unnamed.ActionInvoker;
import unnamed.ResponseDispatcher;

/**
 * A question about a purchase, sent like SettingInquireAdminActivity's, its subject marked as
 * being about a purchase; once sent, ActionInvoker kind 4 closes the screen.
 */
public class SettingInquirePayActivity extends SettingInquireAdminActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleTextView.setText(R.string.setting_inquire_pay_title);
    }

    @Override
    protected void sent() {
        new ActionInvoker(new ResponseDispatcher(this), (byte) 4).invoke();
    }

    @Override
    protected String subject() {
        return super.subject() + " " + getString(R.string.id_shop_renewal_178);
    }
}
