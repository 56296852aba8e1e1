/*
 * Wraps one target object, with the type byte recording its kind, and each method casts that
 * target to what it needs: a ContentResolver for the thumbnail query, a TypefaceHolder, a
 * SerializerConfig, a ClassLoader for the window layout listener and a JsonWriterConfig for JSON
 * text. Calling a method on an instance built around a different kind of target fails with
 * ClassCastException. The curve constructor passes keyframe positions and values through
 * buildSegments and keeps the resulting per-segment arrays as the target.
 */
package unnamed

import com.google.gson.JsonSyntaxException
import com.quavotor.onekm.OnekmApiListener
import android.app.Activity
import android.content.ContentResolver
import android.database.Cursor
import android.graphics.Typeface
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.gson.Gson
import com.velmeren.chat.ChatRoom
import emotion.onekm.MainTabActivity
import emotion.onekm.model.chat.ChatRefreshListener
import emotion.onekm.model.club.ClubCategoryInfo
import emotion.onekm.model.club.ClubCategoryJsonListener
import emotion.onekm.model.common.UploadListener
import emotion.onekm.model.login.LoginInfo
import emotion.onekm.model.profile.ProfilePhotoInfo
import emotion.onekm.ui.chat.ChatDetailActivity
import emotion.onekm.ui.club.activity.ClubAddActivity
import emotion.onekm.ui.club.activity.ClubDetailActivity
import emotion.onekm.ui.club.activity.ClubPoliceActivity
import emotion.onekm.ui.club.activity.ClubSearchActivity
import emotion.onekm.ui.common.activity.PoliceActivity
import emotion.onekm.ui.login.AuthorizeActivity
import emotion.onekm.ui.profile.activity.ProfileFavoriteListActivity
import java.io.IOException
import java.io.StringWriter
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.internal.ClassReference
import kotlinx.serialization.descriptors.SerialDescriptor
import unnamed.ResultDispatcher.Helpers.dataProjection

/**
 * ResultDispatcher's parts that copy library internals (Glide's MediaStore thumbnail query, a font
 * callback, a serializer factory, androidx.window's layout listener by reflection, a JSON writer, and
 * Compose's arc spline segments built by the kind 3 constructor; the kind 12 constructor takes a class
 * loader) with the interfaces they implement, which nothing in the app constructs or calls, moved out
 * of ResultDispatcher.kt. The file stays out of the build (build/excluded.txt), like
 * AppUtilLibraryCopies.kt.
 */
