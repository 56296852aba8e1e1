/*
 * Mutable holder that groups a position with primary, secondary and info objects.
 */
package unnamed;

public final class SessionState {
    public long position;
    public SampleQueue primary;
    public ProviderPair secondary;
    public MediaFrame info;

}
