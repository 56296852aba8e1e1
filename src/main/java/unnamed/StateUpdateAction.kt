/*
 * Applies a stored mode, tag, config, value and extras to a StateHolder when invoked, and when
 * mode or tag changed it cancels and clears any listener, then notifies the holder.
 */
package unnamed

class StateUpdateAction(
    val holder: StateHolder,
    val config: StateConfig?,
    val mode: StateMode?,
    val tag: String?,
    val value: Any?,
    val extras: Array<Any?>?
) : () -> Unit {
    override fun invoke() {
        var shouldUpdate = false
        if (holder.mode != mode) {
            holder.mode = mode
            shouldUpdate = true
        }
        if (holder.tag != tag) {
            holder.tag = tag
            shouldUpdate = true
        }
        // These three are written on every call and never trigger the listener cancel below.
        holder.config = config
        holder.value = value
        holder.extras = extras

        // Only a change of mode or tag drops the current listener
        val listener = holder.listener
        if (listener != null && shouldUpdate) {
            (listener as PendingAction).cancel()
            holder.listener = null
            holder.notifyChanged()
        }
    }
}
