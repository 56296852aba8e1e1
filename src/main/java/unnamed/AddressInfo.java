// Part of the code's copy of gRPC's channel internals (under its own names).
package unnamed;

/** A subchannel's resolved addresses, as handed to its listener. */
public class AddressInfo {
}
