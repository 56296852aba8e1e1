package com.talralin.ads.common;

/**
 * Listener of a banner adapter.
 */
public interface BCustomEventListener extends CustomEventListener {
}
