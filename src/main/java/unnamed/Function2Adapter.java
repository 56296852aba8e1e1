/*
 * Two-argument function that holds four captured objects, an int and a kind byte. On invoke it
 * calls one composable function with the captured values, the composer passed in, and a flag made
 * from the stored int. Kind 0 calls ComposeContent.n, kind 1 calls SelectionListContent.b, and any
 * other kind calls LifecycleEffectContent.a. Every branch returns Unit.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class Function2Adapter implements Function2 {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * The stored int is the only source of the flag passed to ComposeUtils.C in every branch.
     */
    public final int index;

    public Function2Adapter(Object first, Object second, Object third, Object fourth, int index, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        byte kind = this.kind;
        Object fourth = this.fourth;
        Object third = this.third;
        int index = this.index;
        Object first = this.first;
        switch (kind) {
            case 0:
                ComposeContent composeContent = (ComposeContent) first;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Here C is applied to index and 1 is then ORed into the result; the other two
                // branches OR 1 into index before calling C.
                composeContent.n(this.second, this.third, this.fourth, composer, ComposeUtils.C(index) | 1);
                return Unit.INSTANCE;
            case 1:
                // Each branch casts the captured objects to the types its target expects; a
                // captured object of another type throws ClassCastException.
                ArrayList list = (ArrayList) first;
                List items = (List) this.second;
                Set set = (Set) third;
                Set set2 = (Set) fourth;
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                SelectionListContent.b(list, items, set, set2, composer2, ComposeUtils.C(index | 1));
                return Unit.INSTANCE;
            default:
                // In the default branch, first must be a Boolean, third a LifecycleOwner and
                // fourth a Function1, while second is passed through untyped.
                Boolean bool = (Boolean) first;
                LifecycleOwner lifecycleOwner = (LifecycleOwner) third;
                Function1 function1 = (Function1) fourth;
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                LifecycleEffectContent.a(bool, this.second, lifecycleOwner, function1, composer3, ComposeUtils.C(index | 1));
                return Unit.INSTANCE;
        }
    }
}
