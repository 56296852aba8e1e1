package unnamed

import com.google.firebase.crashlytics.FirebaseCrashlytics
import emotion.onekm.utils.json.JsonParseHandler

import com.quavotor.utility.MaString

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import com.velmeren.chat.ChatRoom
import com.velmeren.chat.VelmeRenMessage
import emotion.onekm.MainTabActivity
import emotion.onekm.R
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream
import emotion.onekm.model.club.ClubCategoryInfo
import emotion.onekm.model.club.ClubCategoryJsonListener
import emotion.onekm.model.club.ClubCheckInfo
import emotion.onekm.model.club.ClubInfo
import emotion.onekm.model.club.ClubSayCommentListJsonListener
import emotion.onekm.model.club.ClubSayInfo
import emotion.onekm.model.profile.LikeListInfo
import emotion.onekm.model.profile.ProfileLikeListListener
import emotion.onekm.ui.chat.ChatDetailActivity
import emotion.onekm.ui.club.activity.ClubAddActivity
import emotion.onekm.ui.club.activity.ClubDetailActivity
import emotion.onekm.ui.club.activity.ClubMyListActivity
import emotion.onekm.ui.club.activity.ClubSayReadActivity
import emotion.onekm.ui.club.activity.ClubSearchActivity
import emotion.onekm.ui.common.activity.PoliceActivity
import emotion.onekm.ui.profile.activity.ProfileFavoriteListActivity
import emotion.onekm.ui.widget.SwipeRefreshLayout
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Date
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.abs
import kotlin.math.min
import org.json.JSONArray
import org.json.JSONObject

/**
 * Multi-purpose callback; [type] selects which role an instance plays and what [target] holds.
 */
