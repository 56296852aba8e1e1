/*
 * Subclass of androidx.recyclerview.widget.l, built on the root of an IdCheckCallback cast to
 * RelativeLayout, and keeps that callback as binding.
 */
package unnamed;

import android.widget.RelativeLayout;

public final class RelativeViewHolder extends androidx.recyclerview.widget.l {
    public final IdCheckCallback binding;

    public RelativeViewHolder(IdCheckCallback idCheckCallback) {
        super((RelativeLayout) idCheckCallback.root);
        this.binding = idCheckCallback;
    }
}
