/*
 * Scripted function whose result depends only on its type byte, ignoring both the execution scope
 * and the argument list.
 */
package unnamed;

import java.util.List;

public final class NumberCoercer extends ScriptedFunctionBase {
    public final byte type;

    public NumberCoercer(String str, byte b) {
        super(str);
        this.type = b;
    }

    /**
     * Type 0 and any unlisted type give UNDEFINED, types 1 and 2 return this function object
     * itself, and type 3 returns the number 0.0.
     */
    @Override
    public final ScriptValue evaluate(ExecutionScope endMarker, List list) {
        ScriptValue result = this;
        int i = this.type;
        ScriptValue scriptValue = ScriptValue.UNDEFINED;
        switch (i) {
            case 0:
                return scriptValue;
            case 1:
                return result;
            case 2:
                return result;
            case 3:
                return new NumberValue(0.0d);
            default:
                return scriptValue;
        }
    }
}
