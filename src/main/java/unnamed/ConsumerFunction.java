/*
 * Wraps a three-argument Kotlin function as a context element, stored unchanged in action.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

public final class ConsumerFunction extends ViewUtils implements ContextElement {
   public final Function3 action;

   public ConsumerFunction(Function3 action) {
      this.action = action;
   }
}
