/*
 * On each draw pass, posts a TaskRunnable with byte 18, holding this listener twice, to the main
 * handler rather than doing the work inside onDraw.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class ViewDrawListener implements ViewTreeObserver.OnDrawListener
{
    public final ViewTreeHost host;
    public final View view;

    public ViewDrawListener(ViewTreeHost host, View view)
    {
        this.host = host;
        this.view = view;
    }

    @Override
    public final void onDraw()
    {
        TaskRunnable taskRunnable =
                new TaskRunnable((byte) 18, this, this, false);
        AppHandlers.mainHandler()
                .post(taskRunnable);
    }
}
