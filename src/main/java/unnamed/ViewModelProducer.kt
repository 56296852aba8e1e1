package unnamed

import androidx.fragment.app.Fragment

/**
 * What ViewModelHelper.createViewModelLazy asks of a fragment for its own view model, by kind:
 * 0 the store (the fragment's), 1 the creation extras, 2 the factory (the fragment's defaults).
 */
class ViewModelProducer(private val fragment: Fragment, private val kind: Byte) : () -> Any {
    override fun invoke(): Any = when (kind.toInt()) {
        0 -> fragment.viewModelStore
        1 -> fragment.defaultViewModelCreationExtras
        2 -> fragment.defaultViewModelProviderFactory
        else -> throw IllegalArgumentException("ViewModelProducer kind $kind")
    }
}
