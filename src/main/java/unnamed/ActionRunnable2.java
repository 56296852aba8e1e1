/*
 * Runnable that forwards to the given ActionController according to type. Type 0 calls
 * update(false), and every other type value calls execute(). Both fields are fixed at
 * construction.
 */
package unnamed;

public final class ActionRunnable2 implements Runnable {
    public final ActionController target;
    public final byte type;

    public ActionRunnable2(final ActionController target,
                          final byte type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (type) {
            default:
                target.execute();
                break;
            case 0:
                target.update(false);
                break;
        }
    }
}
