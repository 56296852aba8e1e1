package unnamed;

import android.view.View;

/**
 * FocusChangeDispatcher's kinds that copy library internals (the focus listeners of the material
 * text field's end icons: the clear-text icon and the dropdown menu) and that nothing in the app
 * constructs. The file stays out of the build (build/excluded.txt), like
 * DispatchRunnableLibraryCopies.java.
 */
public final class FocusChangeDispatcherLibraryCopies implements View.OnFocusChangeListener {
    public final byte kind;
    public final Object target;

    public FocusChangeDispatcherLibraryCopies(final Object target, final byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFocusChange(final View view, final boolean b) {
        final byte kind = this.kind;
        final Object one = this.target;
        switch (kind) {
            case 3: {
                final AlphaHolder alphaHolder = (AlphaHolder)one;
                alphaHolder.focused = b;
                alphaHolder.updateState();
                if (!b) {
                    alphaHolder.setActive(false);
                    alphaHolder.active = false;
                }
                return;
            }
            case 0: {
                final FocusTarget focusTarget = (FocusTarget)one;
                focusTarget.setHighlighted(focusTarget.isHighlighted());
                return;
            }
        }
    }
}
