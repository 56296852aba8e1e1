/*
 * Immutable holder grouping a purchase amount, its currency, extra parameters and the logger for
 * the event.
 */
package unnamed;

import android.os.Bundle;

import java.math.BigDecimal;
import java.util.Currency;

public final class PurchaseData
{
    public final BigDecimal amount;

    public final Currency currency;

    /**
     * The Bundle reference is stored as passed, so later changes the caller makes to it show
     * through.
     */
    public final Bundle parameters;

    public final com.facebook.appevents.s eventLogger;

    public PurchaseData(BigDecimal amount, Currency currency, Bundle parameters, com.facebook.appevents.s eventLogger)
    {
        this.amount = amount;
        this.currency = currency;
        this.parameters = parameters;
        this.eventLogger = eventLogger;
    }
}
