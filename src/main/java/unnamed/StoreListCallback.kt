package unnamed

import emotion.onekm.model.store.Item
import emotion.onekm.model.store.ItemStoreJsonHandler
import emotion.onekm.model.store.ItemStoreJsonListener

/**
 * The store list answer for ShopBuyInAppViewModel (kind 2): the loading flag is cleared, and the
 * items by numeric item code go to ShopPositionLiveData; an error answer's description goes to
 * LiveData_String. A failed request only clears the loading flag.
 */
class StoreListCallback(private val viewModel: ShopBuyInAppViewModel, private val kind: Byte) : ApiCallback {
    override fun onResponse(response: Any?) {
        viewModel.APP_LoadingLayout.postValue(false)
        val handler = ItemStoreJsonHandler(ItemStoreJsonListener { groups, _ ->
            val items = HashMap<Int, Item>()
            for (group in groups) {
                for (item in group.list) {
                    item.key?.toIntOrNull()?.let { items[it] = item }
                }
            }
            viewModel.ShopPositionLiveData.postValue(items)
        })
        // parse answers true for an error answer.
        if (handler.parse(response as String)) {
            viewModel.LiveData_String.postValue(handler.errorInfo?.description)
        }
    }

    override fun onException(code: Int, exception: Exception?) {
        viewModel.APP_LoadingLayout.postValue(false)
    }
}
