package unnamed

/**
 * The ad detail screen's clicks, under the name DetailActivity gives them: DetailConsentLambda
 * (0 the call-to-action, any other kind the third-party consent notice).
 */
typealias DetailClickLambda = DetailConsentLambda
