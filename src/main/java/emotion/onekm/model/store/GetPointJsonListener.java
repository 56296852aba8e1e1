/*
 * Receives the point value read from a point balance response.
 */
package emotion.onekm.model.store;

public interface GetPointJsonListener {
    void call(int point);
}
