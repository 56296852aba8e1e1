/*
 * A NamedEntry whose value is a single byte; the constructor passes both through unchanged.
 */
package unnamed;

public final class TagValue extends NamedEntry {
    public TagValue(String name, byte value) {
        super(name, value);
    }
}
