/*
 * Handles the platform's view translation callbacks for a view that is an AutofillTarget. Each
 * callback first records the new mode on the view's contentCaptureManager. It then walks every
 * occupied slot of the map from translationKeys and runs the matching semantic action on each
 * node. Show and hide toggle only nodes whose ShowingTranslation value is the opposite state,
 * while clear runs ClearTranslation on any node that has the property at all. All three return
 * true.
 */
package unnamed

import android.view.View
import android.view.translation.ViewTranslationCallback

object TranslationCallback : ViewTranslationCallback {
    /**
     * The view must be an AutofillTarget; any other view makes the cast throw ClassCastException.
     */
    override fun onClearTranslation(view: View): Boolean {
        val target = (view as AutofillTarget).contentCaptureManager
        target.translationState = TranslationMode.SHOW_ORIGINAL
        val map = target.translationKeys()
        val values = map.values
        val metadata = map.metadata
        // metadata holds one 64-bit word per group of eight slots plus one trailing word, so
        // lastIndex is the last group to read; with fewer than two words there are no groups and
        // nothing is visited.
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var group = 0
            while (true) {
                var slots = metadata[group]
                // only groups holding at least one occupied slot are visited
                if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    // Eight slots per group except the last. For group < lastIndex, (group -
                    // lastIndex).inv() is non-negative and ushr 31 gives 0, so the count is 8; for
                    // group == lastIndex, 0.inv() is -1 and ushr 31 gives 1, so the count is 7.
                    val slotCount = 8 - ((group - lastIndex).inv() ushr 31)
                    for (slot in 0 until slotCount) {
                        // a control byte below 0x80 marks an occupied slot
                        if ((slots and 0xffL) < 128L) {
                            // The slot index is group * 8 + slot; for example, group 2, slot 3
                            // reads values[19].
                            val key = values[(group shl 3) + slot] as NodeEntry
                            val node = key.node
                            val props = node.config.props
                            // Any non-null ShowingTranslation value, true or false, qualifies the
                            // node for clearing.
                            val onClear = props.getOrNull(NodeProperties.ShowingTranslation)
                            if (onClear != null) {
                                props.getOrNull(NodeActions.ClearTranslation)?.action?.let { action ->
                                    action as Function0<Boolean>
                                    // The action's Boolean result is ignored; the callback still
                                    // returns true.
                                    action()
                                }
                            }
                        }
                        // Moves the next slot's control byte into the low 8 bits; only that low
                        // byte is tested, so the sign fill from shr does not matter.
                        slots = slots shr 8
                    }
                    // A count other than 8 occurs only for the last group, so the walk ends there.
                    if (slotCount != 8) break
                }
                // Also ends the walk when the last group was skipped because it had no occupied
                // slot.
                if (group == lastIndex) break
                group++
            }
        }
        return true
    }

    /**
     * Uses the same walk as onClearTranslation and also records SHOW_ORIGINAL.
     */
    override fun onHideTranslation(view: View): Boolean {
        val target = (view as AutofillTarget).contentCaptureManager
        target.translationState = TranslationMode.SHOW_ORIGINAL
        val map = target.translationKeys()
        val values = map.values
        val metadata = map.metadata
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var group = 0
            while (true) {
                var slots = metadata[group]
                // only groups holding at least one occupied slot are visited
                if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    val slotCount = 8 - ((group - lastIndex).inv() ushr 31)
                    for (slot in 0 until slotCount) {
                        // a control byte below 0x80 marks an occupied slot
                        if ((slots and 0xffL) < 128L) {
                            val key = values[(group shl 3) + slot] as NodeEntry
                            val node = key.node
                            val props = node.config.props
                            val onToggle = props.getOrNull(NodeProperties.ShowingTranslation)
                            // Only nodes currently showing a translation are toggled to false;
                            // nodes with false or no value are left alone.
                            if (onToggle == true) {
                                props.getOrNull(NodeActions.ToggleTranslation)?.action?.let { action ->
                                    action as Function1<Boolean, Boolean>
                                    action(false)
                                }
                            }
                        }
                        slots = slots shr 8
                    }
                    if (slotCount != 8) break
                }
                if (group == lastIndex) break
                group++
            }
        }
        return true
    }

    /**
     * Records SHOW_TRANSLATED, then toggles each node whose ShowingTranslation is false to true;
     * nodes without the property are skipped because null is not false.
     */
    override fun onShowTranslation(view: View): Boolean {
        val target = (view as AutofillTarget).contentCaptureManager
        target.translationState = TranslationMode.SHOW_TRANSLATED
        val map = target.translationKeys()
        val values = map.values
        val metadata = map.metadata
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var group = 0
            while (true) {
                var slots = metadata[group]
                // only groups holding at least one occupied slot are visited
                if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    val slotCount = 8 - ((group - lastIndex).inv() ushr 31)
                    for (slot in 0 until slotCount) {
                        // a control byte below 0x80 marks an occupied slot
                        if ((slots and 0xffL) < 128L) {
                            val key = values[(group shl 3) + slot] as NodeEntry
                            val node = key.node
                            val props = node.config.props
                            val onToggle = props.getOrNull(NodeProperties.ShowingTranslation)
                            if (onToggle == false) {
                                props.getOrNull(NodeActions.ToggleTranslation)?.action?.let { action ->
                                    action as Function1<Boolean, Boolean>
                                    action(true)
                                }
                            }
                        }
                        slots = slots shr 8
                    }
                    if (slotCount != 8) break
                }
                if (group == lastIndex) break
                group++
            }
        }
        return true
    }
}
