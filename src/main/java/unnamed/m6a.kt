package unnamed

/** The builder of an n6a. */
class m6a(message: n6a) : aqc(message)
