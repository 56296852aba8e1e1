/*
 * Runnable that defers one of two actions on a TaskRunner. Opcode 0 calls the static
 * TaskRunner.drainQueue on the target.
 */
package unnamed;

public final class DeferredTask2 implements Runnable {
    public final byte opcode;
    public final TaskRunner target;

    @Override
    public final void run() {
        byte opcode = this.opcode;
        TaskRunner target;
        switch (opcode) {
            case 0:
                target = this.target;
                TaskRunner.drainQueue(target);
                break;
            // Every nonzero opcode, negatives included, calls flushPending.
            default:
                target = this.target;
                target.flushPending();
        }

    }

    /**
     * The target comes first and the opcode second.
     */
    public DeferredTask2(TaskRunner target, byte opcode) {
        this.opcode = opcode;
        this.target = target;
    }

}
