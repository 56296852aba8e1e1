// Generated stand-in for com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.model.a, of the Moloco ad SDK, which the registry does not serve
// (the code names it as one build of that SDK has it, often by an obfuscated name). The service
// is not rebuilt: only the members the code names are here; they do nothing and return
// null, 0 or false, so no ad, sign-in or event ever comes from them.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.model;

public class a {
    /** A click position: the view's screen origin and size, and the touch point on screen. */
    public a(int viewX, int viewY, int height, int width, int touchX, int touchY) {
    }
}
