// Branches 11 to 13 are OkHttp's HTTP/2 connection internals, which read its module-internal members.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "INVISIBLE_SETTER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.util.Log

import androidx.fragment.app.Fragment

import java.io.IOException
import java.util.ArrayList
import java.util.LinkedHashMap

import kotlin.jvm.internal.Ref

import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.json.Json as JsonFormat
import kotlinx.serialization.json.JsonNames as AlternativeNames

import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Http2Stream
import okhttp3.internal.http2.Settings
import okhttp3.internal.platform.Platform

/**
 * SwitchLambda's kinds that copy library internals (Compose runtime and text links, kotlinx.serialization
 * descriptors and JSON names, OkHttp's HTTP/2 connection, Coil's cache, the fragment navigator's state, a
 * Dagger provider, an event dispatcher) and that nothing in the app constructs. Moved unchanged out of
 * SwitchLambda.kt, whose kept kinds throw IllegalArgumentException for these; the file stays out of the
 * build (build/excluded.txt), like AppUtilLibraryCopies.kt. Owner and argument are cast per branch.
 */
class SwitchLambdaLibraryCopies(val owner: Any?, val argument: Any?, val kind: Byte) : () -> Any? {

    /**
     * Builds kind 9. Only state and fragment are kept, as owner and argument, so entry and
     * navigation play no part in invoke.
     */
    constructor(entry: BackStackEntry, state: NavigatorStateStore, navigation: FragmentNavigation, fragment: Fragment) : this(state, fragment, 9)

    /**
     * Builds kind 20 with state as owner and entry as argument; flag is not stored.
     */
    constructor(state: NavigatorStateStore, entry: BackStackEntry, flag: Boolean) : this(state, entry, 20)

    /**
     * Builds kind 27 with range as owner and opener as argument; styleState is not stored.
     */
    constructor(styleState: LinkStyleState, range: TaggedRange, opener: UriOpener) : this(range, opener, 27)

    /**
     * The order is swapped here: serializer becomes owner and serialName the argument, which
     * matches the casts in branch 24.
     */
    constructor(serialName: String, serializer: SealedSerializer) : this(serializer, serialName, 24)

