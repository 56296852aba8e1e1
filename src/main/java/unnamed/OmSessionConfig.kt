package unnamed

/** How a measurement session measures: the creative and impression kinds and who reports impressions and media events. */
class OmSessionConfig private constructor(
    @JvmField val creativeType: OmCreativeType,
    @JvmField val impressionType: OmImpressionType?,
    @JvmField val impressionOwner: OmOwner,
    @JvmField val mediaEventsOwner: OmOwner,
    @JvmField val isolateVerificationScripts: Boolean
) {
    companion object {
        @JvmStatic
        fun create(
            creativeType: OmCreativeType,
            impressionType: OmImpressionType?,
            impressionOwner: OmOwner,
            mediaEventsOwner: OmOwner,
            isolateVerificationScripts: Boolean
        ): OmSessionConfig = OmSessionConfig(creativeType, impressionType, impressionOwner, mediaEventsOwner, isolateVerificationScripts)
    }
}
