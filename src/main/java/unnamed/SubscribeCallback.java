/*
 * AsyncTransform that, for any input, submits an OwnerTask for the stored owner and request to the
 * SerialExecutor from owner.executorProvider and returns that submission's future.
 */
package unnamed;

public final class SubscribeCallback implements AsyncTransform {
    public final TaskOwner owner;
    public final TaskRequest request;

    public SubscribeCallback(TaskOwner owner, TaskRequest request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final ListenableFuture apply(Object input) {
        TaskOwner owner = this.owner;
        return ((SerialExecutor) owner.executorProvider.get()).submit(new OwnerTask(owner, this.request));
    }
}
