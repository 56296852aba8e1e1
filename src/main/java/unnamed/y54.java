package unnamed;

/** A node whose value o may not be set yet. */
public class y54 {
    public xf8 o;
}
