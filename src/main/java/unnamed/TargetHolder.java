package unnamed;

/**
 * Gives the object it works on.
 */
public interface TargetHolder {
    Object getTarget();
}
