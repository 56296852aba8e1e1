package unnamed

/**
 * Where an installation's registration stands; the order is stored, so it must not change.
 */
enum class RegistrationStatus {
    ATTEMPT_MIGRATION,
    NOT_GENERATED,
    UNREGISTERED,
    REGISTERED,
    REGISTER_ERROR,
}
