// Stand-in for com.tapjoy.TJActionRequest (Tapjoy SDK, not served).
package com.tapjoy;

public interface TJActionRequest {
}
