/*
 * Runnable that, when run, calls handle on the target host's handler with the stored time and
 * flag. Every value of kind leads to this same call.
 */
package unnamed;

public final class ScheduledAction implements Runnable {
    public final byte kind;
    public final ActionHost target;
    public final boolean flag;
    public final long time;

	/**
	 * The useBatchWrite and when arguments are stored as flag and time, which run passes to the
	 * handler in that order.
	 */
	public ScheduledAction(ActionHost host, boolean useBatchWrite, long when, byte kind) {
        this.kind = kind;
        this.target = host;
        this.flag = useBatchWrite;
        this.time = when;
    }

    @Override
	public final void run() {
        byte kind = this.kind;
        long time = this.time;
        boolean flag = this.flag;
        ActionHost target = this.target;
        switch (kind) {
            case 0:
                target.handler.handle(time, flag);
                break;
            case 1:
                target.handler.handle(time, flag);
                break;
            case 2:
            default:
                target.handler.handle(time, flag);
        }
    }
}
