package unnamed

/**
 * An observer callback that captures nothing, so it can't reach a screen. Kind 20 is the shop's
 * one-off event observer (ShopMainViewModel.event): the event is consumed and nothing else happens.
 */
class StatelessCallback(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            20 -> Unit
            else -> throw IllegalArgumentException("StatelessCallback kind $kind")
        }
    }
}
