package co.vellezo.offerwall.model

import unnamed.Environment

/**
 * The server the offerwall talks to, as the app chooses it; each maps to its Environment's URLs.
 */
enum class VellezoServer(val environment: Environment) {
    PRODUCTION(Environment.PRODUCTION),
    STAGING(Environment.STAGING),
    DEVELOPMENT(Environment.DEVELOPMENT),
}
