/*
 * Handles a failed asynchronous billing override call. It records an error through the billing
 * client with code 28 and a reason that separates timeouts from other exceptions, logs the error,
 * and then runs the completion callback.
 */
package unnamed;

import java.util.concurrent.TimeoutException;

public final class BillingOverrideErrorHandler {
    public final byte mode;
    public final com.android.billingclient.api.l billingClient;

    public final Runnable onDone;
    public final ResultFuture callback;

    public BillingOverrideErrorHandler(com.android.billingclient.api.l billingClient, int mode, ResultFuture future, Runnable onDone) {
        this.mode = (byte) mode;
        this.callback = future;
        this.onDone = onDone;
        this.billingClient = billingClient;
    }

    /**
     * Both branches report code 28 with the same response constant; only the reason and the log
     * message depend on whether the error is a TimeoutException.
     */
    public final void onError(Throwable error) {
        if (error instanceof TimeoutException) {
            billingClient.Z(28, com.android.billingclient.api.m.F,
                    BillingErrorReason.BILLING_OVERRIDE_SERVICE_CALL_TIMEOUT);
            BillingLog.report("BillingClientTesting", "Asynchronous call to Billing Override Service timed out.", error);
        } else {
            billingClient.Z(28, com.android.billingclient.api.m.F,
                    BillingErrorReason.BILLING_OVERRIDE_SERVICE_CALL_EXCEPTION);
            BillingLog.report("BillingClientTesting", "An error occurred while retrieving billing override.", error);
        }

        // Runs after either branch, so the caller's continuation proceeds whatever kind of failure
        // occurred.
        onDone.run();
    }
}
