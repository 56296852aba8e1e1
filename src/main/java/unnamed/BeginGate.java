/*
 * begin$ is always true; computing it first reads EmptyHolder.INSTANCE, which initializes that
 * class.
 */
package unnamed;

public interface BeginGate {
    boolean begin$ = begin$();

    static boolean begin$() {
        EmptyHolder holder = EmptyHolder.INSTANCE;
        return true;
    }
}
