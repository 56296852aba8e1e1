package unnamed

/** The active network's state as the ads SDK logs it. */
enum class b5a { UNSPECIFIED, CONNECTING, CONNECTED, SUSPENDED, DISCONNECTING, DISCONNECTED }
