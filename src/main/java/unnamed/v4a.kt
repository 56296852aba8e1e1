package unnamed

/** The kind of network the ads SDK logs. */
enum class v4a { NETWORKTYPE_UNSPECIFIED, CELL, WIFI }
