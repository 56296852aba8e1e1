package unnamed

/** Stand-in for the social SDK's exception analysis switch: whether crashes of its own code are analysed. */
object ExceptionAnalysis {
    @JvmField
    var enabled = false
}
