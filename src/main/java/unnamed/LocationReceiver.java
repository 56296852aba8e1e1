package unnamed;

/**
 * Told each location update of a location service.
 */
public interface LocationReceiver {
    void onLocationChanged(Object location);
}
