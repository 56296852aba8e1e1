/*
 * Walks a view hierarchy depth-first, returning each parent before its children. A ViewGroup with
 * children pushes the current iterator on the stack and descends. When a level runs out, it pops
 * back to the nearest level that still has views.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

class ViewTreeIterator(childIterator: ChildViewIterator) : Iterator<View> {
    private val stack = mutableListOf<Iterator<View>>()
    private var iterator: Iterator<View> = childIterator

    override fun hasNext(): Boolean = iterator.hasNext()

    override fun next(): View {
        iterator.next().let { next ->
            with((next as? ViewGroup)?.let { ChildViewIterator(it) }) {
                if (this?.hasNext() == true) {
                    stack.add(iterator)
                    iterator = this
                } else {
                    // Loops so several finished levels unwind in one call, letting hasNext check
                    // only the current iterator.
                    while (!iterator.hasNext() && stack.isNotEmpty()) {
                        iterator = stack.last()
                        stack.removeLast()
                    }
                }
            }
            return next
        }
    }
}
