package unnamed

/**
 * The point status answer ("point" in the response) for a view model: kind 4 ShopMainViewModel,
 * whose loading flag it clears and whose pointStatus it sets. A failed request only clears the
 * loading flag.
 */
class ViewModelCallback(val viewModel: Any, val kind: Byte) : ApiCallback {
    override fun onResponse(response: Any?) {
        val model = viewModel as ShopMainViewModel
        model.isLoading.postValue(false)
        val data = TextJoiner.parseJson(response as String?) ?: return
        model.pointStatus.postValue(data.getAsJsonObject().get("point").getAsInt())
    }

    override fun onException(code: Int, exception: Exception?) {
        (viewModel as ShopMainViewModel).isLoading.postValue(false)
    }
}
