/*
 * A Callable whose work is picked by typeTag. Tag 0 wraps the payload Callable and the key into an
 * ActionRunnable with code 4, submits it to the target's executor and returns what submit returns.
 * Any other tag treats target as a WorkDatabaseOwner and key as an id, adds the results of
 * workDatabase.v().r(id) to the payload list, then returns workDatabase.u().q(id).
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class TaskCallable implements Callable {
    public final byte typeTag;
    public final Object key;
    public final Object payload;
    public final Object target;

    /**
     * Arguments come in target, payload, key, tag order; their runtime types must match the casts
     * in that tag's branch.
     */
    public TaskCallable(Object target, Object payload, Object key, byte typeTag) {
        this.typeTag = typeTag;
        this.target = target;
        this.payload = payload;
        this.key = key;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        byte typeTag = this.typeTag;
        Object key = this.key;
        Object payload = this.payload;
        Object target = this.target;
        switch (typeTag) {
            case 0:
                return ((DelegatingExecutor) target).executor.submit(new ActionRunnable((Callable) payload, (TaggedCallbackAdapter) key, (byte) 4));
            default:
                WorkDatabaseOwner owner = (WorkDatabaseOwner) target;
                ArrayList list = (ArrayList) payload;
                String id = (String) key;
                WorkDatabase workDatabase = owner.workDatabase;
                list.addAll(workDatabase.v().r(id));
                return workDatabase.u().q(id);
        }
    }
}
