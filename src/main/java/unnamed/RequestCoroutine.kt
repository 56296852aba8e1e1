/*
 * Runs one suspending function whose branch is fixed at construction by kind. Each secondary
 * constructor fills only the fields its branch reads and leaves the rest null or zero. The
 * receiver must be a ClientResponse for kind 0 and a ValueCollector for kind 2, and kind 1 ignores
 * it. Any other receiver fails with a ClassCastException. Every branch returns Unit or throws.
 */
package unnamed

import co.vellezo.offerwall.core.data.dto.FindChildAdData
import com.facebook.appevents.i
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.h

/**
 * Suspending block with three variants, chosen by [kind]:
 * 0 validates an HTTP response, 1 sends a non persistent request with retries,
 * 2 loads child ad data and emits it to a collector.
 */
class RequestCoroutine private constructor(
    private val kind: Int,
    private val target: Any?,
    private val url: String?,
    private val childId: Int
) : suspend (Any?) -> Any? {

    constructor() : this(0, null, null, 0)

    constructor(transport: h, url: String) : this(1, transport, url, 0)

    constructor(repository: ChildAdRepository, childId: Int) : this(2, repository, null, childId)

    override suspend fun invoke(receiver: Any?): Any? {
        when (kind) {
            0 -> {
                val response = receiver as ClientResponse
                // A call marked as not expecting success skips validation entirely.
                if (!(response.call.attributes.get(ResponseValidationKeys.expectSuccessKey) as Boolean)) {
                    DefaultResponseValidation.logger.trace("Skipping default response validation for " + response.call.request.url)
                    return Unit
                }
                val statusCode = response.status.code
                val call = response.call
                // Any status below 300 counts as success, including 1xx.
                if (statusCode < 300) {
                    return Unit
                }
                val attributes = call.attributes
                val markerKey = DefaultResponseValidation.validationMarkerKey
                if (attributes.asMap().containsKey(markerKey)) {
                    return Unit
                }
                val savedCall = saveCall(call)
                // The saved call gets the marker, so validating its response again returns at the
                // marker check instead of throwing a second time.
                savedCall.attributes.put(DefaultResponseValidation.validationMarkerKey, Unit)
                val savedResponse = savedCall.response
                // A body that cannot be decoded is replaced by placeholder text, so the exception
                // is still raised.
                val bodyText: String = try {
                    readBodyText(savedResponse, Charsets.b)
                } catch (e: BodyDecodingException) {
                    "<body failed decoding>"
                }
                // The status class picks the byte tag. For example, 302 gives tag 1, 404 gives tag
                // 0 and 503 gives tag 2, while 600 and above fall through to the plain exception.
                val exception: UnexpectedResponseException = if (statusCode in 300 until 400) {
                    StatusResponseException(savedResponse, bodyText, 1.toByte())
                } else if (statusCode in 400 until 500) {
                    StatusResponseException(savedResponse, bodyText, 0.toByte())
                } else if (statusCode in 500 until 600) {
                    StatusResponseException(savedResponse, bodyText, 2.toByte())
                } else {
                    UnexpectedResponseException(savedResponse, bodyText)
                }
                DefaultResponseValidation.logger.trace("Default response validation for " + response.call.request.url + " failed with " + exception)
                throw exception
            }
            1 -> {
                val transport = target as h
                var attempt = 0
                // There are at most five attempts. The 10000 ms wait also follows the last failed
                // attempt, so five failures take about 50 s before Unit is returned without any
                // error.
                while (attempt < 5) {
                    val networkAvailable = h.b(i.b(null))
                    MolocoLogger.info("NonPersistentRequest", "Network available: $networkAvailable for non persistent request")
                    // Sending happens only when the flag from h.b is true. Otherwise the attempt
                    // counts as failed.
                    val sent: Boolean = if (networkAvailable) {
                        i.d(transport.a, url as String)
                    } else {
                        false
                    }
                    if (sent) {
                        break
                    }
                    delayFor(10000L)
                    attempt++
                }
                return Unit
            }
            else -> {
                // Each invocation does one lookup and emits one FindChildAdData. Exceptions from
                // the service propagate to the caller.
                val collector = receiver as ValueCollector
                val findChildAdData: FindChildAdData = (target as ChildAdRepository).service.findChildAd(childId)
                collector.emit(findChildAdData)
                return Unit
            }
        }
    }
}
