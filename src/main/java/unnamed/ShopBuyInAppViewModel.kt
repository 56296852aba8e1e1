package unnamed

import androidx.lifecycle.MutableLiveData

/**
 * ShopBuyInAppActivity's state, a store screen's purchase state (TypedHandler2 answers its receipt
 * posts): the loading flag (APP_LoadingLayout), the result code the screen closes with, a message
 * to show, the store's items by item code once loaded (ShopPositionLiveData, which opens the
 * screen's sheet) and the user's point balance (money_payment).
 */
class ShopBuyInAppViewModel : PurchaseViewModel() {
    val APP_LoadingLayout: MutableLiveData<Boolean> = loading
    val ResultCode = MutableLiveData<Int>()
    val LiveData_String = MutableLiveData<String>()
    val ShopPositionLiveData = MutableLiveData<Any?>()
    val money_payment = MutableLiveData<Int>()
}
