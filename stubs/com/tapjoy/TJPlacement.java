// Stand-in for com.tapjoy.TJPlacement (Tapjoy SDK, not served): a placement that has no content;
// requesting it reports a failure (no fill).
package com.tapjoy;

public class TJPlacement {
    private final String name;
    private final TJPlacementListener listener;

    TJPlacement(String name, TJPlacementListener listener) {
        this.name = name;
        this.listener = listener;
    }

    public String getName() {
        return name;
    }

    public void requestContent() {
        if (listener != null) listener.onRequestFailure(this, new TJError(0, "No content available"));
    }

    public void showContent() {
    }
}
