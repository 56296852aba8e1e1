/*
 * Declares a java.util.function.Function subtype with no members of its own.
 */
package unnamed;

import java.util.function.Function;

public interface TypedFunction extends Function {
}
