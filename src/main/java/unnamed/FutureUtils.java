package unnamed;

/**
 * Lets errors that no caller can recover from (virtual machine errors, thread death, linkage
 * errors) through at once; any other throwable is left to the caller.
 */
public final class FutureUtils {
    private FutureUtils() {
    }

    public static void throwIfFatal(Throwable error) {
        if (error instanceof VirtualMachineError) {
            throw (VirtualMachineError) error;
        }
        if (error instanceof ThreadDeath) {
            throw (ThreadDeath) error;
        }
        if (error instanceof LinkageError) {
            throw (LinkageError) error;
        }
    }
}
