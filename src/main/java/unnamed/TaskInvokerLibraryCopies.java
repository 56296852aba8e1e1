/*
 * Adapts a two-argument function call into one of several render calls. The byte selector, three
 * stored objects and an int flag word are set once by a constructor. On invoke, the first argument
 * is cast to Composer, the second is ignored, and the selector picks which render call receives
 * the stored objects and the flags with bit 1 set. Every branch returns Unit.INSTANCE.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import android.webkit.WebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * TaskInvoker's selectors that copy library internals (Compose's restart blocks of composables,
 * and the restart of Moloco's ad web view) and that nothing in the app constructs. The file stays
 * out of the build (build/excluded.txt), like DispatchRunnableLibraryCopies.java.
 */
public final class TaskInvokerLibraryCopies implements Function2 {
    /**
     * Chooses the branch in invoke: cases 0, 2, 3, 4 and 5 are explicit, and any other value goes
     * to the default branch.
     */
    public final byte selector;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Always passed on with its lowest bit set to 1.
     */
    public final int flags;

    /**
     * The parameters cross over: the first parameter is stored in field third and the third
     * parameter in field first. This matches cases 2 and 4, which cast first to ComposeContent.
     */
    public TaskInvokerLibraryCopies(ComposableContent first, Object second, ComposeContent third, int flags, byte selector) {
        this.selector = selector;
        this.third = first;
        this.second = second;
        this.first = third;
        this.flags = flags;
    }

    /**
     * Sets selector to 1, which has no case, so invoke runs the default branch. byteOffset is
     * stored as flags.
     */
    public TaskInvokerLibraryCopies(ComposeModifier task, Object callable, int byteOffset, Object data, int pageNumber) {
        this.selector = 1;
        this.first = task;
        this.second = callable;
        this.flags = byteOffset;
        this.third = data;
    }

    public TaskInvokerLibraryCopies(byte selector, int flags, Object first, Object second, Object third) {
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
            // Case 0 ORs 1 into the result of updateFlags. Cases 2 to 5 instead OR 1 into flags
            // before passing it to updateFlags.
            case 0:
                ((ComposeContent) this.first).render(
                    this.second,
                    this.third,
                    (Composer) obj1,
                    ComposeUtils.updateFlags(this.flags) | 1
                );
                unit = Unit.INSTANCE;
                break;
            case 2:
                ((ContentBuilder) this.third).render(
                    this.second,
                    (ComposeContent) this.first,
                    (Composer) obj1,
                    ComposeUtils.updateFlags(this.flags | 1)
                );
                unit = Unit.INSTANCE;
                break;
            case 3:
                LifecycleHelper.render(
                    (LifecycleOwner) this.first,
                    (ControllerContext) this.second,
                    (Function1) this.third,
                    (Composer) obj1,
                    ComposeUtils.updateFlags(this.flags | 1)
                );
                unit = Unit.INSTANCE;
                break;
            case 4:
                ((RegistryEntry) this.third).render(
                    this.second,
                    (ComposeContent) this.first,
                    (Composer) obj1,
                    ComposeUtils.updateFlags(this.flags | 1)
                );
                unit = Unit.INSTANCE;
                break;
            case 5:
                ((SelectionHolder) this.first).render(
                    (Object[]) this.second,
                    (Function1) this.third,
                    (Composer) obj1,
                    ComposeUtils.updateFlags(this.flags | 1)
                );
                unit = Unit.INSTANCE;
                break;
            // Passes flags | 1 directly, without ComposeUtils.updateFlags.
            default:
                com.moloco.sdk.internal.publisher.e0.o(
                    (WebView) this.first,
                    (Modifier2) this.second,
                    (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.r) this.third,
                    (Composer) obj1,
                    this.flags | 1
                );
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
