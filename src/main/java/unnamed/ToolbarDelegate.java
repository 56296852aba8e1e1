/*
 * Abstract toolbar contract. Subclasses must supply the display options, a themed context, the
 * home, logo and title settings, the menu visibility and collapse handling, and key shortcuts. The
 * menu operations report false and the lifecycle hooks do nothing unless overridden; t returns no
 * action mode by default.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;

import androidx.appcompat.view.ActionMode;

public abstract class ToolbarDelegate {

    public abstract int getDisplayOptions();

    public abstract Context getThemedContext();

    public abstract void hide();

    /**
     * Returning false by default tells callers that nothing was handled.
     */
    public boolean invalidateOptionsMenu() {
        return false;
    }

    public abstract void dispatchMenuVisibilityChanged(boolean isVisible);

    public boolean closeOptionsMenu() {
        return false;
    }

    public abstract boolean collapseActionView();

    public void q(boolean z) {
    }

    public void h() {
    }

    public void onDestroy() {
    }

    public abstract void setDisplayShowHomeEnabled();

    public abstract void clearLogo();

    public abstract void setDisplayHomeAsUpEnabled(boolean showHomeAsUp);

    public void m(boolean z) {
    }

    public abstract void setTitle(CharSequence charSequence);

    public abstract void setWindowTitle(CharSequence charSequence);

    public abstract boolean onKeyShortcut(int keyCode, KeyEvent event);

    public boolean onMenuKeyEvent(KeyEvent keyEvent) {
        return false;
    }

    public boolean openOptionsMenu() {
        return false;
    }

    /**
     * A null result means no action mode is started unless a subclass overrides this.
     */
    public ActionMode t(SmsVerifyCallback smsVerifyCallback) {
        return null;
    }
}
