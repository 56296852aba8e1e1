/*
 * Immutable pair of a track descriptor and an execution scope.
 */
package unnamed;

public final class TrackGroup {
    public final TrackDescriptor descriptor;
    public final ExecutionScope scope;

    public TrackGroup(TrackDescriptor descriptor, ExecutionScope scope) {
        this.descriptor = descriptor;
        this.scope = scope;
    }
}
