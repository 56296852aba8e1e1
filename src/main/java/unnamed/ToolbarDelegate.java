package unnamed;

import android.content.Context;
import android.view.KeyEvent;

public abstract class ToolbarDelegate {

    public abstract int d();

    public abstract Context e();

    public abstract void f();

    public boolean g() {
        return false;
    }

    public abstract void c(boolean z);

    public boolean a() {
        return false;
    }

    public abstract boolean b();

    public void q(boolean z) {
    }

    public void h() {
    }

    public void i() {
    }

    public abstract void o();

    public abstract void p();

    public abstract void n(boolean z);

    public void m(boolean z) {
    }

    public abstract void r(CharSequence charSequence);

    public abstract void s(CharSequence charSequence);

    public abstract boolean j(int i, KeyEvent keyEvent);

    public boolean k(KeyEvent keyEvent) {
        return false;
    }

    public boolean l() {
        return false;
    }

    public ActionModeSession t(SmsVerifyCallback smsVerifyCallback) {
        return null;
    }
}
