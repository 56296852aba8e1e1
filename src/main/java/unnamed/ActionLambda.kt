/*
 * Bundles several unrelated two-argument callbacks into one Function2, picking the body by kind
 * and casting the captured first and second values to the types that kind expects, so a value
 * built for one kind throws a cast error under another. Kind 0 inserts list items, 1 runs a
 * composition group that can be deactivated, 2 draws, 3 and 4 forward to content, and the rest
 * send remote requests. Every call returns Unit.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ActionLambda(val first: Any?, val second: Any?, val kind: Byte) : Lambda<Any?>(2),
    Function2<Any?, Any?, Any?> {

    constructor(first: Any?, function: Function2<*, *, *>, ignored: Int, kind: Byte) : this(first, function, kind)

    // The meaning of both arguments depends on kind
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        when (kind.toInt()) {
            0 -> {
                val startIndex = (arg1 as Number).toInt()
                val result = arg2 as ListItem
                val node2 = second as ItemListModel
                val nodeToAdd = (first as ItemFilter).knownIds
                // An item whose id is already in the filter's knownIds is dropped; otherwise it
                // goes in at arg1's index, and a Unit sent on updates announces the change.
                if (!nodeToAdd.contains(result.id)) {
                    node2.insertAt(startIndex, result)
                    node2.updates.send(Unit)
                }
            }
            1 -> {
                val composer = arg1 as GroupComposer
                val flags = (arg2 as Number).toInt()
                // The group runs only when shouldRun accepts bit 0 of flags together with whether
                // the low two bits differ from 2; otherwise the whole group is skipped.
                if (composer.shouldRun(flags and 1, (flags and 3) != 2)) {
                    val invalid = ((first as ActiveHolder).activeState as MutableValueState).value as Boolean
                    composer.beginReusableGroup(invalid)
                    val dirty = composer.changed(invalid)
                    // When the active state is true the wrapped content runs as a normal child;
                    // when false nothing is composed, and when not inserting, the group already in
                    // the reader is either deactivated or skipped.
                    if (invalid) {
                        @Suppress("UNCHECKED_CAST")
                        (second as Function2<Any?, Any?, Any?>).invoke(composer, 0)
                    } else {
                        if (composer.nodeCount != 0) {
                            RuntimeChecks.fail("No nodes can be emitted before calling deactivateToEndGroup")
                        }
                        val scopes = composer.inserting
                        if (!scopes) {
                            // A changed group gets a deactivate operation queued after flushing
                            // pending changes, its start to end range is passed to
                            // removeInvalidations, and the reader moves past it.
                            if (dirty) {
                                val reader = composer.reader
                                val start = reader.currentGroup
                                val end = reader.currentEnd
                                val writer = composer.changeWriter
                                writer.pushPending(false)
                                writer.changes.operations.push(Operations.deactivateGroup)
                                ComposerSupport.removeInvalidations(start, end, composer.invalidations)
                                composer.reader.skipToGroupEnd()
                            } else {
                                composer.skipReaderToGroupEnd()
                            }
                        }
                    }
                    // Reuse mode is cleared once the reader's parent is back at the group recorded
                    // in reusingGroup.
                    if (composer.reusing) {
                        if (composer.reader.parent == composer.reusingGroup) {
                            composer.reusingGroup = -1
                            composer.reusing = false
                        }
                    }
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                val canvas = arg1 as DrawCanvas
                val layer = arg2 as DrawLayer
                val ia = first as LayoutCoordinator
                val node = ia.layoutNode
                // A detached node only sets pendingDraw to true; an attached node stores canvas
                // and layer first, then runs the draw block through its owner's snapshot observer
                // with the draw callback.
                if (node.isAttached()) {
                    ia.drawCanvas = canvas
                    ia.drawLayer = layer
                    val snapshotObserver = (NodeOwners.requireOwner(node) as ComposeHostView).snapshotObserver
                    val moduleNodeMutableDensityRepeatable = LayoutCoordinator.sharedGraphics
                    val extended = ObservationCallback.drawCallback
                    val action = second as DrawBlock
                    snapshotObserver.observer.observeReads(ia, extended, action)
                    ia.pendingDraw = false
                } else {
                    ia.pendingDraw = true
                }
            }
            3 -> {
                val composer = arg1 as GroupComposer
                (arg2 as Number).toInt()
                @Suppress("UNCHECKED_CAST")
                PlatformSupport.provideContent(
                    first as ContentScope,
                    second as Function2<Any?, Any?, Any?>,
                    composer,
                    ChangedFlags.update(1)
                )
            }
            4 -> {
                val composer = arg1 as GroupComposer
                (arg2 as Number).toInt()
                ScreenContent.render(first as ScreenModel, second as ScreenActions, composer, 49)
            }
            5 -> {
                val methodName = arg1 as String?
                val e = arg2 as Throwable?
                @Suppress("UNCHECKED_CAST")
                val function = first as Function2<Any?, Any?, Any?>
                // An error goes straight to the callback with a null result; otherwise arg1 must
                // be non-null and is sent as the method name with second, the reply going to the
                // wrapped callback. The else branch does the same with a ResultHandler.
                if (e != null) {
                    function.invoke(null, e)
                } else {
                    val value = RemoteApi.instance.value as RemoteApi
                    val block = ResultCallback(function, 7)
                    value.request(methodName!!, second as String, block)
                }
            }
            else -> {
                val methodName = arg1 as String?
                val e = arg2 as Throwable?
                val function = first as ResultHandler
                if (e != null) {
                    function.invoke(null, e)
                } else {
                    val value = RemoteApi.instance.value as RemoteApi
                    val block = ResultCallback(function, 8)
                    value.request(methodName!!, second as String, block)
                }
            }
        }
        return Unit
    }
}
