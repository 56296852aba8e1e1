package unnamed

/** The ad formats the ads SDK logs. */
enum class g6a { AD_FORMAT_TYPE_UNSPECIFIED, BANNER, INTERSTITIAL, NATIVE_APP_INSTALL, REWARD_BASED_VIDEO_AD }
