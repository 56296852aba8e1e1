/*
 * Pairs a mutable StateValue with the shared SuspendHelpers.DEFAULT holder.
 */
package unnamed;

public final class StateHolder {
	public StateValue state;
	public final ValueHolder holder;

	public StateHolder(StateValue state) {
		ValueHolder holder = SuspendHelpers.DEFAULT;
		this.state = state;
		this.holder = holder;
	}
}
