package unnamed;

/**
 * Where a SerialExecutor's worker stands: IDLE (none), QUEUING (being handed to the delegate),
 * QUEUED (handed over, not started yet) or RUNNING (taking tasks from the queue).
 */
public enum ExecutorState {
    IDLE,
    QUEUING,
    QUEUED,
    RUNNING
}