class CallbackAdapter3(@JvmField var target: Any?, @JvmField val type: Byte) : MenuBuilder.Callback,
    StreamRewinder,
    ChatListener2<Any?>,
    ApiCallback,
    ClubSayCommentListJsonListener,
    ClubCategoryJsonListener, CacheConfig, AnalyticsEventListener,
    ProfileLikeListListener {


    /**
     * Target comes from getValue, so only types 15, 16, 18 and 19 get a specific container or
     * policy; any other type gets an empty ArrayDeque, which is what recycle expects.
     */
    constructor(type: Byte) : this(getValue(type), type)

    /**
     * Wraps the stream as type 20 and marks it with a limit of 1024 * 1024 * 5 = 5,242,880 bytes,
     * so that acquire can later reset to the start as long as the reader stays inside that limit.
     */
    constructor(stream: InputStream, pool: ArrayPool) : this(
        RecyclableBufferedInputStream(stream, pool),
        20.toByte()
    ) {
        (target as RecyclableBufferedInputStream).mark(1024 * 1024 * 5)
    }

    /**
     * Stores the image loader as target with type 23; findCachedBitmap and createCacheKey read its
     * memory cache and keyers from there.
     */
    constructor(imageLoader: ImageLoaderCore, requestResolver: RequestResolver) : this(imageLoader, 23.toByte())

    /**
     * Registering this adapter as the stream's writer makes writeGroup hand the same adapter to
     * the schema, so nested messages are written back through writeMessage and writeGroup onto the
     * one stream.
     */
    constructor(output: ProtoOutputStream) : this(output, 13.toByte()) {
        output.writer = this
    }

    /**
     * Target starts null, whatever the type, so the caller must set it before any method that
     * casts it; subscribeAnalytics does this right after building a type-17 listener.
     */
    constructor(type: Byte, flag: Boolean) : this(null, type)

    companion object {

        @JvmField
        val LOCK = Any()

        // Maps a type byte to the object the role needs as target; the ArrayDeque in the else
        // branch starts with capacity hint 0 and grows as holders are offered.
        @JvmStatic
        private fun getValue(type: Byte): Any? =
            when (type.toInt()) {
                15 -> NodeTreeSet(DepthComparator.INSTANCE)
                16 -> ArrayList<Any>()
                18 -> ConcurrentHashMap<Any, Any>()
                19 -> OrientationPolicy.RESPECT_PERFORMANCE
                else -> ArrayDeque<Any>(0)
            }

        // Wraps a memory-cache hit in a result: the bitmap becomes a BitmapDrawable using the
        // request context's resources, and the data source is always MEMORY_CACHE.
        @JvmStatic
        fun acquireFrom(
            chain: InterceptorChain?,
            request: ImageRequestConfig,
            key: MemoryCache.Key,
            value: MemoryCacheValue
        ): CachedImageResult {
            val bitmap = value.bitmap
            val resources = request.context.resources
            val drawable = BitmapDrawable(resources, bitmap)
            val dataSource = ImageDataSource.MEMORY_CACHE
            val extras = value.extras
            // Both extras are optional: a missing or non-String disk key gives null, and a missing
            // or non-Boolean sampled flag counts as false.
            val diskCacheKey = extras["coil#disk_cache_key"] as? String
            val isSampled: Boolean = extras["coil#is_sampled"] as? Boolean ?: false

            // The last argument is true only when a chain was given and it reports its placeholder
            // as cached; a null chain gives false.
            return CachedImageResult(
                drawable,
                request,
                dataSource,
                key,
                diskCacheKey,
                isSampled,
                chain != null && chain.isPlaceholderCached
            )
        }

        /**
         * Parses SVG path data into a list of path nodes, using the float array held by [qz] as a growable buffer.
         * Returns null if an unknown command is found.
         */
        @JvmStatic
        fun parsePathData(qz: CallbackAdapter3, s: String?): ArrayList<Any>? {
            // Precondition: qz.target must already be a FloatArray with at least one slot, and s
            // must be non-null, since the !! below throws NullPointerException otherwise.
            val path = ArrayList<Any>()
            var length = s!!.length
            var index = 0

            // Trims every character at or below the space code from both ends, so leading and
            // trailing whitespace and control characters never reach the command scan.
            while (index < length && s[index] <= ' ') index++
            while (length > index && s[length - 1] <= ' ') length--

            var param = 0

            // Each round finds one command letter, reads the numbers after it into the shared
            // float buffer, counting them in param, and then turns them into path nodes.
            while (index < length) {
                var next: Int = index
                var command: Char = 0.toChar()
                // Skip ahead to the next command letter; 'e' belongs to a number's exponent
                while (true) {
                    next = index + 1
                    command = s[index]
                    // OR-ing with 0x20 lowercases an ASCII letter ('M', 0x4D, becomes 'm', 0x6D)
                    // and leaves digits, '.', '-', ',' and space unchanged; the product of the two
                    // differences is at most zero only when lc lies between 'a' and 'z', so one
                    // test catches letters of either case.
                    val lc = command.code or 0x20
                    if ((lc - 'z'.code) * (lc - 'a'.code) <= 0 && lc != 'e'.code) {
                        break
                    }
                    // When the scan reaches the last character without finding a letter, command
                    // becomes the NUL char; the branch below treats that as no command, and the
                    // outer loop ends because next is already at the end.
                    if (next >= length) {
                        command = 0.toChar()
                        break
                    }
                    index = next
                }

                if (command != 0.toChar()) {
                    val lc = command.code or 0x20
                    if (lc != 'z'.code) {
                        // Close-path takes no numbers, so only other commands skip the whitespace
                        // after the letter and start reading values.
                        while (next < length && s[next] <= ' ') next++
                        // Arc flags (parameters 3 and 4) are single characters and may be written without separators
                        val isArc = lc == 'a'.code
                        param = 0
                        var value: Float
                        do {
                            // For the two flags the parse end is capped one character past next,
                            // so in "a5 5 0 10 7 7" the "10" yields flag 1 and then flag 0, and
                            // the seven values become radii 5 and 5, rotation 0, flags 1 and 0,
                            // and end point 7, 7.
                            val g = if (isArc && param in 3..4)
                                FloatParser.nextFloat(next, min(next + 1, length), s)
                            else FloatParser.nextFloat(next, length, s)
                            // The result packs two values into one Long: the high 32 bits hold the
                            // index where parsing stopped and the low 32 bits hold the float's raw
                            // bits; a NaN value is not stored and ends the loop for this command.
                            next = (g ushr 32).toInt()
                            value = Float.fromBits((g and 0xffffffffL).toInt())
                            if (!value.isNaN()) {
                                val buffer = qz.target as FloatArray
                                val size = param + 1
                                buffer[param] = value
                                // The buffer doubles right after the write that fills its last
                                // slot, so the next write always has room; with 4 slots, writing
                                // param 3 gives size 4 and an 8-slot copy becomes qz.target, which
                                // is why b is read from qz.target again below.
                                if (size >= buffer.size) {
                                    val copy = FloatArray(size * 2)
                                    qz.target = copy
                                    System.arraycopy(buffer, 0, copy, 0, buffer.size)
                                }
                                param = size
                            }
                            // Commas count as separators the same way as whitespace, so "1,2" and
                            // "1 2" read identically.
                            while (next < length && (s[next] <= ' ' || s[next] == ',')) {
                                next++
                            }
                        } while (next < length && !value.isNaN())
                    }

                    val b = qz.target as FloatArray
                    when (command) {
                        'm' -> {
                            // The first pair becomes a relative move, and each further pair
                            // becomes an implicit relative line; "m1 2 3 4" gives a move by (1, 2)
                            // and then a line by (3, 4). Fewer than two numbers add nothing.
                            if (param - 2 >= 0) {
                                var j = 2
                                path.add(RelativeMoveToNode(b[0], b[1]))
                                // Kotlin evaluates arguments left to right, so each b[j++] pair
                                // takes x first and then y, and j moves on by two per node.
                                while (j <= param - 2) {
                                    path.add(RelativeLineToNode(b[j++], b[j++]))
                                }
                            }
                        }

                        'M' -> {
                            // Same as 'm' with absolute nodes; "M10 20 30 40" gives MoveTo(10, 20)
                            // and then LineTo(30, 40).
                            if (param - 2 >= 0) {
                                var i = 2
                                path.add(MoveToNode(b[0], b[1]))
                                while (i <= param - 2) {
                                    path.add(LineToNode(b[i++], b[i++]))
                                }
                            }
                        }
                        'l' -> {
                            // Numbers left over that cannot form a full pair are dropped; "l1 2 3"
                            // gives a single line by (1, 2).
                            var i = 0
                            while (i <= param - 2) {
                                path.add(RelativeLineToNode(b[i++], b[i++]))
                            }
                        }
                        'L' -> {
                            var i = 0
                            while (i <= param - 2) {
                                path.add(LineToNode(b[i++], b[i++]))
                            }
                        }
                        'h' -> {
                            // With no numbers, param is 0 and the range 0..-1 is empty, so no node
                            // is added; each number gives one node.
                            for (i in 0..param - 1) {
                                path.add(RelativeHorizontalToNode(b[i]))
                            }
                        }
                        'H' -> {
                            for (element in 0..param - 1) {
                                path.add(HorizontalToNode(b[element]))
                            }
                        }
                        'v' -> {
                            for (i in 0..param - 1) {
                                path.add(RelativeVerticalToNode(b[i]))
                            }
                        }
                        'V' -> {
                            for (i in 0..param - 1) {
                                path.add(VerticalToNode(b[i]))
                            }
                        }
                        't' -> {
                            var i = 0
                            while (i <= param - 2) {
                                path.add(RelativeReflectiveQuadToNode(b[i++], b[i++]))
                            }
                        }
                        'T' -> {
                            var i = 0
                            while (i <= param - 2) {
                                path.add(ReflectiveQuadToNode(b[i++], b[i++]))
                            }
                        }
                        's' -> {
                            var i = 0
                            // Each curve uses four numbers; if param is not a multiple of four,
                            // the leftover values are ignored.
                            while (i <= param - 4) {
                                path.add(RelativeReflectiveCurveToNode(b[i++], b[i++], b[i++], b[i++]))
                            }
                        }
                        'S' -> {
                            var i = 0
                            while (i <= param - 4) {
                                path.add(ReflectiveCurveToNode(b[i++], b[i++], b[i++], b[i++]))
                            }
                        }
                        'q' -> {
                            var i = 0
                            while (i <= param - 4) {
                                path.add(RelativeQuadToNode(b[i++], b[i++], b[i++], b[i++]))
                            }
                        }
                        'Q' -> {
                            var i = 0
                            while (i <= param - 4) {
                                path.add(QuadToNode(b[i++], b[i++], b[i++], b[i++]))
                            }
                        }
                        'c' -> {
                            var i = 0
                            // Each cubic curve uses six numbers: two control points and then the
                            // end point; a trailing group shorter than six is dropped.
                            while (i <= param - 6) {
                                path.add(RelativeCurveToNode(b[i++], b[i++], b[i++], b[i++], b[i++], b[i++]))
                            }
                        }
                        'C' -> {
                            var i = 0
                            while (i <= param - 6) {
                                path.add(CurveToNode(b[i++], b[i++], b[i++], b[i++], b[i++], b[i++]))
                            }
                        }
                        'a' -> {
                            var i = 0
                            // Each arc uses seven numbers; the fourth and fifth become the
                            // large-arc and sweep flags, which are true for any value that
                            // compares unequal to 0.
                            while (i <= param - 7) {
                                path.add(
                                    RelativeArcToNode(
                                        b[i++],
                                        b[i++],
                                        b[i++],
                                        java.lang.Float.compare(b[i++], 0.0f) != 0,
                                        java.lang.Float.compare(b[i++], 0.0f) != 0,
                                        b[i++],
                                        b[i++]
                                    )
                                )
                            }
                        }
                        'A' -> {
                            var i = 0
                            while (i <= param - 7) {
                                path.add(
                                    ArcToNode(
                                        b[i++],
                                        b[i++],
                                        b[i++],
                                        java.lang.Float.compare(b[i++], 0.0f) != 0,
                                        java.lang.Float.compare(b[i++], 0.0f) != 0,
                                        b[i++],
                                        b[i++]
                                    )
                                )
                            }
                        }
                        'Z', 'z' -> {
                            // Close-path reads no numbers, so next is just past the 'z' or 'Z' and
                            // scanning resumes right after it.
                            path.add(ClosePathNode.INSTANCE)
                        }
                        else -> {
                            PathErrors.throwUnknownCommand(command, "Unknown command for: ")
                            return null
                        }
                    }
                    // After the number loop, next sits on the following command letter or at the
                    // end of the trimmed string.
                    index = next
                } else {
                    index = next
                }
            }
            return path
        }

        @JvmStatic
        fun createNetworkMonitor(context: Context?): CallbackAdapter3? {
            if (context != null) {
                // Returns null only when there is no context; with a context, a monitor is always
                // returned, even if no connectivity service exists or registration fails.
                val connectivityManager =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                val monitor = CallbackAdapter3(0.toByte(), false)
                if (connectivityManager != null) {
                    try {
                        // The system's default-network callbacks go through a type-3 adapter that
                        // holds this monitor, so network changes are reported to the monitor.
                        connectivityManager.registerDefaultNetworkCallback(
                            NetworkCallbackAdapter(
                                monitor,
                                3.toByte()
                            )
                        )
                        return monitor
                    } catch (e: RuntimeException) {
                        // When registration throws, target is cleared under the class lock and the
                        // monitor is still returned, so the caller cannot tell this apart from
                        // success by the return value.
                        synchronized(CallbackAdapter3::class.java) {
                            monitor.target = null
                            return monitor
                        }
                    }
                }
                return monitor
            }
            return null
        }
    }

    /**
     * Type 20 only. Because of the mark set in the constructor, each acquire starts readers at the
     * same byte, which lets several readers inspect the same stream one after another.
     */
    override fun acquire(): Any {
        // Rewind the buffered stream to its mark before handing it out
        val stream = target as RecyclableBufferedInputStream
        stream.reset()
        return stream
    }

    /**
     * Type 20 only. Hands the stream's buffer back to the ArrayPool given to the constructor;
     * acquire should not be called after this.
     */
    override fun release() {
        (target as RecyclableBufferedInputStream).release()
    }



    /**
     * Target must be the analytics source. A new type-17 adapter becomes the registered listener,
     * and its target is the emitter, so events arriving at that listener's onBundleEvent are sent
     * on through emit.
     */
    override fun subscribeAnalytics(emitter: EventEmitter) {
        Logging.debug("Subscribing to analytics events.")
        val source = target as AnalyticsEventsSource
        val connector = source.connector
        // The flag constructor leaves target null, so the emitter must be assigned on the next
        // line before the connector can call the listener.
        val listener = CallbackAdapter3(17.toByte(), false)
        listener.target = emitter
        // The returned handle is kept on the source so the registration can be referred to later.
        source.listenerHandle = connector.registerListener("fiam", listener)
    }

    /**
     * Type used for the say-read screen. A null result is still stored but leaves the refresh
     * spinner and list untouched; a value stops the spinner and redraws the list with the comments
     * already held by the activity.
     */
    override fun call(t: ClubSayInfo?) {
        val activity = target as ClubSayReadActivity
        activity.sayInfo = t

        if (activity.sayInfo != null) {
            (activity.binding.swipyrefreshlayout as SwipeRefreshLayout).setRefreshing(false)
            activity.adapter.setData(activity.sayInfo, activity.commentListInfo, false)
            activity.adapter.notifyDataSetChanged()
        }
    }

    /**
     * Only event id 2 is forwarded; the bundle must be non-null and its "events" string is emitted
     * as is, which may be null if the key is missing.
     */
    override fun onBundleEvent(i: Int, bundle: Bundle?) {
        if (i == 2) {
            (target as EventEmitter).emit(bundle!!.getString("events"))
        }
    }

    /**
     * Reads the view's private menu-builder callback through reflection and forwards mode changes
     * to it; if that field is null, nothing happens.
     */
    override fun onMenuModeChange(ws: MenuBuilder) {
        val resolverList = HiddenFields.get(target as ActionMenuView, "mMenuBuilderCallback") as MenuBuilder.Callback?
        if (resolverList != null) {
            resolverList.onMenuModeChange(ws)
        }
    }

    /**
     * Type 15 only. Adding an unattached node is rejected before the set is touched, because the
     * depth comparator orders attached nodes.
     */
    fun addNode(node: TreeNode) {
        if (!node.isAttached()) {
            Preconditions.throwIllegalState("DepthSortedSet.add called on an unattached node")
        }
        (target as NodeTreeSet).add(node)
    }

    /**
     * Target must be a TextJoiner. Writes entries as key=value joined by its separator, with none
     * before the first or after the last; entries a→1 and b→2 with "&" give "a=1&b=2". An empty
     * iterator appends nothing.
     */
    @Throws(IOException::class)
    fun appendParams(sb: StringBuilder, iterator: Iterator<*>) {
        val joiner = target as TextJoiner
        if (iterator.hasNext()) {
            var next = iterator.next() as Map.Entry<*, *>
            sb.append(TextJoiner.stringify(next.key)).append("=").append(TextJoiner.stringify(next.value))
            while (iterator.hasNext()) {
                sb.append(joiner.separator)
                next = iterator.next() as Map.Entry<*, *>
                sb.append(TextJoiner.stringify(next.key)).append("=").append(TextJoiner.stringify(next.value))
            }
        }
    }

    /**
     * Reproduces the toolbar's click handling through reflection: with no click listener on the
     * menu view it returns false; otherwise the toolbar's menu host helper goes first, and only if
     * it does not report true is the action bar's window callback tried with feature id 0.
     */
    override fun onMenuItemSelected(ws: MenuBuilder, item: MenuItem): Boolean {
        val actionCallback = HiddenFields.get(target as ActionMenuView, "mOnMenuItemClickListener")

        if (actionCallback != null) {
            val toolbar = (actionCallback as ToolbarMenuItemClickAdapter).toolbar as Toolbar
            // The || short-circuits, so the window callback runs only when the host helper returns
            // anything other than true; a missing toolbar listener gives false.
            val onMenuItemClick = HiddenFields.call(HiddenFields.get(toolbar, "mMenuHostHelper"), "onMenuItemSelected", item) == true
                    || ((HiddenFields.get(toolbar, "mOnMenuItemClickListener"))?.let {
                ((it as ActionBarMenuClicker).actionBar as ToolbarActionBarImpl).windowCallback.onMenuItemSelected(
                    0,
                    item
                )
            } ?: false)
            if (onMenuItemClick) {
                return true
            }
        }
        return false
    }

    /** Return the cached [MemoryCacheValue] for [key] if it is usable for the [request]. */
    fun findCachedBitmap(
        request: ImageRequestConfig,
        key: MemoryCache.Key,
        size: ImageSize,
        scale: ImageScale
    ): MemoryCacheValue? {
        // A request whose policy forbids reading the memory cache gets null at once, before the
        // loader's cache is touched.
        if (!request.memoryCachePolicy.readEnabled) {
            return null
        }
        // The strong cache is checked first; the weak cache is searched only on a miss there, and
        // a missing cache means a miss.
        val cache = (target as ImageLoaderCore).memoryCacheLazy.value as MemoryCacheStore?
        var found: MemoryCacheValue? = null
        if (cache != null) {
            // Check if the strong memory cache contains an entry for the key.
            found = cache.strongCache.get(key)
            if (found == null) {
                // If not, look for a bitmap that is still weakly reachable.
                val weakCache = cache.weakCache
                // Locks the weak cache while reading its map, because the map and the cleanup
                // counter are shared with other users of the cache.
                synchronized(weakCache) {
                    val entries = (weakCache.cache as LinkedHashMap<*, *>)[key] as List<*>?
                    if (entries != null) {
                        // Several weak entries can share one key; the first one whose bitmap has
                        // not been collected wins.
                        for (i in 0 until entries.size) {
                            val entry = entries[i] as WeakCacheEntry
                            val bitmap = entry.bitmapRef.get() as Bitmap?
                            if (bitmap != null) {
                                found = MemoryCacheValue(bitmap, entry.extras)
                                break
                            }
                        }
                        // The counter is compared before it is incremented, so cleanup runs once
                        // the count taken before this lookup has reached 10; lookups for keys with
                        // no list do not count.
                        if (weakCache.operationsSinceCleanUp++ >= 10) {
                            weakCache.cleanUp()
                        }
                    }
                }
            }
        }
        // From here on a hit is only returned if it also fits the request's size and hardware
        // rules.
        val cached = found ?: return null

        // Check if the memory cache value is valid for the request's size.
        val bitmap = cached.bitmap
        val config = bitmap.config
        val valid: Boolean
        // A null config is treated as ARGB_8888, which is not hardware; a hardware bitmap is
        // accepted only when the request allows hardware bitmaps.
        if (!BitmapUtils.isHardware(config ?: Bitmap.Config.ARGB_8888) || request.allowHardware) {
            val isSampled = cached.extras["coil#is_sampled"] as? Boolean ?: false
            // For the original size, a sampled (downscaled) bitmap is never reused, since it has
            // fewer pixels than the source.
            if (size == ImageSize.ORIGINAL) {
                valid = !isSampled
            } else {
                // When the key records the size used for transformations, only an exact string
                // match with the requested size is valid.
                val transformationSize = key.extras["coil#transformation_size"]
                if (transformationSize != null) {
                    valid = transformationSize == size.toString()
                } else {
                    val width = bitmap.width
                    val height = bitmap.height
                    // A dimension that is not in pixels is treated as Int.MAX_VALUE, so it places
                    // no limit on the size check.
                    val dstWidth = (size.width as? PixelDimension)?.px ?: Int.MAX_VALUE
                    val dstHeight = (size.height as? PixelDimension)?.px ?: Int.MAX_VALUE
                    val multiplier = DecodeUtils.computeSizeMultiplier(width, height, dstWidth, dstHeight, scale)
                    val allowInexactSize = RequestUtils.allowInexactSize(request)
                    // Inexact mode scales the bitmap by the multiplier capped at 1 and needs only
                    // one side within one pixel; for a 200x100 bitmap, a 100x100 target and a
                    // multiplier of 0.5, the width becomes 100 and matches.
                    val sizeMatches = if (allowInexactSize) {
                        val downsample = if (multiplier > 1.0) 1.0 else multiplier
                        abs(dstWidth - width * downsample) <= 1.0 || abs(dstHeight - downsample * height) <= 1.0
                    } else {
                        (dstWidth == Int.MIN_VALUE || dstWidth == Int.MAX_VALUE || abs(dstWidth - width) <= 1) &&
                                (dstHeight == Int.MIN_VALUE || dstHeight == Int.MAX_VALUE || abs(dstHeight - height) <= 1)
                    }
                    // Even without a size match, the entry is used when no scaling is needed or
                    // inexact sizes are allowed, unless it would have to be enlarged and was
                    // already sampled.
                    valid = sizeMatches ||
                            ((multiplier == 1.0 || allowInexactSize) && (!(multiplier > 1.0) || !isSampled))
                }
            }
        } else {
            valid = false
        }
        return if (valid) cached else null
    }



    /**
     * Builds the memory cache key for [source], or returns null if no keyer handles it.
     */
    fun createCacheKey(
        request: ImageRequestConfig,
        source: Any,
        unmeasuredSize: RequestOptions,
        eventListener: ImageEventListener
    ): MemoryCache.Key? {
        // The key base comes from the first registered keyer whose class accepts the source's
        // class; if none does, no key is made and null is returned.
        val transformations = request.transformations
        val keyers = (target as ImageLoaderCore).components.keyers
        var base: String? = null
        for (i in 0 until keyers.size) {
            val pair = keyers[i] as Pair<*, *>
            val keyer = pair.first as ComponentKeyer
            if ((pair.second as Class<*>).isAssignableFrom(source.javaClass)) {
                // Keyer type 0 treats the source as a File and combines path and modification
                // time, so "/x/a.png" last changed at 12345 gives "/x/a.png:12345" and an edited
                // file gets a new key; other types treat the source as a Uri.
                base = when (keyer.type) {
                    0 -> {
                        val file = source as File
                        file.path + ":" + file.lastModified()
                    }
                    else -> {
                        val uri = source as Uri
                        // Masking uiMode with 0x30 keeps only the night-mode bits, so the same
                        // resource URI gets separate keys for day and night mode.
                        if (uri.scheme == "android.resource") {
                            // Resources can differ between night and day mode
                            val configuration = unmeasuredSize.context.resources.configuration
                            "$uri-${configuration.uiMode and 0x30}"
                        } else {
                            uri.toString()
                        }
                    }
                }
                if (base != null) {
                    break
                }
            }
        }
        if (base == null) {
            return null
        }

        val parameterMap = request.parameters.entryMap
        val extras: Map<String, String>
        if (parameterMap.isEmpty()) {
            extras = emptyMap()
        } else {
            extras = LinkedHashMap()
            val iterator = parameterMap.entries.iterator()
            if (iterator.hasNext()) {
                iterator.next()
                Unreachable.fail()
                return null
            }
        }
        // With no parameters and no transformations, the key is just the base string with empty
        // extras.
        if (transformations.isEmpty() && extras.isEmpty()) {
            return MemoryCache.Key(base, emptyMap())
        }
        val keyExtras = LinkedHashMap(extras)
        if (transformations.isNotEmpty()) {
            if (transformations.size > 0) {
                Unreachable.fail()
                return null
            }
            keyExtras["coil#transformation_size"] = unmeasuredSize.size.toString()
        }
        return MemoryCache.Key(base, keyExtras)
    }

    /**
     * Hands the category list, which may be null, to the search screen's adapter together with the
     * listener for taps on a category.
     */
    override fun onCategoryData(j: ArrayList<ClubCategoryInfo>?) {
        val activity = target as ClubSearchActivity

        activity.categoryAdapter.setData(j, activity.categoryListener)
    }

    /**
     * Types 8, 24 and 25 react to errors: 8 dismisses the add screen's progress dialog if it is
     * showing, 24 reports failure as false, and 25 passes the error to its delegate; 9, 10, 22 and
     * any other type do nothing.
     */
    override fun onException(i: Int, ie: Exception?) {
        when (type.toInt()) {
            8 -> {
                val activity = target as ClubAddActivity
                val dialog = activity.progressDialog
                if (dialog != null && dialog.isShowing) {
                    activity.progressDialog.dismiss()
                }
            }
            9, 10, 22 -> {}

            25 -> {
                (target as ResponseDelegate).onException(i, ie)
            }
            24 -> {
                (target as StatusViewModel).resultState.update(false)
            }
        }
    }

    /**
     * Type 15 only. Returns whether the set held the node; unattached nodes are rejected just as
     * in addNode.
     */
    fun removeNode(node: TreeNode): Boolean {
        if (!node.isAttached()) {
            Preconditions.throwIllegalState("DepthSortedSet.remove called on an unattached node")
        }
        return (target as NodeTreeSet).remove(node)
    }

    /**
     * Clears both slots so a pooled holder keeps no references alive, then returns it to the
     * deque; synchronization on this adapter keeps concurrent recycle calls from interleaving.
     */
    @Synchronized
    fun recycle(holder: ReusableHolder) {
        holder.first = null
        holder.second = null
        (target as ArrayDeque<Any>).offer(holder)
    }

    /**
     * Type 13 only. Passes the field number and bytes straight to the stream it wraps.
     */
    @Throws(IOException::class)
    fun writeMessage(i: Int, bytes: ProtoBytes) {
        (target as ProtoOutputStream).writeBytes(i, bytes)
    }

    /** Writes [value] as a group field: start tag (wire type 3), body, end tag (wire type 4). */
    @Throws(IOException::class)
    fun writeGroup(fieldNumber: Int, value: Any?, schema: ProtoSchema) {
        val o = target as ProtoOutputStream

        o.writeTag(fieldNumber, 3)
        // o.writer is this adapter when it was built from the stream, so nested fields written by
        // the schema land between the two tags on the same stream.
        schema.writeTo(value as ProtoMessage, o.writer)
        o.writeTag(fieldNumber, 4)
    }

    /**
     * Type 7 enters the chat room with result code 0. Every other type treats the result as a
     * message list and builds a report for the police screen held by the activity holder, then
     * submits it.
     */
    override fun onSuccess(obj: Any?) {
        when (type.toInt()) {
            7 -> {
                val room = obj as ChatRoom
                (target as ChatDetailActivity).onChatRoomEntered(room, 0)
            }
            else -> {
                val messages = obj as List<*>
                target.let { holder ->
                    (holder as ActivityHolder).activity.let { activity ->
                        activity as PoliceActivity
                        // A new array replaces any earlier report, so each success submits only
                        // the messages from this result.
                        activity.reportMessages = JSONArray()

                        ChatService.getInstance().refresh()

                        // Walks the list from last to first, so with messages m0, m1 and m2 of
                        // which m0 and m2 are from users, the report holds m2 and then m0.
                        for (i in messages.indices.reversed()) {
                            val message = messages[i] as VelmeRenMessage
                            // Only messages of type "user" are reported; other types are skipped.
                            if (message.type == "user") {
                                val obj = JSONObject()
                                try {
                                    obj.put("userId", message.senderId)
                                    val time = message.createdAt
                                    // "a KK" writes an AM/PM marker and the hour from 00 to 11,
                                    // using the device's default locale.
                                    val simpleDateFormat = SimpleDateFormat("yyyy.MM.dd a KK:mm:ss")
                                    obj.put("readTime", simpleDateFormat.format(Date(time)))
                                    val data = message.data.toString()
                                    val url = MaString.getJsonString(data, "url")

                                    obj.put("dataPath", url)

                                    // A photo message carries the placeholder text "(Photo)", so
                                    // its image URL is reported as the message instead.
                                    if ("(Photo)" == message.message) {
                                        obj.put("message", url)
                                    } else {
                                        obj.put("message", message.message)
                                    }
                                } catch (e: Exception) {
                                    // A failure while filling the object is only logged; the
                                    // partly filled object is still added to the report below.
                                    e.printStackTrace()
                                }

                                activity.reportMessages.put(obj)
                            }
                        }
                        activity.submitReport()
                    }
                }
            }
        }
    }

    /**
     * Type 7 reports the failure code to the chat screen with no room. Any other type submits the
     * report as it stands, without rebuilding reportMessages.
     */
    override fun onFailure(i: Int, obj: Exception?) {
        when (type.toInt()) {
            7 -> {
                (target as ChatDetailActivity).onChatRoomEntered(null, i)
            }
            else -> {
                target.let { holder ->
                    (holder as ActivityHolder).activity.let { activity ->
                        activity as PoliceActivity
                        activity.submitReport()
                    }
                }
            }
        }

    }

    /**
     * Tab 1 is the list shown when showingMe is set and tab 0 the other one; the adapter for the
     * visible tab gets the data.
     */
    override fun onLikeData(info: LikeListInfo?) {
        val activity = target as ProfileFavoriteListActivity
        val tab = if (activity.showingMe) 1 else 0
        val adapter = activity.adapters[tab] as FavoriteListAdapter
        // A page asked for with the adapter's cursor (nextPageState 1) is appended; the first page
        // replaces the list.
        adapter.setData(info, adapter.nextPageState == 1)

        // info must be non-null here, since the !! throws otherwise; an empty like list sets the
        // empty flag for the visible tab only, which updateTabState then uses.
        if (!activity.showingMe) {
            activity.sayEmpty =
                info!!.likeList.size == 0
        } else {
            activity.meEmpty =
                info!!.likeList.size == 0
        }
        activity.updateTabState(tab)
    }

    /**
     * The raw response is handled by type: 24 reports a Boolean, 10, 9 and 22 read club JSON for
     * their screens, 8 checks the add result, 25 forwards to a delegate, and any other type reads
     * an update check.
     */
    override fun onResponse(data: Any?) {
        when (type.toInt()) {
            24 -> {
                (target as StatusViewModel).resultState.update(data as Boolean)
            }

            // A null parse result turns the create button off; otherwise the club check's
            // ownClubCount decides its state.
            10 -> {
                val items = TextJoiner.parse(data as String)

                val activity = target as ClubMyListActivity
                if (items != null) {
                    activity.clubCheckInfo =
                        TextJoiner.fromJson(items, ClubCheckInfo::class.java) as ClubCheckInfo

                    activity.updateCreateButton(activity.clubCheckInfo.ownClubCount)
                } else {
                    activity.updateCreateButton(false)
                }
            }
            9 -> {
                // On success the screen's club, adapter, join area, title and comments are
                // refreshed from the parsed club; a response that does not parse goes to the error
                // handler with the raw text.
                val items = TextJoiner.parse(data as String)
                val activity = target as ClubDetailActivity
                if (items != null) {

                    activity.clubInfo =
                        TextJoiner.fromJson(items, ClubInfo::class.java) as ClubInfo
                    activity.clubId = activity.clubInfo.id
                    activity.updateTime = activity.clubInfo.id // the club id the screens it opens are given
                    activity.adapter.clubInfo = activity.clubInfo
                    activity.adapter.notifyDataSetChanged()

                    // Only the exact string "true" counts as membership and hides the join area;
                    // any other value, including null, shows it.
                    if ("true" == activity.clubInfo.member) {
                        activity.joinLayout.visibility = View.GONE
                    } else {
                        activity.joinLayout.visibility = View.VISIBLE
                    }

                    activity.titleNickname.text = activity.clubInfo.name


                    activity.updateJoinButton()
                    activity.loadComments()

                    // Any value other than the exact "Y", including null, opens the invalid-club
                    // dialog after the screen has been filled in.
                    if ("Y" != activity.clubInfo.isValid) { // Check if club is valid
                        ClubInvalidDialog(
                            activity,
                            R.style.CustomDialogTheme
                        ).let {
                            it.activity = activity
                            it.clubInfo = activity.clubInfo
                            // Clicks in the dialog are routed through a type-15 router that is
                            // given this adapter, so they can reach the club screen held in
                            // target.
                            it.clickListener = ClickRouter(this, 15.toByte())
                            it.show()
                        }

                    }
                } else {
                    ErrorHandler.handle(activity, data as String)
                }
            }
            // When the handler's parse returns true, the loading dialog is closed if it is showing
            // and the handler's error alert is shown; a false result leaves the screen as it is.
            8 -> {
                val activity = target as ClubAddActivity
                if (activity.clubDetailHandler.parse(data as String)) {
                    val dialog = activity.loadingDialog
                    if (dialog != null && dialog.isShowing) {
                        activity.loadingDialog.dismiss()
                    }
                    activity.clubDetailHandler.showErrorAlert(activity)
                }
            }
            25 -> {
                (target as ResponseDelegate).onResponse(data as String)
            }
            // A parsed check with ownClubCount true opens the add-club screen with a slide
            // animation; otherwise an alert with only an OK button is shown. A response that does
            // not parse does nothing.
            22 -> {
                val activity = target as MainTabActivity
                val items = TextJoiner.parse(data as String)
                if (items != null) {
                    if ((TextJoiner.fromJson(items, ClubCheckInfo::class.java) as ClubCheckInfo).ownClubCount) {
                        activity.startActivity(Intent(activity, ClubAddActivity::class.java))
                        activity.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop)
                    } else {
                        val title = activity.getString(R.string.app_name)
                        val message = activity.getString(R.string.club_exception_popup_title)
                        val ok = activity.getString(R.string.common_ok)
                        MessageDialog(activity).let {
                            it.title = title
                            it.message = message
                            it.negativeText = null
                            it.positiveText = ok
                            it.onConfirm = null
                            it.show()
                        }
                    }
                }
            }

            else -> {
                // The cast to String happens outside the try, so a non-String response throws here
                // instead of being recorded.
                val jsonResult = data as String
                try {
                    // The raw response is logged first, so a later failure report carries the text
                    // that caused it.
                    FirebaseCrashlytics.getInstance().log("response$jsonResult")

                    val parser = JsonParseHandler()
                    val jsonObject = parser.parseObject(jsonResult)
                    // Reads the "isRequired" flag from the top-level object; a missing key, a
                    // non-object root or a target that is not an update callback all throw inside
                    // the try.
                    val resobj = jsonObject.asJsonObject
                        .get("isRequired").asBoolean
                    (target as UpdateCheckCallback).onResponse(resobj)
                } catch (ex: Exception) {
                    // Any failure is only recorded, and the update callback is not called at all
                    // in that case.
                    FirebaseCrashlytics.getInstance().recordException(ex)
                }
            }

        }
    }

    /**
     * Type 15 shows the node set's contents; every other type uses the default object description.
     */
    override fun toString(): String {
        return when (type.toInt()) {
            15 -> (target as NodeTreeSet).toString()
            else -> super.toString()
        }
    }

}
