package unnamed

/**
 * PhotoListFragment's observers of its PhotoListViewModel, by [kind]: 0 the loading flag shows or
 * hides the loading dialog, 1 the photos loaded so far replace the list's items.
 */
class PhotoListUpdater(private val fragment: PhotoListFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> if (value == true) fragment.showProgress() else fragment.hideProgress()
            1 -> {
                fragment.photoItems.clear()
                (value as List<*>?)?.filterNotNull()?.let { fragment.photoItems.addAll(it) }
                fragment.adListener.notifyDataSetChanged()
            }
        }
    }
}
