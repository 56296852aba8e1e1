package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The view that hosts a screen's composed content: the view autofill is told about
 * (AutofillWrapper) and whose attach listener is removed on release (ViewActionLambda kind 0).
 */
public class HostView extends FrameLayout {
    public HostView(Context context) {
        super(context);
    }
}
