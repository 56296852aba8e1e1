@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

import android.content.Context
import android.graphics.Rect
import android.view.MotionEvent
import android.view.ScrollCaptureSession
import android.view.View
import com.google.android.gms.internal.oss_licenses.zzv
import com.moloco.sdk.acm.db.MetricsDb_Impl
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.publisher.MediationInfo
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.StaticAdActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import java.util.function.Consumer

/**
 * Coroutine body shared by several suspend lambdas; [kind] selects the body that runs,
 * and the four argument fields hold what that body captured. The app builds kind 4, the address
 * lookup of a point; the kinds that copy library internals and that nothing builds are kept in
 * SuspendStateLambdaLibraryCopies.kt, out of the build, and throw IllegalArgumentException here.
 */
class SuspendStateLambda private constructor(
    @JvmField val kind: Byte,
    @JvmField var firstArg: Any?,
    @JvmField var secondArg: Any?,
    @JvmField var thirdArg: Any?,
    @JvmField val fourthArg: Any?,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Set to true just before each body's suspending call, so that a resumed invokeSuspend skips
     * setup and reads the call's result instead. A body that set it after the call would redo its
     * setup on every resumption.
     */
    @JvmField
    var started: Boolean = false

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, completion: Continuation<Any?>?, kind: Byte) :
        this(kind, first, second, third, fourth, completion)

    constructor(second: Any?, third: Any?, fourth: Any?, completion: Continuation<Any?>?, kind: Byte) :
        this(kind, null, second, third, fourth, completion)

    /**
     * Builds a fresh instance bound to the caller's completion, carrying over the captured fields.
     * Kind 4 keeps its captured firstArg and ignores [value].
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val owner = completion as Continuation<Any?>
        val result: SuspendStateLambda = when (kind.toInt()) {
            4 -> SuspendStateLambda(firstArg, secondArg, thirdArg, fourthArg, owner, 4)
            else -> throw IllegalArgumentException("SuspendStateLambda kind $kind is a library copy kept in SuspendStateLambdaLibraryCopies.kt, out of the build")
        }
        return result as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each invocation runs on its own copy, so the `started` flag and the fields a body
        // overwrites never leak between calls. The initial Result.success(Unit) is only checked
        // for failure and never read.
        return (create(p1, p2 as Continuation<*>) as SuspendStateLambda).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind.toInt()) {
            4 -> {
                val text: Any?
                if (started) {
                    result.throwOnFailure()
                    text = result.getOrNull()
                } else {
                    result.throwOnFailure()
                    val latitude = secondArg as String
                    val longitude = thirdArg as String
                    val context = fourthArg as Context
                    // Unparseable coordinates give "", as GPSManager.getMyAddress does.
                    val task: suspend CoroutineScope.() -> String = {
                        val lat = latitude.toDoubleOrNull()
                        val lng = longitude.toDoubleOrNull()
                        if (lat == null || lng == null) "" else GeoTagger.resolve(context, lat, lng)
                    }
                    started = true
                    // The string task runs on the IO scheduler. Its result, which may be null,
                    // goes to the callback after this coroutine resumes.
                    text = Coroutines.withContext(Dispatchers.IO, task as Function2<*, *, *>, this)
                    if (text === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                (firstArg as StringCallback).onResult(text as String?)
                return Unit
            }
            else -> throw IllegalArgumentException("SuspendStateLambda kind $kind is a library copy kept in SuspendStateLambdaLibraryCopies.kt, out of the build")
        }
    }
}
