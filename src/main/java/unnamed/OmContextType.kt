package unnamed

/** What a measurement session's ad is made of. */
enum class OmContextType { HTML, NATIVE, JAVASCRIPT }
