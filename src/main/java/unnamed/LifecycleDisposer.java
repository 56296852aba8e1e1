/*
 * Ties a Disposable2 to attach and detach: onAttach creates it by invoking factory with
 * EffectScope.INSTANCE, onDetach disposes it if present and clears the field, and onAbandon does
 * nothing.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class LifecycleDisposer implements EffectObserver {
	public Disposable2 disposable;
	public final Function1 factory;
	public LifecycleDisposer(Function1 factory) {
		this.factory = factory;
	}

	@Override
	public final void onAttach() {
		Disposable2 disposable = (Disposable2) this.factory.invoke(EffectScope.INSTANCE);
		this.disposable = disposable;
	}

	@Override
	public final void onAbandon() {
	}

	@Override
	public final void onDetach() {
		Disposable2 disposable = this.disposable;
		if (disposable != null) {
			disposable.dispose();
		}
		this.disposable = null;
	}
}
