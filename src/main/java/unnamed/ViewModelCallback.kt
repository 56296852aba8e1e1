package unnamed

/**
 * The point status answer ("point" in the response) for a view model: kind 4 ShopMainViewModel,
 * whose loading flag it clears and whose pointStatus it sets; kind 3 PointViewModel (the point
 * sheet), its loading flag and pointState, or ShopBuyInAppViewModel, its APP_LoadingLayout and
 * money_payment; kind 5 ShopItemTabFragment's PurchaseAnalytics, whose loadingState it clears and
 * whose pendingState gets the balance. A failed request only clears the loading flag.
 */
class ViewModelCallback(val viewModel: Any, val kind: Byte) : ApiCallback {
    override fun onResponse(response: Any?) {
        if (kind.toInt() == 3) {
            if (viewModel is ShopBuyInAppViewModel) viewModel.APP_LoadingLayout.postValue(false)
            else (viewModel as PointViewModel).loading.update(false)
            val data = TextJoiner.parseJson(response as String?) ?: return
            val point = data.getAsJsonObject().get("point")?.getAsInt() ?: return
            if (viewModel is ShopBuyInAppViewModel) viewModel.money_payment.postValue(point)
            else (viewModel as PointViewModel).pointState.postValue(point)
            return
        }
        if (kind.toInt() == 5) {
            val model = viewModel as PurchaseAnalytics
            model.loadingState.postValue(false)
            val data = TextJoiner.parseJson(response as String?) ?: return
            model.pendingState.postValue(data.getAsJsonObject().get("point")?.getAsInt() ?: return)
            return
        }
        val model = viewModel as ShopMainViewModel
        model.isLoading.postValue(false)
        val data = TextJoiner.parseJson(response as String?) ?: return
        model.pointStatus.postValue(data.getAsJsonObject().get("point")?.getAsInt() ?: return)
    }

    override fun onException(code: Int, exception: Exception?) {
        if (kind.toInt() == 3) {
            if (viewModel is ShopBuyInAppViewModel) viewModel.APP_LoadingLayout.postValue(false)
            else (viewModel as PointViewModel).loading.update(false)
            return
        }
        if (kind.toInt() == 5) {
            (viewModel as PurchaseAnalytics).loadingState.postValue(false)
            return
        }
        (viewModel as ShopMainViewModel).isLoading.postValue(false)
    }
}
