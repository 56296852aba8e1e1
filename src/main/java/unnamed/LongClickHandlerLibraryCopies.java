package unnamed;

import android.view.KeyEvent;
import android.view.View;

/**
 * LongClickHandler's mode that copies library internals (an AppLovin ad view's long click) and
 * that nothing in the app constructs. The file stays out of the build (build/excluded.txt), like
 * DispatchRunnableLibraryCopies.java.
 */
public final class LongClickHandlerLibraryCopies implements View.OnLongClickListener {
    public final byte mode;
    public final KeyEvent.Callback host;

    public LongClickHandlerLibraryCopies(KeyEvent.Callback host, byte mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final boolean onLongClick(View v) {
        return com.applovin.impl.adview.b.b((com.applovin.impl.adview.b) host, v);
    }
}
