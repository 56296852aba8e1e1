/*
 * Builds a new SessionImpl on each get(), combining the session stored in holder with values
 * fetched from three other providers and cast to session state, coroutine context and scope
 * holder.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class SessionProvider implements Provider {
    public final DependencyHolder holder;
    public final Provider sessionProvider;
    public final Provider contextProvider;
    public final Provider stateProvider;

    public SessionProvider(DependencyHolder holder, Provider sp, Provider cp, Provider stp) {
        this.holder = holder;
        this.sessionProvider = sp;
        this.contextProvider = cp;
        this.stateProvider = stp;
    }

    @Override
    public final Object get() {
        // The providers are queried in argument order, and a value of the wrong type from any of
        // them throws ClassCastException.
        return new SessionImpl((UserSession) this.holder.session,
                (SessionState) this.sessionProvider.get(),
                (CoroutineContext) this.contextProvider.get(),
                (ScopeHolder) this.stateProvider.get());
    }
}
