// Part of the code's copy of gRPC's channel internals (under its own names): a subchannel and the
// listener that it tells of its resolved addresses.
package unnamed;

/** A subchannel with its listener. */
public class SubchannelHolder {
    public Listener listener;

    /** Told of the subchannel's addresses when they change. */
    public interface Listener {
        void onAddressChange(AddressInfo addresses);
    }
}
