/*
 * Two callbacks, one taking a ty6 and one taking an mr4.
 */
package unnamed;

public interface EventCallback {
    void onFirstEvent(ty6 event);
    void onSecondEvent(mr4 mediaPeriod);
}
