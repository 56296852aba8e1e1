/*
 * Marker type for an Executor that adds no methods beyond execute(Runnable).
 */
package unnamed;

import java.util.concurrent.Executor;

public interface BackgroundExecutor extends Executor {
}
