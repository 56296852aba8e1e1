/*
 * Runs one of five dispose actions chosen by kind: invoking a stored action, nulling a held
 * reference, deactivating and dropping an owner's flag, marking a state as disposed, or clearing a
 * report sender's owner. Every kind above 3 takes the last branch.
 */
package unnamed;

public final class DisposeAction implements Disposable2 {
    public final byte kind;
    public final Object target;

    public DisposeAction(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                ((DisposeHandler) this.target).action.invoke();
                return;
            case 1:
                ((ReferenceHolder) this.target).reference = null;
                return;
            case 2:
                ActiveStateOwner owner = (ActiveStateOwner) this.target;
                ActiveFlag flag = owner.state;
                if (flag != null) {
                    flag.active = false;
                }
                owner.state = null;
                return;
            case 3:
                ((DisposableState) this.target).disposed = true;
                return;
            default:
                ((ReportSender) this.target).setOwner(null);
                return;
        }
    }
}
