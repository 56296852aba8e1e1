package unnamed

/** Supplies the hosting activity's view model store, creation extras or factory, chosen by [mode]. */
class ActivityViewModelLambda(val fragment: ShopItemDialog, val mode: Byte) : () -> Any {
    override fun invoke(): Any {
        return when (mode.toInt()) {
            // Each call reads the activity anew; requireActivity throws while the fragment is
            // detached.
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
