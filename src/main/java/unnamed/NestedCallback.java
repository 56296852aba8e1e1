package unnamed;

/**
 * A callback made inside another one: owner is the outer callback (an ActivityHolder when
 * ActionInvoker's kind 3 closes the owner's screen).
 */
public class NestedCallback {
    public final Object owner;

    public NestedCallback(Object owner) {
        this.owner = owner;
    }
}
