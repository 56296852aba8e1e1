package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import emotion.onekm.model.store.Item
import emotion.onekm.model.store.ItemStoreJsonHandler
import emotion.onekm.model.store.ItemStoreJsonListener

/**
 * The chat refill sheet's state: the user's point balance (stateData, the "point" of the point
 * status answer) and the store's items by their numeric item code (itemsData).
 */
class ChatRefillViewModel : ViewModel() {
    val stateData = MutableLiveData<Int>()
    val itemsData = ItemsData()

    /** Asks again for the user's points and the store's items. */
    fun refresh(userId: String) {
        loadPoints(userId) { stateData.postValue(it) }
        loadItems(userId) { itemsData.postValue(it) }
    }

    /** Live items that can also be read as they stand. */
    class ItemsData : MutableLiveData<HashMap<Int, Item>>(), ValueProducer {
        override fun currentValue(): Any? = value
    }

    companion object {
        /** Hands onPoints the user's point balance; a failed or unreadable answer hands nothing. */
        fun loadPoints(userId: String, onPoints: (Int) -> Unit) {
            AppUtil.getPointStatus(userId, object : ApiCallback {
                override fun onResponse(response: Any?) {
                    val data = TextJoiner.parseJson(response as String?) ?: return
                    val point = data.getAsJsonObject().get("point") ?: return
                    onPoints(point.getAsInt())
                }

                override fun onException(code: Int, exception: Exception?) {
                }
            })
        }

        /**
         * Hands onItems the store's items by numeric item code; an error answer or a failed request
         * hands nothing.
         */
        fun loadItems(userId: String, onItems: (HashMap<Int, Item>) -> Unit) {
            AppUtil.getStoreList(userId, object : ApiCallback {
                override fun onResponse(response: Any?) {
                    ItemStoreJsonHandler(ItemStoreJsonListener { groups, _ ->
                        val items = HashMap<Int, Item>()
                        for (group in groups) {
                            for (item in group.list) {
                                item.key?.toIntOrNull()?.let { items[it] = item }
                            }
                        }
                        onItems(items)
                    }).parse(response as String)
                }

                override fun onException(code: Int, exception: Exception?) {
                }
            })
        }
    }
}
