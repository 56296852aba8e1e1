/*
 * Describes a toggleable node: create builds a ToggleableNode from enabled, false and the
 * callback. update copies only enabled and callback onto an existing node and leaves that second
 * value alone.
 */
package unnamed

class ToggleableElement(
  val callback: ((isOn: Boolean) -> Unit),
  val enabled: Boolean,
) : ModifierNodeElement<ToggleableNode>(), ElementSpec {
  override fun create() = ToggleableNode(
    enabled,
    false,
    callback,
  )

  override fun update(node: ToggleableNode) {
    node.enabled = enabled
    node.callback = callback
  }

  // The callback is compared by reference.
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ToggleableElement) return false
    return enabled == other.enabled && callback === other.callback
  }

  override fun hashCode(): Int = enabled.hashCode() * 31 + callback.hashCode()
}
