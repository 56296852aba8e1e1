/*
 * Passes a function and compose content straight to AbstractJob and adds no behavior of its own.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class FunctionJob extends AbstractJob {
    public FunctionJob(Function1 function, ComposeContent content) {
        super(function, content);
    }
}
