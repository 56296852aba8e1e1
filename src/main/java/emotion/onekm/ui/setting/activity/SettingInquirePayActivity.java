package emotion.onekm.ui.setting.activity;

import emotion.onekm.R;

/**
 * A question about a purchase, sent like SettingInquireAdminActivity's, its subject marked as
 * being about a purchase.
 */
public class SettingInquirePayActivity extends SettingInquireAdminActivity {

    @Override
    protected String subject() {
        return super.subject() + " " + getString(R.string.id_shop_renewal_178);
    }
}
