/*
 * Maps a value either directly or as a Kotlin suspending call given a Continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface Transformer {
    Object transform(Object value);

    Object transformSuspending(Object value, Continuation continuation);
}
