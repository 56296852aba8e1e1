package unnamed

/** The ads SDK's tracking of ad events. */
interface TrackingService
