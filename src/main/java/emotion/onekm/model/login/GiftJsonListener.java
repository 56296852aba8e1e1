/*
 * Callback that receives the GiftInfo parsed by GiftJsonHandler from result.
 */
package emotion.onekm.model.login;

public interface GiftJsonListener {
    void call(GiftInfo giftInfo);
}
