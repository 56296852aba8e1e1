/*
 * Composable body for one selectable item inside an animated content transition. It caches the
 * item's transition spec, picks an exit style and tracks whether this item's value is the current
 * target. All of that goes to ContentComposable.animatedEnterExit together with the item's content
 * lambda. Each cached piece sits in a remembered slot that is rebuilt only when its input changes,
 * while ChildTargetData's target flag is updated on every pass. When the composer reports the
 * group can be skipped, skipToGroupEnd keeps the previous output.
 */
package unnamed

import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlin.jvm.internal.Lambda

class SelectableItemLambda(
    val state: ComposeState,
    val value: Any?,
    val onSelect: (Item) -> Any?,
    val item: Item,
    val items: SnapshotStateList<Any?>,
    val styles: ComposeContent
) : Lambda<Unit>(2), (SlotComposer, Int) -> Unit {
    override fun invoke(composer: SlotComposer, changed: Int) {
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            // Remembered slots are read in the same order on every pass, as positional remembering
            // requires. Moving a read, or skipping one on some condition, would hand later reads
            // another slot's value.
            var specSlot = composer.rememberedValue()
            val onSelect = this.onSelect
            val item = this.item
            val empty = SlotDefaults.EMPTY
            if (specSlot == empty) {
                // onSelect is called once for the spec, and its result is reused on later passes.
                specSlot = onSelect(item) as TransitionSpecResult
                composer.updateRememberedValue(specSlot)
            }
            val spec = specSlot as TransitionSpecResult
            val state = this.state
            val segment = state.segment()
            val targetHolder = state.targetStateHolder
            val segmentTarget = segment.targetState()
            val value = this.value
            val selected = composer.changedFlag(segmentTarget == value)
            var itemStyle = composer.rememberedValue()
            // Recomputed when the selected flag changes. The current target item gets
            // TextStyleHolder.NONE as its exit, and any other item gets its spec's exit from a
            // fresh onSelect call.
            if (selected || itemStyle == empty) {
                itemStyle = if (state.segment().targetState() == value) {
                    TextStyleHolder.NONE
                } else {
                    (onSelect(item) as TransitionSpecResult).exit
                }
                composer.updateRememberedValue(itemStyle)
            }
            val textStyle = itemStyle as TextStyleHolder
            var childSlot = composer.rememberedValue()
            if (childSlot == empty) {
                // Created once with the flag read from targetHolder; the assignment further down
                // refreshes it on each pass.
                childSlot = ChildTargetData(value == (targetHolder as MutableStateValue).value)
                composer.updateRememberedValue(childSlot)
            }
            val childData = childSlot as ChildTargetData
            val field = spec.enter
            val specChanged = composer.changedInstance(spec)
            var layoutSlot = composer.rememberedValue()
            if (specChanged || layoutSlot == empty) {
                // Rebuilt when a different spec instance arrives, so the layout modifier follows
                // the current spec.
                layoutSlot = ChildLayoutLambda(spec, 0.toByte())
                composer.updateRememberedValue(layoutSlot)
            }
            val layoutFactory = layoutSlot as Function3<Any?, Any?, Any?, Any?>
            val childModifier = KtxHelpers.composed(EmptyModifier.INSTANCE, layoutFactory)
            val isTarget = value == (targetHolder as MutableStateValue).value
            (childData.isTarget as MutableStateValue).value = isTarget
            val modifier = childModifier.then(childData)
            val valueChanged = composer.changedInstance(value)
            var visibleSlot = composer.rememberedValue()
            if (valueChanged || visibleSlot == empty) {
                // A visibility check built from this item's value, rebuilt when the value instance
                // changes.
                visibleSlot = StateMatchLambda(value, 5.toByte())
                composer.updateRememberedValue(visibleSlot)
            }
            val isVisible = visibleSlot as Function1<Any?, Any?>
            val styleChanged = composer.changedValue(textStyle)
            var disposeSlot = composer.rememberedValue()
            if (styleChanged || disposeSlot == empty) {
                // Rebuilt whenever the exit style changes.
                disposeSlot = DisposeCheckLambda(textStyle, 2.toByte())
                composer.updateRememberedValue(disposeSlot)
            }
            // Enter comes from the spec and exit from the chosen style. The content lambda is
            // remembered under a fixed key and renders this item from items with the given styles.
            ContentComposable.animatedEnterExit(
                state,
                isVisible,
                modifier,
                field,
                textStyle,
                disposeSlot as Function2<Any?, Any?, Any?>,
                ComposeRuntime.rememberLambda(
                    -143346359,
                    composer,
                    ComposeListItemLambda(items, value, item, styles)
                ),
                composer,
                12582912
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
