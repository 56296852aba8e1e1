/*
 * A ProtoList subtype that adds no members of its own.
 */
package unnamed;

public interface ExtendedList extends ProtoList {
}
