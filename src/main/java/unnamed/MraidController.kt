package unnamed

/** An MRAID ad's controller: bridge carries events to the ad's page. */
interface MraidController {
    val bridge: Any?
}
