/*
 * Shows the email verification screen. The view binding is held by a LazyEnumMap built from an
 * ActivityAction, so it is created on first access; onCreate reads it after super.onCreate and
 * uses its root view as the content.
 */
package emotion.onekm.ui.login;

import android.os.Bundle;

import kotlin.jvm.internal.Reflection;

import unnamed.ActivityAction;
import unnamed.BaseBillingActivity;
import unnamed.EmailVerificationBinding;
import unnamed.EmailVerificationViewModel;
import unnamed.LazyEnumMap;

public final class EmailVerificationActivity extends BaseBillingActivity {
    public static final int INITIAL_VALUE = 0;

    public final LazyEnumMap binding$delegate;

    public EmailVerificationActivity() {
        ActivityAction initializer = new ActivityAction(this, (byte) 25);
        binding$delegate = new LazyEnumMap(initializer);
        Reflection.getOrCreateKotlinClass(EmailVerificationViewModel.class);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object value = this.binding$delegate.getValue();
        setContentView(((EmailVerificationBinding) value).rootView);
    }
}
