/*
 * Supplies the owner activity's view model store, creation extras or provider factory, chosen by
 * kind, where 2 and above give the factory.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ActivityOwnerLambda(val owner: OwnerFragment, val kind: Byte) : Lambda<Any?>(0),
    Function0<Any?> {

    override fun invoke(): Any? =
        when (kind.toInt()) {
            0 -> owner.requireActivity().viewModelStore
            1 -> owner.requireActivity().defaultViewModelCreationExtras
            else -> owner.requireActivity().defaultViewModelProviderFactory
        }
}
