/*
 * Callback receiving the PaymentInfo built by PaymentJsonHandler.
 */
package emotion.onekm.model.store;

public interface PaymentJsonListener {
    public void call(PaymentInfo paymentInfo);
}
