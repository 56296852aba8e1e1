package unnamed

/** Tells whether a feature is switched on. */
interface ActivationCheck {
    fun isActive(): Boolean
}
