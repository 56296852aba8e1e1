/*
 * Mutable holder for one HeldValue, which stays null until assigned.
 */
package unnamed;

public final class ValueHolder2 {
    public HeldValue value;
}
