/*
 * Creates static dispatchers once when the class loads. They are a lazy enum map over the default
 * dispatcher source, priority dispatchers for the high-speed and low-power frame rate modes, a
 * dispatcher named "main" wrapping a handler on the main looper, and the shared task scheduler.
 */
package unnamed;

import android.os.Looper;

public abstract class SchedulerConfig {
    public static final LazyEnumMap dispatcherDefault;

    public static final TaskScheduler scheduler;
    public static final HandlerDispatcher mainHandler;
    public static final PriorityDispatcher lowPowerPriority;
    public static final PriorityDispatcher highSpeedPriority;

    static {
        DispatcherSource source = DispatcherSource.DEFAULT;
        dispatcherDefault = new LazyEnumMap(source);
        highSpeedPriority = DispatcherFactory.forMode(FrameRateMode.HIGH_SPEED);
        lowPowerPriority = DispatcherFactory.forMode(FrameRateMode.LOW_POWER);
        LooperHandler handler = new LooperHandler(Looper.getMainLooper(), (byte) 5, false);
        Looper.getMainLooper();
        mainHandler = new HandlerDispatcher(handler, "main", false);
        scheduler = SchedulerDefaults.shared;
    }
}
