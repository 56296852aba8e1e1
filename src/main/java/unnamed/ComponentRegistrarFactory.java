/*
 * Factory that the component container calls through h51.i, with kind choosing what to build. Kind
 * 0 builds an nr1 from container lookups, kind 1 goes to the messaging registrar, kind 2 to the
 * performance registrar, and any other value to the remote config registrar. Every kind uses the
 * stored g76 key.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

import java.util.concurrent.Executor;

public final class ComponentRegistrarFactory implements h51 {
    public final byte kind;
    public final g76 executor;

    public ComponentRegistrarFactory(g76 executor, byte kind) {
        this.kind = kind;
        this.executor = executor;
    }

    @Override
    public final Object i(up3 container) {
        byte kind = this.kind;
        g76 executor = this.executor;
        switch (kind) {
            case 0:
                // The Executor is looked up with container.d under the stored g76 key, alongside
                // the Context, the result of cn2's f() and lookups for id3 and av1.
                return new nr1((Context) container.a(Context.class), ((cn2) container.a(cn2.class)).f(),
                        container.g(g76.a(id3.class)), container.i(av1.class), (Executor) container.d(executor));
            case 1:
                return FirebaseMessagingRegistrar.a(executor, container);
            case 2:
                return FirebasePerfRegistrar.b(executor, container);
            default:
                return RemoteConfigRegistrar.a(executor, container);
        }
    }
}
