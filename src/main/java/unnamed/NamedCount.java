/*
 * A mutable pair of an int count, starting at 0, and a name, starting as null.
 */
package unnamed;

public final class NamedCount {
    public int count;
    public String name;
}
