/*
 * Turns press, drag, release and reset callbacks into reusable event objects and, during a drag,
 * feeds pointer samples into a velocity sampler and dispatches averaged deltas to the layout
 * scope. Each event kind keeps one cached instance that is refilled and stored as currentEvent, so
 * a later callback overwrites what an earlier one produced. onDragStart creates the sampler and
 * clears the delta history; without it, onDrag fails in requireVelocityTracker once a large enough
 * delta arrives. onDrag also tracks how far the node itself moved in root coordinates and passes
 * that total along with each sample.
 */
package unnamed;

public final class DragVelocityTracker {
    public ResetDragEvent resetEvent;
    public CancelDragEvent cancelEvent;
    public PressDragEvent pressEvent;
    public ReleaseDragEvent releaseEvent;
    /**
     * Most recent event built by a callback; every callback replaces it.
     */
    public DragInputEvent currentEvent;
    public VelocitySampler velocityTracker;
    public AxisState axisState;
    public final LayoutScope scope;
    /**
     * Root position of the node at the last drag step, or the sentinel until the first one.
     */
    public long lastPosition;
    public final SampleHolder trackingState;
    public final VelocityHistory velocityHistory;
    /**
     * Sum of the node's own movement since onDragStart reset it to zero.
     */
    public long accumulatedOffset;

    public DragVelocityTracker(LayoutScope scope) {
        this.scope = scope;
        // Packed offset whose two float halves are both NaN, meaning "no position yet"
        lastPosition = 9205357640488583168L;
        SampleHolder holder = new SampleHolder();
        holder.buffer = new SampleBuffer();
        trackingState = holder;
        VelocityHistory history = new VelocityHistory();
        history.values = new LongArrayList();
        velocityHistory = history;
        accumulatedOffset = 0L;
    }

    /**
     * When bit 4 of mask is set, the passed offset is ignored and zero is used instead.
     */
    public static void onPress(DragVelocityTracker tracker, PointerInput change, long position, long offset, int mask) {
        if ((mask & 4) != 0) {
            offset = 0L;
        }
        LayoutScope scope = tracker.scope;
        PressDragEvent event = tracker.pressEvent;
        if (event == null) {
            event = new PressDragEvent();
            event.change = null;
            event.position = Long.MAX_VALUE;
            event.consumed = false;
            tracker.pressEvent = event;
        }
        event.change = change;
        event.position = position;
        // An existing AxisState is updated in place; a new one is built from the orientation
        // alone, without the offset.
        AxisState axisState = tracker.axisState;
        DragOrientation orientation = scope.orientation;
        if (axisState == null) {
            tracker.axisState = new AxisState(orientation);
        } else {
            axisState.orientation = orientation;
            axisState.offset = offset;
        }
        event.consumed = false;
        tracker.currentEvent = event;
    }

    /**
     * Reuses one ResetDragEvent, forcing status back to NotInitialized and handled to false on
     * every call.
     */
    public final void reset() {
        ResetDragEvent event = this.resetEvent;
        if (event == null) {
            DragStatus status = DragStatus.NotInitialized;
            event = new ResetDragEvent();
            event.status = status;
            event.handled = false;
            this.resetEvent = event;
        }
        event.status = DragStatus.NotInitialized;
        event.handled = false;
        currentEvent = event;
    }

    public final void onRelease(PointerInput change, long position, AxisState axisState) {
        ReleaseDragEvent event = this.releaseEvent;
        if (event == null) {
            event = new ReleaseDragEvent();
            event.change = null;
            event.position = Long.MAX_VALUE;
            this.releaseEvent = event;
        }
        event.change = change;
        event.position = position;
        // Release clears the offset on the caller's axis state as well as recording the event.
        axisState.offset = 0L;
        currentEvent = event;
    }

    /**
     * Errors.throwIllegalState is reached when no sampler exists yet; only onDragStart creates
     * one.
     */
    public final VelocitySampler requireVelocityTracker() {
        VelocitySampler tracker = this.velocityTracker;
        if (tracker != null) {
            return tracker;
        }
        Errors.throwIllegalState("Velocity Tracker not initialized.");
        return null;
    }

