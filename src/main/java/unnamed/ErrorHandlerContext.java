/*
 * Provides a coroutine context element, keyed by the key passed in, that handles coroutine
 * exceptions by ignoring them, since handleException has an empty body.
 */
package unnamed;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class ErrorHandlerContext extends AbstractCoroutineContextElement implements CoroutineErrorHandler {
    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
    }

    public ErrorHandlerContext(CoroutineContext.Key key) {
        super(key);
    }
}
