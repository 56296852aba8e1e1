package unnamed

/** Drives an ad's web view (ComponentContainer kind 2). */
interface WebController
