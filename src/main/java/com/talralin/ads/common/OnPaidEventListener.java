/*
 * A callback with one method, which passes the revenue of a paid event as a double.
 */
package com.talralin.ads.common;

public interface OnPaidEventListener {
    void onPaidEvent(double revenue);
}
