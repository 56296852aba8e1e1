package unnamed

import kotlin.coroutines.Continuation

/** A bottom sheet: offsetAnimator moves it, sheetState.visible (a SnapshotValue) says whether it shows. */
interface SheetController {
    val offsetAnimator: Animator
    val sheetState: State

    /** Moves the sheet: offset is where it is, animateBy moves it by delta. */
    interface Animator {
        val offset: Float

        fun animateBy(delta: Float, continuation: Continuation<*>): Any?
    }

    /** Whether the sheet shows: visible is a SnapshotValue of a Boolean. */
    interface State {
        val visible: Any?
    }
}
