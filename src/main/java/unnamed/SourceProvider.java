/*
 * Supplies a SourceHandle on request through getSource.
 */
package unnamed;

public interface SourceProvider {
    SourceHandle getSource();
}
