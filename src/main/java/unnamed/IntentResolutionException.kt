package unnamed

/** No activity or service resolves an intent that must be handled. */
class IntentResolutionException(message: String) : Exception(message)
