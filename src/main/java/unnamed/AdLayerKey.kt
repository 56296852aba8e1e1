package unnamed

/**
 * Which channel tracker of the session: in-app messages (primary) or notifications (secondary).
 */
enum class AdLayerKey {
    PRIMARY,
    SECONDARY,
}