    public final void onDrag(PointerInput change, PointerContext context, long delta) {
        LayoutScope scope = this.scope;
        // Root position of the node's origin; comparing it with lastPosition shows whether the
        // node moved under the pointer.
        long position = NodeUtils.requireCoordinates(scope).localToRoot(0L);
        // Skipped while lastPosition is still the sentinel and when nothing moved; e.g. a node
        // going from (0,100) to (0,90) adds (0,-10) to accumulatedOffset.
        if (!OffsetOps.isEqual(lastPosition, 9205357640488583168L) && !OffsetOps.isEqual(position, lastPosition)) {
            long moved = OffsetOps.minus(position, lastPosition);
            this.accumulatedOffset = OffsetOps.plus(this.accumulatedOffset, moved);
        }
        lastPosition = position;
        DragOrientation orientation = scope.orientation;
        // Only deltas larger than 2.0 along the drag axis are tracked
        if (Math.abs(Float.intBitsToFloat((int) (orientation == DragOrientation.Vertical ? delta & 0xffffffffL : delta >> 32))) > 2.0F) {
            // The node movement total is passed along with the pointer change when sampling.
            DragUtils.addPointerSamples(requireVelocityTracker(), change, scope.orientation, context, trackingState, this.accumulatedOffset);
            VelocityHistory history = this.velocityHistory;
            LongArrayList values = history.values;
            int size = values.size;
            // The list grows through add until it holds three deltas; after that, new deltas
            // overwrite slots in place.
            if (size == 3) {
                // Ring buffer of the last three deltas
                int index = history.index;
                history.index = index + 1;
                if (index < 0 || index >= size) {
                    ListErrors.throwIndexOutOfBounds("Index must be between 0 and size");
                    return;
                }
                long[] slots = values.content;
                slots[index] = delta;
            } else {
                values.add(delta);
            }
            int nextIndex = history.index;
            int n = 0;
            // Wrapping the write index after the third slot makes the next overwrite replace the
            // oldest delta, since the index starts at zero when the list first fills.
            if (nextIndex == 3) {
                history.index = 0;
            }
            long[] content = values.content;
            int count = values.size;
            float sumY = 0.0F;
            float sumX = 0.0F;
            // The x halves (high 32 bits) and y halves (low 32 bits) are averaged separately; x
            // deltas 3, 6 and 9 give 6.
            for (int m = 0; m < count; m++) {
                sumX += Float.intBitsToFloat((int) (content[m] >> 32));
            }
            int total = values.size;
            float averageX = sumX / total;
            long[] contentAgain = values.content;
            for (; n < total; n++) {
                sumY += Float.intBitsToFloat((int) (contentAgain[n] & 0xffffffffL));
            }
            float averageY = sumY / values.size;
            // Repacks the two averages in the same high-x, low-y layout used by the stored deltas.
            long averaged = (long) Float.floatToRawIntBits(averageX) << 32 | Float.floatToRawIntBits(averageY) & 0xffffffffL;
            scope.dispatchDragEvent(new DragDeltaEvent(averaged, true));
        }
    }

    /**
     * Starts each drag: creates the sampler on first use, zeroes accumulatedOffset and samples the
     * down event; startOffset is the change's position minus the given offset.
     */
    public final void onDragStart(PointerInput down, PointerInput change, PointerContext context, long offset) {
        if (velocityTracker == null) {
            velocityTracker = new VelocitySampler((byte) 8);
        }
        this.accumulatedOffset = 0L;
        VelocitySampler tracker = requireVelocityTracker();
        LayoutScope scope = this.scope;
        DragUtils.addPointerSamples(tracker, down, scope.orientation, context, trackingState, this.accumulatedOffset);
        long startOffset = OffsetOps.minus(DragUtils.pointerPosition(change, scope.orientation, context), offset);
        // Only when canStartDrag accepts are the root position recorded and the start event
        // dispatched; otherwise lastPosition keeps its old value.
        if ((Boolean) scope.canStartDrag.invoke(new DragStartRequest(1))) {
            lastPosition = NodeUtils.requireCoordinates(scope).localToRoot(0L);
            scope.dispatchDragEvent(new DragStartedEvent(startOffset));
        }
        // The history is cleared in every case, so averaging starts fresh for each drag.
        VelocityHistory history = this.velocityHistory;
        history.index = 0;
        history.values.size = 0;
    }
}
