/*
 * Callback receiving the PayInfoList built by PayEventJsonHandler.
 */
package emotion.onekm.model.pay;

public interface PayEventJsonListener {
    void call(PayInfoList payInfoList);
}
