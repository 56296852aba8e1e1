/*
 * Holds a set of me6 listeners and a RequestList of m43 entries that starts with room for 16. d
 * releases every pending entry, while e and g do nothing.
 */
package unnamed;

import java.util.Set;

public final class ListenerRegistry2 implements me6 {
    public final Set listeners;
    public final RequestList pending;

    public ListenerRegistry2(Set listeners) {
        this.listeners = listeners;
        m43[] requestArray = new m43[16];
        this.pending = new RequestList(requestArray);
    }

    @Override
    public final void d() {
        // Only the first c slots of the backing array are visited. Each entry's me6 is removed
        // from the set before its own d is called.
        RequestList requestList = this.pending;
        Object[] objectArray = requestList.a;
        int priority = requestList.c;
        for (int i = 0; i < priority; i++) {
            Object object = objectArray[i];
            me6 entry = ((m43) object).a;
            this.listeners.remove(entry);
            entry.d();
        }
    }

    @Override
    public final void e() {}

    @Override
    public final void g() {}
}
