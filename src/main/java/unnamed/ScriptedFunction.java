/*
 * Runs a function whose parameter names, body statements and creating scope are kept at
 * construction. call binds arguments evaluated in the caller's scope into a fresh child of the
 * captured scope, then evaluates the body in order until a ReturnValue appears, returning
 * UNDEFINED otherwise. copy produces an instance with new lists.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ScriptedFunction extends ScriptedFunctionBase {
   public final ArrayList argNames;
   public final ArrayList bodyStatements;
   public final ExecutionScope scope;

   public ScriptedFunction(String name, ArrayList args, List body, ExecutionScope scope) {
      super(name);
      ArrayList names = new ArrayList();
      this.argNames = names;
      this.scope = scope;
      if (!args.isEmpty()) {
         int size = args.size();

         for(int i = 0; i < size; ++i) {
            // Each parameter arrives as a ScriptValue and is kept as its asString text.
            names.add(((ScriptValue)args.get(i)).asString());
         }
      }

      // Copying body keeps later changes to the caller's list out of the function.
      this.bodyStatements = new ArrayList(body);
   }

   public ScriptedFunction(ScriptedFunction other) {
      super(other.name);
      this.argNames = new ArrayList(other.argNames.size());
      this.argNames.addAll(other.argNames);
      this.bodyStatements = new ArrayList(other.bodyStatements.size());
      this.bodyStatements.addAll(other.bodyStatements);
      // The copy gets its own lists but shares their elements and the captured scope.
      this.scope = other.scope;
   }

   @Override
   public final ScriptValue call(ExecutionScope callerScope, List args) {
      // Locals live in a child made from the scope captured at construction, not from callerScope.
      ExecutionScope localScope = this.scope.createChild();
      Evaluator evaluator = (Evaluator)localScope.evaluator;

      for(int i = 0; i < this.argNames.size(); ++i) {
         String argName = (String)this.argNames.get(i);
         // Arguments are evaluated in the caller's scope. Parameters (a, b) called with one
         // argument bind b to UNDEFINED, and arguments beyond the parameter count are never
         // evaluated.
         if (i < args.size()) {
            ScriptValue arg = (ScriptValue)args.get(i);
            localScope.setVariable(argName, ((Evaluator)callerScope.evaluator).evaluate(callerScope, arg));
         } else {
            localScope.setVariable(argName, ScriptValue.UNDEFINED);
         }
      }

      int size = this.bodyStatements.size();

      for(int i = 0; i < size; ++i) {
         ScriptValue statement = (ScriptValue)this.bodyStatements.get(i);
         ScriptValue result = evaluator.evaluate(localScope, statement);
         // A DeferredValue causes one more evaluation of the same statement; a second
         // DeferredValue is not retried, and the loop moves on.
         if (result instanceof DeferredValue) {
            result = evaluator.evaluate(localScope, statement);
         }

         // The first ReturnValue ends the call with its wrapped value; if none appears, the call
         // returns UNDEFINED.
         if (result instanceof ReturnValue) {
            return ((ReturnValue)result).value;
         }
      }

      return ScriptValue.UNDEFINED;
   }

   @Override
   public final ScriptValue copy() {
      return new ScriptedFunction(this);
   }
}
