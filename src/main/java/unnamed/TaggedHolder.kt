package unnamed

import com.quavotor.onekm.OnekmApiListener
import emotion.onekm.model.photo.PhotoInfo
import java.util.concurrent.ScheduledFuture

/**
 * Each instance plays one role chosen by type, and the meaning of primary, secondary and flag
 * depends on that role. Methods cast the fields for their own role, so calling one on an instance
 * of another type throws ClassCastException. The app builds type 7, the photo list page request's
 * listener; the roles that copy library internals and that nothing builds are in
 * TaggedHolderLibraryCopies.kt.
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

    constructor(viewModel: PhotoListViewModel, flag: Boolean, tag: String?) {
        this.type = 7
        this.primary = viewModel
        this.flag = flag
        this.secondary = tag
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

    override fun onFailure(errorRes: Int, errorMessage: String) {
        val photoListViewModel = this.primary as PhotoListViewModel
        photoListViewModel.loading.setValue(false)
    }

    /**
     * flag means refresh: the new page replaces the list; otherwise it is appended to a copy of
     * the current value. Example: 20 shown, 10 loaded without refresh, gives a new list of 30 and
     * page + 1.
     */
    override fun onSuccess(obj: Any?) {
        val list = obj as ArrayList<*>

        val isRefresh = this.flag
        val photoListViewModel = this.primary as PhotoListViewModel
        val loading = photoListViewModel.loading
        val photos = photoListViewModel.photoList
        loading.setValue(false)

        // 判断是否需要更新页码
        if (!list.isEmpty()) {
            // An empty page leaves the page number unchanged, so the same page is asked for again.
            photoListViewModel.page++
        }

        // 更新锚点 UID
        if (isRefresh && (this.secondary as String?) == "New") {
            val firstPhoto = list.firstOrNull() as PhotoInfo?
            photoListViewModel.lastId = firstPhoto?.userId ?: ""
        }

        // 更新 _photos 列表
        val hashList: MutableList<Any?>
        if (isRefresh) {
            // A fresh list is always posted, so observers never receive the same instance mutated
            // in place.
            hashList = ArrayList()
        } else {
            var previousList = photos.getValue() as List<*>?
            if (previousList == null) {
                previousList = ArrayList<Any?>()
            }
            hashList = ArrayList<Any?>(previousList)
        }
        hashList.addAll(list)
        photos.setValue(hashList)
    }
}
