package unnamed

/** An event a request's handler may take before it goes on. */
interface RequestEvent
