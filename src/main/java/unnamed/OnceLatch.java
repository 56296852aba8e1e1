/*
 * Dispatches LatchEvent.FIRED at most once; initOnce is synchronized and the shown flag blocks
 * repeats.
 */
package unnamed;

import java.util.Set;

public final class OnceLatch extends ListenerSetBase {
	public boolean shown;

	public OnceLatch(Set set) {
		super(set);
	}

	public final synchronized void initOnce() {
		if (!this.shown) {
			this.dispatch(LatchEvent.FIRED);
			this.shown = true;
		}
	}
}
