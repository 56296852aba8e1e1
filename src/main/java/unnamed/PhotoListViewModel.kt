package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * State of a photo list page: whether a page is loading, the photos loaded so far, the next page
 * to ask for and the id of the newest photo (the anchor of the "New" category). PhotoListFragment
 * observes it; TaggedHolderOtherVersion (the page request's listener) updates it.
 */
class PhotoListViewModel : ViewModel() {
    val loading = MutableLiveData<Boolean>()
    val photoList = MutableLiveData<List<Any?>>()
    var page = 1
    var lastId = ""
}
