/*
 * Callback that receives the SignalingInfo built by SignalingJsonHandler, with initiator already
 * set.
 */
package emotion.onekm.model.facetalk;

public interface SignalingJsonListener {
    void call(SignalingInfo signalingInfo);
}
