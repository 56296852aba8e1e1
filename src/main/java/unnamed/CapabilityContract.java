/*
 * Marker interface combining Capability and Contract without adding members.
 */
package unnamed;

public interface CapabilityContract extends Capability, Contract {
}
