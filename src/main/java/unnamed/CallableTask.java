/*
 * Interface over the raw Callable type that adds no methods of its own.
 */
package unnamed;

import java.util.concurrent.Callable;

public interface CallableTask extends Callable {
}
