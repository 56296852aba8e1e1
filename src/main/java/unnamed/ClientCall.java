package unnamed;

import kotlinx.coroutines.CoroutineScope;

/** One exchange of an HTTP client: its request and response run in this call's coroutine context. */
public interface ClientCall extends CoroutineScope {
}
