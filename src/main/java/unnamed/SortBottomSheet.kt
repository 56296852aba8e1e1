package unnamed

import co.vellezo.offerwall.base.presenter.sort.AOSortViewModel
import co.vellezo.offerwall.base.presenter.vellezoViewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The offerwall list's sort sheet. Its close button goes to ClickRouter kind 27, which tells the
 * sheet's sort view model.
 */
class SortBottomSheet : BottomSheetDialogFragment() {
    @JvmField
    val viewModelLazy: Lazy<AOSortViewModel> = vellezoViewModels(AOSortViewModel::class)
}