class ResultDispatcherLibraryCopies(
    val target: Any,
    val type: Byte
) : Listener, ComponentCallback, ResultListener {

    /**
     * Kind 3: the target becomes the segment arrays, one array for each gap between consecutive
     * positions.
     */
    constructor(
        tensionModes: IntArray,
        positions: FloatArray,
        valuesMatrix: Array<FloatArray>
    ) : this(buildSegments(tensionModes, positions, valuesMatrix), 3)

    /**
     * Kind 12: the loader is the target that registerWindowLayoutListener casts and loads Consumer
     * through.
     */
    constructor(loader: ClassLoader) : this(loader, 12)

    override fun queryThumbnail(waitForThumbnailId: Uri): Cursor? {
        // The only selection argument is the URI's last path segment, taken as the image id; a URI
        // without path segments gives a null argument.
        var args = arrayOf(waitForThumbnailId.getLastPathSegment(),)
        return (target as ContentResolver).query(
            MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI,
            dataProjection,
            "kind = 1 AND image_id = ?",
            args,
            null
        )
    }

    override fun applyTypeface(typeface: Typeface?) {
        val holder = target as TypefaceHolder;
        // The dirty flag is cleared only when the holder matches the delivered typeface; otherwise
        // it is left as it was.
        if (holder.matches(typeface)) {
            holder.setDirty(false)
        }
    }

    override fun create(): Any {
        val cfg = target as SerializerConfig;
        // Each call builds a new Serializer from the config's cache holder and context module,
        // cast to their types.
        return Serializer(
            cfg.cacheHolder as CacheHolder,
            cfg.contextModule as ContextModule
        )
    }

    fun registerWindowLayoutListener(
        cls: Any,
        java: ClassReference,
        cb: Activity,
        listener: LayoutCallback
    ): ListenerRegistration {
        val dd: ProxyInvocationHandler = ProxyInvocationHandler(java, listener)
        // The proxy implements Consumer as the target loader sees it, so the reflective add
        // lookup, which asks for the same class, accepts it; calls on the proxy go to the handler
        // built with listener.
        val listenerProxy: Any =
            Proxy.newProxyInstance(target as ClassLoader, arrayOf<Class<*>>(
                (target as ClassLoader).loadClass("java.util.function.Consumer")
            ), dd)
        cls.javaClass.getMethod(
            "addWindowLayoutInfoListener",
            Activity::class.java,
            (target as ClassLoader).loadClass("java.util.function.Consumer")
        ).invoke(cls, cb, listenerProxy)
        // The remove method is looked up now and returned together with the same proxy, because
        // removing needs the very instance that was added.
        val method: Method =
            cls.javaClass.getMethod(
                "removeWindowLayoutInfoListener",
                (target as ClassLoader).loadClass("java.util.function.Consumer")
            )
        return ListenerRegistration(method, cls, listenerProxy);
    }

    fun toJsonString(value: Any?): String {
        val out: StringWriter = StringWriter()
        try {
            val json: JsonWriter2 =
                JsonWriter2(out, (target as JsonWriterConfig).indent, (target as JsonWriterConfig).separator, (target as JsonWriterConfig).lenient, (target as JsonWriterConfig).escapeHtml)
            json.writeValue(value)
            json.finish()
            json.writer.flush()
        } catch (ignored: IOException) {
            // Unexpected. The sink is a StringWriter.
        }
        // After an IOException, whatever text was written before it is returned.
        return out.toString()
    }
}

private fun buildSegments(
    tensionModes: IntArray,
    positions: FloatArray,
    valuesMatrix: Array<FloatArray>
): Array<Array<CurveSegment>> {
    // Positions mark segment ends, so n positions give n-1 segments, and fewer than two positions
    // leave the result empty; tensionModes needs an entry for each segment and valuesMatrix one
    // row more than that.
    val segCount = positions.size - 1
    val result = ArrayList<Array<CurveSegment>>()
    var mode1 = 1
    var mode2 = 1

    for (i in 0 until segCount) {
        val tm = tensionModes[i]
        // mode2 remembers the last choice between 1 and 2 so that code 3 can flip it; codes 0, 4
        // and 5 set only mode1, and any other code keeps the previous segment's mode. From the
        // start, codes 3, 3, 3 give modes 2, 1, 2.
        when (tm) {
            0 -> mode1 = 3
            1 -> { mode2 = 1; mode1 = mode2 }
            2 -> { mode2 = 2; mode1 = mode2 }
            3 -> {
                // Alternates between modes 1 and 2 on consecutive segments
                mode2 = if (mode2 != 1) 1 else 2
                mode1 = mode2
            }
            4 -> mode1 = 4
            5 -> mode1 = 5
            else -> {
            }
        }

        val v = valuesMatrix[i]
        val nv = valuesMatrix[i + 1]
        val t1 = positions[i]
        val t2 = positions[i + 1]
        // Rows hold x,y pairs, and each pair gets one CurveSegment joining it to the pair at the
        // same index in the next row; a 4-value row between positions 0 and 1 gives two segments
        // spanning t from 0 to 1.
        val dim = v.size / 2
        val extraDim = v.size % 2
        val segArray = Array<CurveSegment>(dim + extraDim) { idx ->
            val sx = v[idx * 2]
            val sy = v[idx * 2 + 1]
            val ex = nv[idx * 2]
            val ey = nv[idx * 2 + 1]
            CurveSegment(mode1, t1, t2, sx, sy, ex, ey)
        }
        result.add(segArray)
    }
    return result.toTypedArray()
}
