package unnamed;

/** A task tagged with the kind its owner gives it (AppUtil holds one of kind 24). */
public final class SharedTask {
    public final int kind;

    public SharedTask(int kind) {
        this.kind = kind;
    }
}
