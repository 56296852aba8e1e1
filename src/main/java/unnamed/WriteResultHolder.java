package unnamed;

/**
 * Holds the screen that wrote a say (target, a SayWriteActivity) while the write's answer is
 * parsed; MultiCallback finishes that screen when the say is saved.
 */
public final class WriteResultHolder {
    public final Object target;

    public WriteResultHolder(Object target) {
        this.target = target;
    }
}
