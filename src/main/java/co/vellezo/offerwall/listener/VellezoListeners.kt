package co.vellezo.offerwall.listener

/** Told when the offerwall screen closes. */
fun interface VellezoCloseListener {
    fun onClose()
}

/** Told of an error inside the offerwall. */
fun interface VellezoErrorListener {
    fun onError(exception: Exception)
}

/** Asked to log the user in when the offerwall needs a user id. */
fun interface VellezoLoginListener {
    fun onLogin()
}

/** Told when the offerwall opens. */
fun interface VellezoOpenListener {
    fun onOpen()
}

/** Told when participating in an ad succeeded. */
fun interface VellezoParticipateSuccessListener {
    fun onSuccess(adId: Int)
}

/** Told when participating in an ad failed, with the server's message. */
fun interface VellezoParticipateFailureListener {
    fun onFailure(adId: Int, message: String?)
}
