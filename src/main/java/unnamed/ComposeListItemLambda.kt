package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * Content for [item]: releases the item's entries when it leaves the composition, records the
 * item's state with [scope] and renders [content].
 */
internal fun SnapshotStateList<Any?>.composeListItemLambda(
    item: Any?,
    scope: Scope,
    content: ItemContent,
): @Composable (ListItem) -> Unit {
    val list = this
    return { listItem ->
        ListItemEffect(listItem) {
            // When the item leaves the composition, it and its recorded state are removed, so no
            // stale entries remain.
            onRelease {
                list.remove(item)
                scope.itemStates.remove(item)
            }
        }

        // Runs on every recomposition. put replaces the earlier state for the same item.
        scope.itemStates.put(item, (listItem as StatefulListItem).state)

        // remember keeps one holder across recompositions.
        val stateHolder = remember { StateHolder() }
        content.Render(stateHolder, item)
    }
}
