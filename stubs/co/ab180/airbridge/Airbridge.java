// Stand-in for co.ab180.airbridge.Airbridge (Airbridge attribution SDK, not served by the registry):
// an attribution service is not rebuilt; events are dropped.
package co.ab180.airbridge;

public final class Airbridge {
    private Airbridge() {
    }

    public static void trackEvent(String category) {
    }
}
