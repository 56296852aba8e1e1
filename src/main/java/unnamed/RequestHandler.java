/*
 * Contract for a request source: start it, build RequestTasks, and cancel by value.
 */
package unnamed;

public interface RequestHandler {
    void cancel(Object value);

    RequestTask createRequest(ScopeUpdate scopeUpdate, Object value);

    void start();
}
