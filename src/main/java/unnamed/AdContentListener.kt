package unnamed

/** Told about an ad's web content (ComponentContainer kind 2). */
interface AdContentListener
