package unnamed

import co.vellezo.offerwall.base.presenter.list.AOBaseListViewModel
import co.vellezo.offerwall.model.entity.AOAd
import co.vellezo.offerwall.model.entity.AOSortType

class ListActionFunction(
    val owner: ListController<*, *>,
    val kind: Byte
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        // kind 0 returns the computed time, while kind 1 and every other value return Unit. Any
        // kind besides 0 and 1 is treated as a sort request.
        return when (kind) {
            0.toByte() -> {
                val time = (p1 as Number).toLong()
                (owner.viewModel as AOBaseListViewModel).calculatorTime(time)
            }
            1.toByte() -> {
                val ad = p1 as AOAd
                (owner.viewModel as AOBaseListViewModel).onAdClick(ad)
                Unit
            }
            else -> {
                val sortType = p1 as AOSortType
                (owner.viewModel as AOBaseListViewModel).processSort(sortType)
                Unit
            }
        }
    }
}
