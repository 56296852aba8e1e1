package unnamed;

/**
 * Told how a connection to a Play services API goes: connected, suspended (cause is the
 * suspension cause), or failed with a result.
 */
public interface ConnectionStateCallbacks {
    void onConnected(android.os.Bundle bundle);

    void toggleConnection(int cause);

    void onConnectionFailed(com.google.android.gms.common.ConnectionResult connectionResult);
}
