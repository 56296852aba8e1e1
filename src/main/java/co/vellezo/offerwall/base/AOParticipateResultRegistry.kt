package co.vellezo.offerwall.base

import co.vellezo.offerwall.listener.VellezoErrorListener
import co.vellezo.offerwall.listener.VellezoParticipateFailureListener
import co.vellezo.offerwall.listener.VellezoParticipateSuccessListener

/**
 * The listeners of the one participation in progress: Vellezo.participate registers them before
 * the participate screen starts, and the screen takes them back when it reports its result.
 */
object AOParticipateResultRegistry {
    var onSuccess: VellezoParticipateSuccessListener? = null
        private set
    var onFailure: VellezoParticipateFailureListener? = null
        private set
    var onError: VellezoErrorListener? = null
        private set

    @Synchronized
    fun register(
        onSuccess: VellezoParticipateSuccessListener?,
        onFailure: VellezoParticipateFailureListener?,
        onError: VellezoErrorListener?,
    ) {
        this.onSuccess = onSuccess
        this.onFailure = onFailure
        this.onError = onError
    }

    /** Drops the listeners once the result is reported. */
    @Synchronized
    fun clear() {
        register(null, null, null)
    }
}