    /**
     * Each branch casts owner and argument to the types it expects and returns a computed value or
     * Unit. A wrong pairing throws ClassCastException at invoke, not when the object is built.
     * Kinds with no branch of their own fall to the else branch and are handled as an event
     * dispatch.
     */
    override fun invoke(): Any? = when (kind.toInt()) {
        // Recomputes the node's outline from the current draw size and layout direction and keeps
        // it in lastOutline.
        3 -> { val node = owner as BackgroundNode; val scope = argument as ContentScope; node.lastOutline = node.shape.createOutline(scope.drawScope.size(), scope.layoutDirection, scope); Unit }
        // Returns the argument style, or the holder's merged style when that is non-null; with a
        // null holder the argument comes back unchanged.
        4 -> {
            val holder = owner as LinkStyleState?
            var style = argument as LinkStyle?
            if (holder != null) {
                val updaters = holder.styleUpdaters
                var merged = holder.mergedStyle
                // The updaters run in list order against one scope that starts from the current
                // merged style, so later updaters see and can overwrite earlier changes; the
                // scope's final style becomes the new merged style.
                if (!updaters.isEmpty()) {
                    val scope = LinkStyleScope(merged)
                    val size = updaters.size
                    for (i in 0 until size) { (updaters[i] as (LinkStyleScope) -> Any?).invoke(scope) }
                    merged = scope.style
                }
                // Written back even when no updater ran, so mergedStyle always holds the last
                // computed value.
                holder.mergedStyle = merged
                if (merged != null) style = merged
            }
            style
        }
        // Finds where target sits in the composition's slot table. It returns the source-info path
        // to that spot, or an empty list when target is not found, together with the composition
        // data.
        6 -> {
            val inspector = owner as CompositionInspector
            val target = argument
            val composer = inspector.composer
            val slotStore = composer.actionCompatMenu
            var location: SlotLocation? = null
            val reader = slotStore.openReader()
            try {
                // Look for the target first as a group's node, then among the group's slots.
                var group = 0
                // Groups are scanned in index order and the first match wins. A match on the node
                // records a null slot index, and a match in a slot records that slot's index.
                search@ while (group < slotStore.actionButtonImageDrawable) {
                    if (reader.actionButtonListener(group)) {
                        val node = reader.getItemMessage(group)
                        // A match is the target itself or a NodeHolder whose actionButtonTextView
                        // is the target, both compared by identity.
                        if (node === target || (node as? NodeHolder)?.actionButtonTextView === target) {
                            location = SlotLocation(null, group)
                            break
                        }
                    }
                    val groups = reader.groups
                    val anchor = SlotTables.dataAnchor(group, groups)
                    val next = group + 1
                    // The slot count is the value stored in groups for the next group, or
                    // slotsSize after the last group, minus this group's anchor. For example, an
                    // anchor of 12 and a next value of 15 gives slots 0 to 2.
                    val slotCount = (if (next < reader.groupsSize) groups[next * 5 + 4] else reader.slotsSize) - anchor
                    for (slot in 0 until slotCount) {
                        val value = reader.actionButtonIconView(group, slot)
                        if (value === target || (value as? NodeHolder)?.actionButtonTextView === target) {
                            location = SlotLocation(slot, group)
                            break@search
                        }
                    }
                    group = next
                }
            } finally {
                // Closed in finally, so an exception during the scan still releases the reader; a
                // second reader is opened for the path walk below.
                reader.close()
            }
            val list = if (location != null) {
                val pathReader = slotStore.openReader()
                val path = try { SourceInfoCollector.collect(pathReader, location.group, location.slotIndex) } finally { pathReader.close() }
                // The composer's own source-info path comes first, followed by the path collected
                // down to the found location.
                CollectionUtils.plus(composer.sourceInfoPath(), path)
            } else {
                emptyList<Any?>()
            }
            CompositionLookupResult(list, composer.compositionData)
        }
        // Returns the serializer's overridden descriptor when set. Otherwise it builds a new
        // EnumValueDescriptor named serialName with one element per enum constant, in declaration
        // order, each added under its name with false.
        7 -> { val serializer = owner as EnumValueSerializer; val serialName = argument as String; (serializer.overriddenDescriptor as EnumValueDescriptor?) ?: run { val values = serializer.values as Array<Enum<*>>; EnumValueDescriptor(serialName, values.size).also { descriptor -> for (e in values) { descriptor.addElement(e.name, false) } } } }
        // Stores the URI from caching the bitmap source with the default policy in the shared
        // ObjectRef, so the caller reads the result from element after invoke.
        8 -> { (owner as Ref.ObjectRef<Any?>).element = CacheUtils.cacheBitmapToUri(argument as CacheSource, CachePolicy.DEFAULT); Unit }
        // Marks every entry now in transitionsInProgress as complete, logging each one first when
        // FragmentNavigation logging is on.
        9 -> { val state = owner as NavigatorStateStore; val fragment = argument as Fragment; for (entry in state.transitionsInProgress.state.value as Iterable<BackStackEntry>) { if (FragmentNavigation.isLoggingEnabled()) Log.v("FragmentNavigator", "Marking transition complete for entry $entry due to fragment $fragment viewmodel being cleared"); state.markTransitionComplete(entry) }; Unit }
        10 -> { val composer = owner as ComposerState; val update = argument as PendingUpdate; composer.applyUpdate(update.target, update.data, update.anchor, true); Unit }
        // An IOException from the listener is logged and the stream is closed with PROTOCOL_ERROR;
        // an IOException from that close is ignored, so nothing propagates.
        11 -> { val connection = owner as Http2Connection; val stream = argument as Http2Stream; try { connection.listener.onStream(stream) } catch (e: IOException) { Platform.get().log("Http2Connection.Listener failure for ${connection.connectionName}", 4, e); try { stream.close(ErrorCode.PROTOCOL_ERROR, e) } catch (e1: IOException) {} }; Unit }
        // Applies settings received from the peer. It merges them over the previous peer settings,
        // queues kind 13 to notify the listener, acknowledges the settings, and then changes every
        // open stream's send limit by the change in initial window size.
        12 -> {
            val readerRunnable = owner as Http2Connection.ReaderRunnable
            val settings = argument as Settings
            val ref = Ref.ObjectRef<Settings>()
            // The reader is an inner class of its connection; Kotlin names no outer reference, so it is
            // read from the field the compiler gives it.
            val connection = readerRunnable.javaClass.getDeclaredField("this\$0").apply { isAccessible = true }.get(readerRunnable) as Http2Connection
            var streams: Array<Http2Stream>? = null
            var l = 0L
            // The writer lock is taken before the connection lock. The ack below is written while
            // the writer lock is still held, so no other frame can be written between storing the
            // new settings and acknowledging them.
            synchronized(connection.writer) {
                synchronized(connection) {
                    val previous = connection.peerSettings
                    val merged = Settings()
                    // Bits 0 to 9 of set say which of the ten values are present. The previous
                    // values are copied first and the new ones override them, so a setting the
                    // peer leaves out keeps its old value.
                    for (i in 0 until 10) { if ((1 shl i) and previous.set != 0) merged.set(i, previous.values[i]) }
                    for (i in 0 until 10) { if ((1 shl i) and settings.set != 0) merged.set(i, settings.values[i]) }
                    ref.element = merged
                    // The window change. For example, a previous initial window of 65535 and a new
                    // one of 131071 gives 65536, which is later added to each stream's
                    // writeBytesMaximum.
                    l = merged.initialWindowSize.toLong() - previous.initialWindowSize
                    // Streams are copied only when the change is non-zero and there are open
                    // streams; otherwise streams stays null and the loop after the locks is
                    // skipped.
                    if (l != 0L && !connection.streams.isEmpty()) streams = connection.streams.values.toTypedArray()
                    connection.peerSettings = ref.element
                    // The listener callback is queued, not called here, so it runs outside these
                    // locks; it reads the merged settings through the shared ref.
                    connection.settingsListenerQueue.execute("${connection.connectionName} onSettings", block = SwitchLambdaLibraryCopies(connection, ref, 13) as () -> Unit)
                }
                // A failed ack closes the whole connection, with PROTOCOL_ERROR given for both
                // codes.
                try { connection.writer.applyAndAckSettings(ref.element) } catch (e: IOException) { val code = ErrorCode.PROTOCOL_ERROR; connection.close(code, code, e) }
            }
            // Each stream is updated under its own lock. Waiting writers are woken only when the
            // window grew, since a negative change gives them no new room to send.
            if (streams != null) { for (i in 0..streams!!.size - 1) { val stream = streams!![i]; synchronized(stream) { stream.writeBytesMaximum += l; if (l > 0L) (stream as Object).notifyAll() } } }
            Unit
        }
        // Runs on the settings listener queue after kind 12 has stored the merged settings in ref.
        13 -> { val connection = owner as Http2Connection; val ref = argument as Ref.ObjectRef<Settings>; connection.listener.onSettings(connection, ref.element); Unit }
        // Maps every alternative JSON name and every strategy-derived name to its element index.
        // An element's alternative names are read only when exactly one AlternativeNames
        // annotation is found on it, and each name goes through JsonNamesSupport.putOrThrow. An
        // empty result returns EmptyMapping.INSTANCE instead of the map.
        16 -> { val descriptor = owner as SerialDescriptor; val json = argument as JsonFormat; val linkedHashMap = LinkedHashMap<String, Int>(); val linkedHashMap1 = linkedHashMap; val strategy = JsonNamesSupport.namingStrategy(json, descriptor); val d = descriptor.elementsCount; var r = 0; while (r <= d - 1) { val iterable = descriptor.getElementAnnotations(r); val arrayList = ArrayList<Any>(); for (o in iterable) { if (o is AlternativeNames) arrayList.add(o) }; val single = if (arrayList.size == 1) arrayList[0] else null; val annotation = single as AlternativeNames?; if (annotation != null) { val names = annotation.names; if (names != null) for (s in names) { JsonNamesSupport.putOrThrow(linkedHashMap, descriptor, s, r) } }; val s = if (strategy != null) strategy.serialNameForJson(descriptor, descriptor.getElementName(r)) else null; if (s != null) JsonNamesSupport.putOrThrow(linkedHashMap, descriptor, s, r); r++ }; if (linkedHashMap1.isEmpty()) EmptyMapping.INSTANCE else linkedHashMap1 }
        // Returns one strategy-derived name per element index, in an array sized to elementsCount,
        // so a descriptor with no elements gives an empty array.
        17 -> { val descriptor = owner as SerialDescriptor; val strategy = argument as NamingStrategy; val d = descriptor.elementsCount; val names = arrayOfNulls<String>(d); var r = 0; while (r <= d - 1) { names[r] = strategy.serialNameForJson(descriptor, descriptor.getElementName(r)); r++ }; names }
        // Wraps the factory and key in a ScopedProvider with an empty mapping.
        18 -> { val factory = owner as ProviderFactory; val key = argument as ProviderKey; ScopedProvider(factory, EmptyMapping.INSTANCE, key) }
        // Cuts the back stack to the entries before the first one equal to entry; for example, [A,
        // B, C] with entry B leaves [A]. An entry not on the stack leaves a copy of the whole
        // stack. The new list is assigned under state.lock.
        20 -> { val state = owner as NavigatorStateStore; val entry = argument as BackStackEntry; synchronized(state.lock) { val backStack = state.backStack; val value = backStack.value; val iterable = value as Iterable<BackStackEntry>; val list = ArrayList<BackStackEntry>(); for (o in iterable) { if (o == entry) break; list.add(o) }; backStack.value = list }; Unit }
        // The action runs only when the counter reads zero at this moment; otherwise nothing
        // happens.
        21 -> { val pending = owner as PendingCounter; val action = argument as DeferredAction; if ((pending.counter as AtomicCounter).get() == 0) action.invoke(); Unit }
        22 -> {
            val set = owner as ScatterElementSet; val observer = argument as ElementObserver
            val elements = set.elements; val metadata = set.metadata
            // Walk the metadata words and visit every occupied slot.
            val last = metadata.size - 2
            if (last >= 0) {
                var index = 0
                while (true) {
                    var word = metadata[index]
                    // Words that fail this mask test are skipped whole; only words that pass it
                    // are walked below.
                    if ((word.inv() shl 7) and word and -0x7f7f7f7f_7f7f7f80L != -0x7f7f7f7f_7f7f7f80L) {
                        // count is 8 for every word before last and 7 for the last one. Before
                        // last, index - last is negative, so its inverse is non-negative and
                        // shifts to 0; at index == last the inverse is -1 and shifts to 1.
                        val count = 8 - ((index - last).inv() ushr 31)
                        for (j in 0..count - 1) {
                            // A low byte below 0x80 marks an occupied slot, whose element sits at
                            // index * 8 + j; shifting word right by 8 brings the next slot's byte
                            // down.
                            if (word and 0xffL < 0x80L) { val element = elements[(index shl 3) + j]; (observer as ElementRecorder).record(element) }
                            word = word shr 8
                        }
                        // A count below 8 means the last word has just been handled, so the walk
                        // stops.
                        if (count != 8) break
                    }
                    if (index == last) break
                    index++
                }
            }
            Unit
        }
        // Searches the whole input from index 0 and returns the first match, or null when there is
        // none.
        23 -> { val regex = owner as Regex; val input = argument as CharSequence; val matcher = regex.toPattern().matcher(input); if (matcher.find(0)) kotlin.text.MatcherMatchResult(matcher, input) else null }
        // Builds a sealed polymorphic descriptor named serialName with no type parameters, its
        // elements filled in by SealedDescriptorBuilder from the serializer.
        24 -> { val serialName = argument as String; val serializer = owner as SealedSerializer; buildSerialDescriptor(serialName, PolymorphicKind.SEALED, *arrayOf<SerialDescriptor>(), builder = SealedDescriptorBuilder(serializer, 0)) }
        // Only URL links are opened, through an ACTION_VIEW intent on the opener's context. A
        // missing handler is reported through ErrorUtils with the url, and an
        // IllegalArgumentException is swallowed with no report.
        27 -> { val range = owner as TaggedRange; val opener = argument as UriOpener; val link = range.item as BaseLinkAnnotation; if (link is UrlLinkAnnotation) try { val url = link.url; try { val intent = Intent("android.intent.action.VIEW", Uri.parse(url)); opener.context.startActivity(intent) } catch (e: ActivityNotFoundException) { ErrorUtils.reportError(CallbackHelper.concat('.', "Can't open ", url), e) } } catch (e: IllegalArgumentException) {}; Unit }
        28 -> { val list = owner as ArrayList<*>; val parsed = argument as ParsedUrl; val url = parsed.url; var s = ""; if (!list.isEmpty()) { val pathStart = StringSearch.indexOf(url, '/', parsed.scheme.name.length + 3, false, 4); if (pathStart != -1) { val pathEnd = StringSearch.indexOfAny(url, charArrayOf('?', '#'), pathStart, false); s = if (pathEnd == -1) url.substring(pathStart) else url.substring(pathStart, pathEnd) } }; s }
        else -> { val dispatcher = owner as EventDispatcher; val event = argument as DispatchEvent; (dispatcher.listener as DispatchListener).onEvent(event); Unit }
    }
}
