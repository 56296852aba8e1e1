/*
 * Pairs an optional label with an optional function; as a data class, it compares both by value.
 */
package unnamed

import kotlin.Function

data class AccessibilityAction(
    val label: String?,
    val action: Function<*>?
)
