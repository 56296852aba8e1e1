package unnamed

import com.quavotor.onekm.OnekmApiListener
import emotion.onekm.model.photo.PhotoInfo

/**
 * TaggedHolder's type 7, the photo list page request's listener of the other version of the main
 * tabs (package unnamed: PhotoListFragment, whose PhotoListViewModel it updates), moved out of
 * TaggedHolder.kt unchanged with its constructor. Only that unnamed tab constructs it; the app
 * builds and shows the Java PhotoListFragment of emotion.onekm.ui.photo. The file stays out of the
 * build (build/excluded.txt) with that version.
 */
open class TaggedHolderOtherVersion : OnekmApiListener<Any?> {
    @JvmField
    val type: Byte

    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    @JvmField
    var flag: Boolean = false

    constructor(viewModel: PhotoListViewModel, flag: Boolean, tag: String?) {
        this.type = 7
        this.primary = viewModel
        this.flag = flag
        this.secondary = tag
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
