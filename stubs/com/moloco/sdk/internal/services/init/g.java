// Generated stand-in for com.moloco.sdk.internal.services.init.g, of the Moloco ad SDK, which the registry does not serve
// (the code names it as one build of that SDK has it, often by an obfuscated name). The service
// is not rebuilt: only the members the code names are here; they do nothing and return
// null, 0 or false, so no ad, sign-in or event ever comes from them.
package com.moloco.sdk.internal.services.init;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.x;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.h;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** A suspend block (scope, continuation) that does nothing and returns null. */
public class g implements Function2<Object, Object, Object> {
    public g(h player, String url, x first, x second, Continuation<?> completion, byte tag) {
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return null;
    }
}
