/*
 * Keeps the Identity it was built with as a fixed initial value next to a current value that
 * starts equal to it and can change.
 */
package unnamed;

public final class ValueTracker {
    public final Identity initialValue;
    public Identity currentValue;

    public ValueTracker(Identity defaultValue) {
        this.initialValue = defaultValue;
        this.currentValue = defaultValue;
    }
}
