/*
 * Recycler view holder whose root is the binding's primary view, which must be a FrameLayout. Its
 * image view, the binding's secondary, gets a ClickDispatcher in mode 15 that receives this
 * holder, and the supplied callback is kept in a public field.
 */
package unnamed;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * ViewHolder whose image view dispatches clicks
 */
public final class ItemHolderWithClick extends RecyclerView.ViewHolder {

    public final Function0<Unit> callback;

    public ItemHolderWithClick(final TypedHandler2 binding, final Function0<Unit> gridCallback) {
        super((FrameLayout) binding.primary);
        this.callback = gridCallback;

        final AppCompatImageView imageView = (AppCompatImageView) binding.secondary;
        imageView.setOnClickListener(new ClickDispatcher(this, (byte) 15));
    }

}
