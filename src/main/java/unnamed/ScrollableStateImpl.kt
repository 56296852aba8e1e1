/*
 * Implements ScrollableState by forwarding raw deltas, suspending scroll blocks and the
 * in-progress query to an ActivityProxy built around an OnDeltaLambda. canScrollForward and
 * canScrollBackward are answered from two derived states built from CanScrollLambda 0 and 1. It
 * also holds int states for position, starting at the constructor value, and for a maximum
 * starting at Int.MAX_VALUE, plus an accumulator and a Mutex that its own methods never read.
 */
package unnamed

import androidx.compose.runtime.mutableIntStateOf
import kotlin.coroutines.Continuation

class ScrollableStateImpl(i: Int) : ScrollableState {
        val scrollableController = ActivityProxy(OnDeltaLambda(this, 8))
        val canScrollForward = DerivedStateFactory.create(CanScrollLambda(this, 0))
        val canScrollBackward = DerivedStateFactory.create(CanScrollLambda(this, 1))
        val positionState = mutableIntStateOf(i)
        val startState = mutableIntStateOf(0)
        val maxPosition = mutableIntStateOf(Int.MAX_VALUE)
        val endState = mutableIntStateOf(0)
        var accumulator: Float = 0f
        val mutatorMutex: Mutex = Mutex()
        override fun isScrollInProgress(): Boolean {
            return this.scrollableController.isReady()
        }

        override fun canScrollBackward(): Boolean {
            // The cast requires the derived state's lambda to yield a Boolean.
            return this.canScrollBackward.value as Boolean
        }

        override fun canScrollForward(): Boolean {
            return this.canScrollForward.value as Boolean
        }

        override fun dispatchRawDelta(delta: Float): Float {
            return this.scrollableController.transform(delta)
        }

        override suspend fun scroll(mutatePriority: MutatePriority, block: Function2<ScrollScope, Continuation<Any?>?, Any?>) {
            return this.scrollableController.executeSuspend(mutatePriority, block)
        }

        companion object {
            val DefaultSpringSpec: MultiTypeCallback = MultiTypeCallback(SpringParamsA(28), ValueConverter(17), 27)
        }
    }
