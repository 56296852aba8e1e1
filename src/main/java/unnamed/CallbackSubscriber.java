/*
 * Node that wraps a Function1 and forwards each dispatched ResultCallback straight to it,
 * discarding the function's return value.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class CallbackSubscriber extends BaseNode implements CallbackNode {

    public final Function1 callback;

    public CallbackSubscriber(final Function1 function1) {
        super();
        this.callback = function1;
    }

    @Override
    public final void dispatch(final ResultCallback e) {
        this.callback.invoke(e);
    }
}
