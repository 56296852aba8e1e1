package unnamed;

/** The coordinates of one layout step; q is the step that wraps this one, if any. */
public abstract class ia5 implements e54 {
    public ia5 q;
}
