// Part of a stand-in for the Compose runtime, which the registry does not serve (the code names
// its classes as one obfuscated build has them). The UI engine is not rebuilt: the factory of an embedded view.
package unnamed;

import android.content.Context;
import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Creates the embedded view with the factory, in the given context. */
public final class di implements Function0<Object> {
    private final Context context;
    private final Function1<Object, Object> factory;

    public di(Context context, Function1<Object, Object> factory, Object parentReference, fo6 stateRegistry, int keyHash, View ownerView) {
        this.context = context;
        this.factory = factory;
    }

    @Override
    public Object invoke() {
        return factory.invoke(context);
    }
}
