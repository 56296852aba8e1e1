package unnamed

import com.quavotor.onekm.OnekmApiListener
import emotion.onekm.model.photo.PhotoInfo
import java.util.concurrent.ScheduledFuture

/**
 * Each instance plays one role chosen by type, and the meaning of primary, secondary and flag
 * depends on that role. Methods cast the fields for their own role, so calling one on an instance
 * of another type throws ClassCastException. Type 7, the photo list page request's listener, serves
 * the other version of the main tabs (package unnamed) and stands in TaggedHolderOtherVersion.kt;
 * the roles that copy library internals and that nothing builds are in TaggedHolderLibraryCopies.kt.
 */
open class TaggedHolder : OnekmApiListener<Any?> {
    // Selects which of the roles below this instance plays
    @JvmField
    val type: Byte

    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    @JvmField
    var flag: Boolean = false

    companion object {
        @JvmField
        val EMPTY = TaggedHolder(null, null, true)


        @JvmStatic
        fun ofMessage(message: String?): TaggedHolder {
            return TaggedHolder(null, message, false)
        }

        @JvmStatic
        fun ofException(message: String?, exception: Exception?): TaggedHolder {
            return TaggedHolder(exception, message, false)
        }
    }

    constructor(obj: Any?) {
        this.type = 9
        this.primary = obj
    }

    constructor(type: Byte, primary: Any?, secondary: Any?, flag: Boolean) {
        this.type = type
        this.primary = primary
        this.secondary = secondary
        this.flag = flag
    }

    constructor(exception: Exception?, message: String?, flag: Boolean) {
        this.type = 1
        this.flag = flag
        this.primary = message
        this.secondary = exception
    }

    fun setFuture(scheduledFuture: ScheduledFuture<*>?) {
        // primary must be non-null because it is the lock. Once flag is set, new futures are
        // ignored.
        synchronized(this.primary!!) {
            if (!this.flag) {
                this.secondary = scheduledFuture
            }
        }
    }

    fun getMessage(): String? {
        return this.primary as String?
    }

    // Type 7, the photo list page request's listener of the other version of the main tabs (package
    // unnamed: PhotoListFragment and its PhotoListViewModel), stands in TaggedHolderOtherVersion.kt,
    // out of the build, with its constructor and these two answers.
    override fun onFailure(errorRes: Int, errorMessage: String) {
        throw IllegalArgumentException("TaggedHolder type $type belongs to the other version of the main tabs, kept in TaggedHolderOtherVersion.kt, out of the build")
    }

    override fun onSuccess(obj: Any?) {
        throw IllegalArgumentException("TaggedHolder type $type belongs to the other version of the main tabs, kept in TaggedHolderOtherVersion.kt, out of the build")
    }
}
