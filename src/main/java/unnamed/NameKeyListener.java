package unnamed;

import android.view.KeyEvent;
import android.view.View;

/**
 * Keeps a name field on one line: the Enter key is consumed and adds no line break.
 */
public final class NameKeyListener implements View.OnKeyListener {
    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_ENTER;
    }
}
