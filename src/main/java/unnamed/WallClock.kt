package unnamed

/** The time of day: now() gives it in milliseconds since the epoch. */
class WallClock {
    fun now(): Time = Time(System.currentTimeMillis())

    /** One moment. */
    class Time(@JvmField val millis: Long)
}
