/*
 * Immutable pairing of a channel state with a Status, both passed through Checks.checkNotNull
 * before they are stored. equals and hashCode combine both fields, and toString leaves the status
 * out when it is OK.
 */
package unnamed;

public final class ConnectivityStateInfo {
    public final ChannelState state;
    public final Status status;

    public ConnectivityStateInfo(ChannelState state, Status status) {
        Checks.checkNotNull(state, "state is null");
        this.state = state;
        Checks.checkNotNull(status, "status is null");
        this.status = status;
    }

    /**
     * Passes Checks.checkArgument the condition that the state is not TRANSIENT_FAILURE, then
     * pairs the state with Status.OK.
     */
    public static ConnectivityStateInfo forState(ChannelState state) {
        Checks.checkArgument("state is TRANSIENT_ERROR. Use forError() instead",
                state != ChannelState.TRANSIENT_FAILURE);
        return new ConnectivityStateInfo(state, Status.OK);
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof ConnectivityStateInfo)) {
            return false;
        }
        ConnectivityStateInfo that = (ConnectivityStateInfo) o;
        return this.state.equals(that.state)
                && this.status == that.status;
    }

    @Override
    public final int hashCode() {
        return state.hashCode() ^ status.hashCode();
    }

    @Override
    public final String toString() {
        // Example: an OK status prints just the state, while TRANSIENT_FAILURE with a failing
        // status prints as TRANSIENT_FAILURE(status text).
        if (status.isOk()) {
            return state.toString();
        }
        return state + "(" + status + ")";
    }
}
