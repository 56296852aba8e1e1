/*
 * Callback receiving the PayInfoList built by PayListJsonHandler.
 */
package emotion.onekm.model.pay;

public interface PayListJsonListener {
    void call(PayInfoList payInfoList);
}
