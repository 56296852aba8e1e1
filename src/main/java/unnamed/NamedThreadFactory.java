package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Makes the threads of a single-thread executor, each named name so that it shows in traces.
 * kind tells which caller made the factory; every kind behaves the same.
 */
public final class NamedThreadFactory implements ThreadFactory {
    public final String name;
    public final byte kind;
    private final ThreadFactory delegate = Executors.defaultThreadFactory();

    public NamedThreadFactory(String name, byte kind) {
        this.name = name;
        this.kind = kind;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = delegate.newThread(runnable);
        thread.setName(name);
        return thread;
    }
}
