package unnamed

import co.vellezo.offerwall.common.log.AOLogger

/** Stand-in for the offerwall SDK's debug log (Logx): each line goes to the offerwall's log. */
object Logx {
    fun log(message: String) {
        AOLogger.i(message)
    }
}
