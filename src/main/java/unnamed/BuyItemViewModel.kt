package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import emotion.onekm.model.store.Item

/**
 * The item sheet's state: the user's point balance (purchaseState, what the user can buy with)
 * and the store's items by their numeric item code (itemTags).
 */
class BuyItemViewModel : ViewModel() {
    val purchaseState = MutableLiveData<Int>()
    val itemTags = Items()

    /** Asks again for the user's points and the store's items. */
    fun refresh(userId: String) {
        ChatRefillViewModel.loadPoints(userId) { purchaseState.postValue(it) }
        ChatRefillViewModel.loadItems(userId) { itemTags.postValue(it) }
    }

    /** Live items that can also be read as they stand. */
    class Items : MutableLiveData<HashMap<Int, Item>>() {
        fun current(): Any? = value
    }
}
