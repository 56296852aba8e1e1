/*
 * Two-argument function object that captures two booleans and a settings content. Its invoke casts
 * the first argument to a ComposerScope and passes the captured values, together with flags
 * derived from 385, to ComposeRunner.run, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FlagsInvoker implements Function2 {
    public final boolean $enabled;
    public final boolean $verbose;
    public final ComposeContent $settings;

    public FlagsInvoker(final boolean enabled, final boolean verbose, final ComposeContent settings, final int flags) {
        this.$enabled = enabled;
        this.$verbose = verbose;
        this.$settings = settings;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The cast throws ClassCastException if the caller passes anything other than a
        // ComposerScope.
        final ComposerScope composer2 = (ComposerScope) composer;
        final ComposeTheme theme = ComposeRunner.instance;
        final int updatedFlags = ChangedFlags.update(385);
        ComposeRunner.run(this.$enabled, this.$verbose, this.$settings, composer2, updatedFlags);
        return Unit.INSTANCE;
    }
}
