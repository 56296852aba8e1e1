package unnamed

/** Builds the signals of ad requests (ComponentContainer kind 8). */
interface AdSignalsBuilder
