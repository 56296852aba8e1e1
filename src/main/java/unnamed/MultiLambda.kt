/*
 * Packs many small callbacks into one Function1. The type byte picks a branch, and each branch
 * casts the two captured values and the argument to the types it needs, so an argument of the
 * wrong type throws ClassCastException. Most branches act only for their side effect and return
 * Unit. Branches 5 to 9 and 12 return an object built from the captured pair, branch 14 can return
 * null, and the last branch returns the View it builds. Branch 9 creates a type-10 instance that
 * captures the calling thread, so those two branches run as a pair.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.graphics.Matrix
import android.view.View
import com.moloco.sdk.internal.publisher.u0
import com.moloco.sdk.publisher.createAdInfo
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.a
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.c
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.d
import kotlin.jvm.internal.Ref

class MultiLambda(
    private val receiver: Any?, private val second: Any?, private val type: Byte
) : Function1<Any?, Any?> {
    /**
     * Builds the type-2 form, storing the range as receiver and the syncer as second.
     */
    constructor(_hsl: SelectionHolder, style: TaggedRange, context: RewardSyncer) : this(style, context, 2)
    override fun invoke(p1: Any?): Any? {
        when (type) {
            0.toByte() -> {
                val holder = receiver as StateHolder
                val previous = second as StateSnapshot
                p1 as StateSnapshot
                // Publishes the previous snapshot and the new one together as a single StateChange
                // by overwriting the holder's state value.
                val s = StateChange(previous, p1)
                (holder.state as MutableStateValue<StateChange>).value = s
                return Unit
            }
            1.toByte() -> {
            val scroller = receiver as ScrollDispatcher
            val model = second as ScrollModel
            p1 as Velocity
            // A wheel event reverses the direction. For example, a wheel value of 5 on the chosen
            // axis becomes a scroll of -5, while any other source keeps the sign.
            val base1 = if (p1.isFromWheel) -1.0f else 1.0f

            val v = p1.packedValue
            // Horizontal models take the component selected by 1 and every other orientation takes
            // the one selected by 2, so only one axis of the packed value reaches scrollBy.
            val axisValue = if (model.orientation == Orientation.Horizontal) {
                OffsetUtils.forAxis(1, v)
            } else {
                OffsetUtils.forAxis(2, v)
            }
            val velocity = OffsetUtils.times(axisValue, base1)
            scroller.scrollBy(1, velocity)
            return Unit
        }
            2.toByte() -> {
                val type = receiver as TaggedRange
                val value = second as RewardSyncer
                p1 as ValueTracker
                val tag = type.item as LinkAnnotation
                val mask = value.snapshotState
                // Folds up to four parts of tag.quadKey() with merge. The first part is always
                // considered, and the others only when flag bits 1, 2 and 4 are set. A null
                // accumulator simply takes the next part. With flags 5, for example, parts one,
                // two and four are merged and part three is skipped.
                val base = tag.quadKey()?.component1()
                val extra = if (mask.flags() and 1 != 0) {
                    tag.quadKey()?.component2()
                } else {
                    null
                }
                val match = if (base != null) base.merge(extra) else extra
                val skip = if (mask.flags() and 2 != 0) {
                    tag.quadKey()?.component3()
                } else {
                    null
                }
                val base1 = if (match != null) match.merge(skip) else skip
                val else1 = if (mask.flags() and 4 != 0) {
                    tag.quadKey()?.component4()
                } else {
                    null
                }
                val start = if (base1 != null) base1.merge(else1) else else1

                // A fresh ref is made on each invocation, so the TrackerLambda built below shares
                // it with nothing from earlier calls.
                val isFirstGate = Ref.BooleanRef()

                // The new current value is derived from the tracker's initial value, not from its
                // previous current value.
                p1.current = p1.initialValue.derive(TrackerLambda(isFirstGate, type, start, 8))
                return Unit
            }
            3.toByte() -> {
                val base  = receiver as SelectionHolder
                val base1 = second as TaggedRange
                p1 as PathDrawer

                // The range is looked up only when the holder's identity matches the identity of
                // its current state. Otherwise query stays null and p1 is left untouched.
                val hit = base.identity == base.stateRef.value?.info?.identity
                val value1 = if (hit) base.stateRef.value else null
                val from = value1?.let { SelectionHolder.findRange(base1, it) }
                val query = if (from != null) {
                    val adjusted = from.end
                    val scaled = from.start
                    val isMovingDown = value1!!.slice(scaled, adjusted)
                    val startBounds = value1.boundsAt(scaled)
                    val endBounds = value1.boundsAt(adjusted - 1)
                    // The left edge is the smaller x of the first and last character when both sit
                    // on one line. A range that spans lines starts at x 0.
                    val left = if (value1.lineOf(scaled) == value1.lineOf(adjusted - 1)) {
                        Math.min(endBounds.x, startBounds.x)
                    } else {
                        0.0f
                    }
                    val top = startBounds.y
                    // Packs (left, top) into one long and flips both sign bits, i.e. negates them
                    val movement = ((left.toRawBits().toLong() shl 32) or
                            (top.toRawBits().toLong() and 0xffffffffL)) xor -0x7fffffff80000000L
                    // The sliced object keeps one Matrix, which is created on first use and reset
                    // on later uses before the translation is set.
                    val base3 = isMovingDown
                    if (base3.matrix == null) {
                        base3.matrix = Matrix()
                    } else {
                        val matrix = base3.matrix
                        matrix!!.reset()
                    }
                    val matrix1 = base3.matrix
                    // With left 10 and top 20 the translation is (-10, -20), which moves the
                    // sliced path so that the point (10, 20) lands at the origin.
                    matrix1!!.setTranslate(
                        Float.fromBits((movement shr 32).toInt()),
                        Float.fromBits((movement and 0xffffffffL).toInt())
                    )
                    base3.path.transform(base3.matrix!!)
                    base3
                } else {
                    null
                }

                // Only a found range sets the drawable and shows it. Nothing is hidden when no
                // range is found.
                if (query != null) {
                    p1.setDrawable(PathShape(query))
                    p1.setVisible(true)
                }

                return Unit
            }
            4.toByte() -> {
                val start = receiver as List<Pair<BoundedViewport, PackedOffset>>?
                val end = second as List<Pair<BoundedViewport, Function0<PackedOffset>?>>?
                p1 as AlignedPainter
                // Null lists are skipped. Fixed offsets from the first list are placed before the
                // second list. The second list's providers are called at placement time, and a
                // null provider places at offset 0L.
                if (start != null) {
                    val x = start.iterator()
                    while (x.hasNext()) {
                        val point = x.next()
                        AlignedPainter.placeWithOffset(p1,
                            point.first,
                            point.second.packedValue)
                    }
                }
                if (end != null) {
                    val x = end.iterator()
                    while (x.hasNext()) {
                        val start_pos = x.next()
                        val offsetProvider = start_pos.second
                        AlignedPainter.placeWithOffset(p1,
                            start_pos.first,
                            if (offsetProvider != null) offsetProvider().packedValue else 0L)
                    }
                }
                return Unit
            }
            5.toByte() -> {
                val base = receiver as CollectScope
                val value = second as ComposeState
                // Starts LaunchBlock in the captured scope with the UNDISPATCHED mode and returns
                // a new EmptyResult.
                CoroutineLauncher.launch(
                    base,
                    start = LaunchMode.UNDISPATCHED,
                    block = LaunchBlock(value, null)
                )
                return EmptyResult()
            }
            6.toByte() -> {
                // Branches 6, 7 and 8 share one pattern: they add the captured entry to a list
                // held by the ComposeState and return a KindedLambda over the same pair. Branches
                // 6 and 7 use subscribers and branch 8 uses observers, and kinds 5, 6 and 7 select
                // the behaviour of the returned object.
                val type = receiver as ComposeState
                val subscriber = second as ComposeState
                type.subscribers.add(subscriber)
                return KindedLambda(type, subscriber, 5)
            }
            7.toByte() -> {
                val type = receiver as ComposeState
                val event = second as Subscriber
                type.subscribers.add(event)
                return KindedLambda(type, event, 6)
            }
            8.toByte() -> {
                val record = receiver as ComposeState
                val entry = second as Observer
                val recProjTimelines = record.observers
                recProjTimelines.add(entry)
                return KindedLambda(record, entry, 7)
            }
            9.toByte() -> {
                val sender = receiver as ReportSender
                val base = second as CollectScope

                // Captures the thread running this branch. The type-10 instance later compares
                // against it, so the thread where branch 9 runs decides which thread may run
                // callbacks inline.
                val dispatcher = MultiLambda(Thread.currentThread(), base, 10)

                sender.register(ReportCallback(dispatcher))

                // The returned DisposeAction with kind 4 holds the sender; the registered callback
                // itself is not returned.
                return DisposeAction(sender, 4)
            }
            10.toByte() -> {
                val scope = second as CollectScope
                val base1: (() -> Unit) = p1 as () -> Unit
                // On the captured thread the callback runs right away. From any other thread it is
                // handed to the scope through InvokeBlock instead.
                if (receiver === Thread.currentThread()) {
                    base1()
                } else {
                    CoroutineLauncher.launch(scope,
                        block = InvokeBlock(base1, null, 0))
                }
                return Unit
            }
            11.toByte() -> {
                val type = receiver as FloatHolder
                val event = second as Function1<Float, Unit>
                // The read and the reset both happen before the callback. A value of 3.5 is passed
                // as 3.5, while the holder already reads 0 during and after the call.
                val base1 = type.value
                type.value = 0.0f
                event.invoke(base1)
                return Unit
            }
            12.toByte() -> {
                val type = receiver as ViewAttacher
                val subscriber = second as View
                // Attaches first, then returns a kind-8 KindedLambda over the same attacher and
                // view.
                type.attach(subscriber)

                val kyc = KindedLambda(type, subscriber, 8)

                return kyc
            }
            13.toByte() -> {
                val obj1 = receiver as com.moloco.sdk.internal.publisher.e
                val adShowListener = second as com.moloco.sdk.internal.publisher.d
                // Reports completion with ad info built by createAdInfo from adShowListener.b.
                obj1.onRewardedVideoCompleted(
                createAdInfo(adShowListener.b)
            )
                return Unit
            }
            14.toByte() -> {
                val base = receiver as  com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.o
                val place = second as u0
                val instantiation = p1 as d

                // Compares the argument against fixed values. Three of them call
                // base.h.update(null, true) and four map to calls on place. Any instance of c
                // passes its own a to place.a, and b.f and b.d do nothing. Any other value ends in
                // noBranchMatched, and the branch returns null instead of Unit.
                when {
                    instantiation == b.e -> {
                        base.h.update(null, true)
                    }
                    instantiation == b.a -> {
                        base.h.update(null, true)
                    }
                    instantiation == b.c -> {
                        base.h.update(null, true)
                    }

                    instantiation == b.g -> {
                        place.a(true)
                    }
                    instantiation == b.h -> {
                        place.c()
                    }
                    instantiation == b.b -> {
                        place.a(false)
                    }
                    instantiation == a.a -> {
                        place.b()
                    }
                    instantiation is c -> {
                        place.a(instantiation.a)
                    }

                    instantiation == b.f || instantiation == b.d -> {}
                    else -> {
                        SuspendIntrinsics.noBranchMatched()
                        return null
                    }
                }

                return Unit
            }
            15.toByte() -> {
                val base  = receiver as Function0<Unit>
                val value = second as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.k?
                val event = p1 as String
                // The captured function runs before the event string is forwarded, and the forward
                // is skipped when value is null.
                base()
                value?.a(event)
                return Unit
            }
            16.toByte() -> {
                val base = receiver as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d
                val base1 = second as Function1<com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d, Unit>
                val coordinates = p1 as Measurer
                // Converts the measured position and size from pixels to density-independent units
                // by dividing by the system display density, and keeps the a field of the previous
                // value. Position components are truncated to Int before the division.
                val instantiation = base.a
                val left = OffsetUtils.xOf(coordinates.toPx(0L)).toInt() /
                        Resources.getSystem().displayMetrics.density
                val top = OffsetUtils.yOf(coordinates.toPx(0L)).toInt() /
                        Resources.getSystem().displayMetrics.density
                val g = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.g(left, top)
                // The size is packed with width in the high 32 bits and height in the low 32. With
                // density 2.0, a size of 200 by 100 gives width 100 and height 50.
                val height = (coordinates.sizeBits() and 0xffffffffL).toInt() /
                        Resources.getSystem().displayMetrics.density
                val width = (coordinates.sizeBits() shr 32).toInt() /
                        Resources.getSystem().displayMetrics.density
                val h = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.h(width, height)

                val h1 = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d(instantiation, g, h)
                // The callback fires only for a non-empty size that differs from the captured
                // value. A zero width or height, or an unchanged result, is ignored.
                val base2 = height > 0.0f && width > 0.0f && h1 != base
                if (base2) base1(h1)
                return Unit 
        }
            17.toByte() -> {
                val fl1 = receiver as Function1<com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d, Unit>
                val start = second as StateRef<com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d>
                p1 as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d
                // The new value is stored in the StateRef before fl1 runs, so fl1 already finds it
                // there.
                start.value = p1
                fl1.invoke(p1)
                return Unit
            }
            else -> {
                // Every other type byte acts as a view factory: it calls the captured function
                // with the context argument and the captured second value, and returns the View it
                // makes.
                val pair = receiver as Function2<Context, com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.o, View>
                val bool = second as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.o
                p1 as Context
                return pair(p1, bool)
            }
        }
    }
}
