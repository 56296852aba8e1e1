/*
 * Kotlin two-argument function whose behaviour is chosen by a selector byte, using three stored
 * objects and an int. Selector 1 renders a composable through
 * AppUtilsLibraryCopies.renderComposable, passing on the first invoke argument and ignoring the
 * second, then returns Unit; every other selector throws IllegalArgumentException.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import android.webkit.WebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TaskInvoker implements Function2 {
    public final byte selector;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int flags;

    /**
     * Fixes the selector at 1 and maps task, callable, byteOffset and data to first, second, flags
     * and third.
     */
    public TaskInvoker(ComposeModifier task, Object callable, int byteOffset, Object data, int pageNumber) {
        this.selector = 1;
        this.first = task;
        this.second = callable;
        this.flags = byteOffset;
        this.third = data;
    }

    /**
     * General form for any selector; the caller must choose one that invoke handles, or invoke
     * will throw.
     */
    public TaskInvoker(byte selector, int flags, Object first, Object second, Object third) {
        this.selector = selector;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        Unit unit;
        int index = 1;
        switch (this.selector) {
            case 1:
                // flags is passed through unchanged, while the last argument is
                // ComposeUtils.updateFlags applied to 1.
                AppUtilsLibraryCopies.renderComposable(
                    (ComposeModifier) this.first,
                    this.second,
                    this.flags,
                    this.third,
                    (h43) obj1,
                    ComposeUtils.updateFlags(index)
                );
                unit = Unit.INSTANCE;
                break;
            // The selectors that copy library internals (Compose's restart blocks, and Moloco's ad
            // web view) and that nothing constructs stand in TaskInvokerLibraryCopies.java, out of the
            // build.
            default:
                throw new IllegalArgumentException("TaskInvoker selector " + this.selector + " is a library copy kept in TaskInvokerLibraryCopies.java, out of the build");
        }
        return unit;
    }
}
