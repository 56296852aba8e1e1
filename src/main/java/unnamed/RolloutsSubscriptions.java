package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * The subscribers to a remote config instance's rollouts: each is told the rollouts of the
 * activated config on executor once source's task completes, and again on each change.
 */
public final class RolloutsSubscriptions {
    public final Set<ConfigListener> listeners = Collections.synchronizedSet(new LinkedHashSet<>());
    public final TaskCompletionSource source;
    public final Executor executor;

    public RolloutsSubscriptions(TaskCompletionSource source, Executor executor) {
        this.source = source;
        this.executor = executor;
    }
}
