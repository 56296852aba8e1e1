package co.vellezo.offerwall.core.data.repo

/**
 * Values sent with the offerwall's requests. serverTimeGap is the server clock less the device
 * clock, in milliseconds, taken from the last response.
 */
class ParameterRepository {
    @Volatile
    var serverTimeGap: Long = 0

}
