/*
 * Listener contract that receives focus state updates through post.
 */
package unnamed;

public interface EventSink extends BaseListener {
   void post(FocusState focusState);
}
