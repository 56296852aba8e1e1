package unnamed

/** The generation of a cellular network, as the ads SDK logs it. */
enum class u4a { CELLULAR_NETWORK_TYPE_UNSPECIFIED, TWO_G, THREE_G, LTE }
