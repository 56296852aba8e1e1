package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.android.billingclient.api.Purchase

/**
 * A store screen's purchase state: whether a request is running, and each purchase's server
 * answer or error code.
 */
open class PurchaseViewModel : ViewModel() {
    @JvmField
    val loading: MutableLiveData<Boolean> = MutableLiveData()

    @JvmField
    val purchaseResult: MutableLiveData<Pair<Purchase?, String?>> = MutableLiveData()

    @JvmField
    val purchaseError: MutableLiveData<Pair<Purchase?, Int?>> = MutableLiveData()
}
