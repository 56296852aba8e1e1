package unnamed;

import java.util.concurrent.Executor;

/** An executor of future listeners. */
public interface sna extends Executor {
}
