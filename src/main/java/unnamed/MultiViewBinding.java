package unnamed;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding of up to four views, looked up by the screen that builds it; first is the root.
 * kind tells which layout it holds (2 is the chat's bottom message bar: root, profile image, name,
 * text).
 */
public final class MultiViewBinding implements ViewBinding {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final byte kind;

    public MultiViewBinding(Object first, Object second, Object third, Object fourth, byte kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return (View) first;
    }
}
