package unnamed

/**
 * The point status answer ("point" in the response) for a view model: kind 4 ShopMainViewModel,
 * whose loading flag it clears and whose pointStatus it sets; kind 3 PointViewModel (the point
 * sheet), its loading flag and pointState. A failed request only clears the loading flag.
 */
class ViewModelCallback(val viewModel: Any, val kind: Byte) : ApiCallback {
    override fun onResponse(response: Any?) {
        if (kind.toInt() == 3) {
            val points = viewModel as PointViewModel
            points.loading.update(false)
            val data = TextJoiner.parseJson(response as String?) ?: return
            points.pointState.postValue(data.getAsJsonObject().get("point").getAsInt())
            return
        }
        val model = viewModel as ShopMainViewModel
        model.isLoading.postValue(false)
        val data = TextJoiner.parseJson(response as String?) ?: return
        model.pointStatus.postValue(data.getAsJsonObject().get("point").getAsInt())
    }

    override fun onException(code: Int, exception: Exception?) {
        if (kind.toInt() == 3) {
            (viewModel as PointViewModel).loading.update(false)
            return
        }
        (viewModel as ShopMainViewModel).isLoading.postValue(false)
    }
}
